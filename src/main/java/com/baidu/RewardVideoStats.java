/*
 * Reports reward-video events to the StreamStats service under the "BICPageRewardVideo" page. Each
 * method builds a fresh map with the task type and the config id, plus the launch source and other
 * details where given. It logs that map with an event name and, for clicks and playback, an
 * element name. The two close-button reports also flush AdRequestTracker afterwards. Callers use
 * the single INSTANCE.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.stats.impl.StreamStats;

import java.util.HashMap;

public final class RewardVideoStats {
    public static final RewardVideoStats INSTANCE;

    static {
        AppMethodBeat.i(19998);
        INSTANCE = new RewardVideoStats();
        AppMethodBeat.o(19998);
    }

    /**
     * Logs a failed reward upload with its error code in "ecode"; no element name is sent.
     */
    public final void reportUploadFail(int i, String str, int i2, Integer num) {
        AppMethodBeat.i(19930);
        HashMap hashMap = new HashMap();
        hashMap.put("BISParamRewardVideoTaskType", Integer.valueOf(i));
        hashMap.put("BISParamConfigID", str);
        hashMap.put("ecode", Integer.valueOf(i2));
        // A null launch source is stored as a null value, which HashMap allows.
        hashMap.put("BISParamLaunchAdFrom", num);
        ServiceLocator.get(StreamStats.class).logWithMap("BICPageRewardVideo", "BISEventUploadRewardFail", null, hashMap);
        AppMethodBeat.o(19930);
    }

    /**
     * Logs a click on the plain close button without a launch source, then flushes
     * AdRequestTracker.
     */
    public final void reportCloseClick(int i, String str) {
        AppMethodBeat.i(19922);
        HashMap hashMap = new HashMap();
        hashMap.put("BISParamRewardVideoTaskType", Integer.valueOf(i));
        hashMap.put("BISParamConfigID", str);
        ServiceLocator.get(StreamStats.class).logWithMap("BICPageRewardVideo", "BISEventClick", "BICElementCloseButton", hashMap);
        AdRequestTracker.flush();
        AppMethodBeat.o(19922);
    }

    /**
     * Logs the start of playback on the video player element.
     */
    public final void reportStartPlay(int i, String str, Integer num) {
        AppMethodBeat.i(19951);
        HashMap hashMap = new HashMap();
        hashMap.put("BISParamRewardVideoTaskType", Integer.valueOf(i));
        hashMap.put("BISParamConfigID", str);
        hashMap.put("BISParamLaunchAdFrom", num);
        ServiceLocator.get(StreamStats.class).logWithMap("BICPageRewardVideo", "BISEventStartPlay", "BICElementRewardVideoPlayer", hashMap);
        AppMethodBeat.o(19951);
    }

    /**
     * Logs a successful reward upload with no element name.
     */
    public final void reportUploadSuccess(int i, String str, Integer num) {
        AppMethodBeat.i(19940);
        HashMap hashMap = new HashMap();
        hashMap.put("BISParamRewardVideoTaskType", Integer.valueOf(i));
        hashMap.put("BISParamConfigID", str);
        hashMap.put("BISParamLaunchAdFrom", num);
        ServiceLocator.get(StreamStats.class).logWithMap("BICPageRewardVideo", "BISEventUploadRewardSuccess", null, hashMap);
        AppMethodBeat.o(19940);
    }

    /**
     * Logs a click on the skip button element.
     */
    public final void reportSkipClick(int i, String str, Integer num) {
        AppMethodBeat.i(19968);
        HashMap hashMap = new HashMap();
        hashMap.put("BISParamRewardVideoTaskType", Integer.valueOf(i));
        hashMap.put("BISParamConfigID", str);
        hashMap.put("BISParamLaunchAdFrom", num);
        ServiceLocator.get(StreamStats.class).logWithMap("BICPageRewardVideo", "BISEventClick", "BICElementSkipBtn", hashMap);
        AppMethodBeat.o(19968);
    }

    /**
     * Logs the display event with only the task type and the config id.
     */
    public final void reportDisplay(int i, String str) {
        AppMethodBeat.i(19959);
        HashMap hashMap = new HashMap();
        hashMap.put("BISParamRewardVideoTaskType", Integer.valueOf(i));
        hashMap.put("BISParamConfigID", str);
        ServiceLocator.get(StreamStats.class).logWithMap("BICPageRewardVideo", "BISEventDisplay", null, hashMap);
        AppMethodBeat.o(19959);
    }

    /**
     * Logs a click on the reward video's own close button, then flushes AdRequestTracker.
     */
    public final void reportRewardCloseClick(int i, String str, Integer num) {
        AppMethodBeat.i(19980);
        HashMap hashMap = new HashMap();
        hashMap.put("BISParamRewardVideoTaskType", Integer.valueOf(i));
        hashMap.put("BISParamConfigID", str);
        hashMap.put("BISParamLaunchAdFrom", num);
        ServiceLocator.get(StreamStats.class).logWithMap("BICPageRewardVideo", "BISEventClick", "BICElementRewardVideoCloseBtn", hashMap);
        AdRequestTracker.flush();
        AppMethodBeat.o(19980);
    }

    /**
     * Logs a click on the player, with the first-click flag sent as 1 or 0 and the ad unit tag
     * added.
     */
    public final void reportPlayClick(int i, String str, Integer num, boolean z, String str2) {
        AppMethodBeat.i(19995);
        HashMap hashMap = new HashMap();
        hashMap.put("BISParamRewardVideoTaskType", Integer.valueOf(i));
        hashMap.put("BISParamConfigID", str);
        hashMap.put("BISParamLaunchAdFrom", num);
        hashMap.put("BISParamFirstClick", Integer.valueOf(z ? 1 : 0));
        hashMap.put("BISParamAdUnitTag", str2);
        ServiceLocator.get(StreamStats.class).logWithMap("BICPageRewardVideo", "BISEventClick", "BICElementRewardVideoPlayer", hashMap);
        AppMethodBeat.o(19995);
    }
}
