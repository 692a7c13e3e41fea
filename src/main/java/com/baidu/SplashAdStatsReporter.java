/*
 * Reports splash-ad lifecycle events to StreamStats: each method builds a parameter map and logs
 * it under the page "BICPageAdSplash" with an event key and an element key. One shared INSTANCE is
 * created in the static initializer. Three static flags make the load-success, load-result and
 * start-show events log only once until resetFlags clears them. Nullable strings are mostly
 * replaced with "" before logging, and status and display times pass through formatSeconds, so
 * they arrive as coarse buckets rather than raw milliseconds.
 */
package com.baidu;

import kotlin.collections.MapsKt;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.stats.impl.StreamStats;

import java.util.HashMap;
import java.util.Map;

public final class SplashAdStatsReporter implements AdType {
    public static final SplashAdStatsReporter INSTANCE;
    /**
     * Guards for the once-only events; they are static, so every caller shares them and they stay
     * set until resetFlags runs.
     */
    public static boolean loadResultReported;
    public static boolean showAdReported;
    public static boolean successReported;

    static {
        AppMethodBeat.i(21413);
        INSTANCE = new SplashAdStatsReporter();
        AppMethodBeat.o(21413);
    }

    /**
     * Clears all three once-only guards so the next splash cycle can report load success, load
     * result and start-show again; without it those events are skipped after their first firing.
     */
    public final void resetFlags() {
        loadResultReported = false;
        successReported = false;
        showAdReported = false;
    }

    public final void reportAdLoadSuccess() {
        AppMethodBeat.i(21272);
        // Only the first call after resetFlags logs; later calls return with no effect.
        if (!successReported) {
            successReported = true;
            ServiceLocator5.get(StreamStats.class).logWithMap("BICPageAdSplash", "BISEventAdLoadSuccess", "BICElementLaunchAd", null);
        }
        AppMethodBeat.o(21272);
    }

    public final void reportAdStart() {
        AppMethodBeat.i(21154);
        ServiceLocator5.get(StreamStats.class).logWithMap("BICPageAdSplash", "BICEventStart", "BICElementLaunchAd", null);
        AppMethodBeat.o(21154);
    }

    /**
     * The map always carries from, ecode, emsg and the ad unit tag; errorCode is put as given, so
     * a null errorCode sits in the map as null, while BISParamTime is added only when time is
     * non-null.
     */
    @Override // com.baidu.AdType
    public void reportAdLoad(int from, Integer errorCode, String message, String adUnitTag, Integer time) {
        AppMethodBeat.i(21168);
        Map hashMap = new HashMap();
        hashMap.put("BISParamLaunchAdFrom", Integer.valueOf(from));
        hashMap.put("ecode", errorCode);
        hashMap.put("emsg", message == null ? "" : message);
        if (time != null) {
            hashMap.put("BISParamTime", time);
        }
        hashMap.put("BISParamAdUnitTag", adUnitTag == null ? "" : adUnitTag);
        ServiceLocator5.get(StreamStats.class).logWithMap("BICPageAdSplash", "BISEventLoad", "BICElementLaunchAd", hashMap);
        AppMethodBeat.o(21168);
    }

    /**
     * Delegates with a null time, so the map built by reportAdLoad has no BISParamTime key.
     */
    @Override // com.baidu.AdType
    public void reportAdLoadSimple(int from, Integer errorCode, String message, String adUnitTag) {
        AppMethodBeat.i(21175);
        reportAdLoad(from, errorCode, message, adUnitTag, null);
        AppMethodBeat.o(21175);
    }

    @Override // com.baidu.AdType
    public void reportAdStatus(int from, long time, int errorCode, String message, String adUnitTag, String requestId, int cpm) {
        AppMethodBeat.i(21204);
        Map hashMap = new HashMap();
        hashMap.put("BISParamLaunchAdFrom", Integer.valueOf(from));
        // Unlike reportAdLoad, time here is a long in milliseconds turned into a bucket string;
        // for example 1250 becomes "1.3".
        hashMap.put("BISParamTime", formatSeconds(time));
        hashMap.put("ecode", Integer.valueOf(errorCode));
        hashMap.put("emsg", message == null ? "" : message);
        hashMap.put("BISParamAdUnitTag", adUnitTag == null ? "" : adUnitTag);
        hashMap.put("BISParamRequestID", requestId == null ? "" : requestId);
        hashMap.put("BISParamAdCpm", Integer.valueOf(cpm));
        ServiceLocator5.get(StreamStats.class).logWithMap("BICPageAdSplash", "BISEventStatus", "BICElementLaunchAd", hashMap);
        AppMethodBeat.o(21204);
    }

    @Override // com.baidu.AdType
    public void reportAdDisplay(int from, long time, int errorCode, String message, String adUnitTag, String requestId) {
        AppMethodBeat.i(21227);
        Map hashMap = new HashMap();
        hashMap.put("BISParamLaunchAdFrom", Integer.valueOf(from));
        hashMap.put("BISParamTime", formatSeconds(time));
        hashMap.put("ecode", Integer.valueOf(errorCode));
        String empty = "";
        hashMap.put("emsg", message == null ? empty : message);
        hashMap.put("BISParamAdUnitTag", adUnitTag == null ? empty : adUnitTag);
        hashMap.put("BISParamRequestID", requestId != null ? requestId : empty);
        ServiceLocator5.get(StreamStats.class).logWithMap("BICPageAdSplash", "BISEventDisplay", "BICElementLaunchAd", hashMap);
        // Runs after the display event is logged; reportAdClick does the same, and no other report
        // here does.
        AdRequestTracker.onAdEvent();
        AppMethodBeat.o(21227);
    }

    public final void reportSkipClick(int from, String adUnitTag) {
        AppMethodBeat.i(21240);
        Map hashMap = new HashMap();
        hashMap.put("BISParamLaunchAdFrom", Integer.valueOf(from));
        hashMap.put("BISParamAdUnitTag", adUnitTag == null ? "" : adUnitTag);
        // Skip clicks share the BISEventClick event with ad clicks and differ only by the element
        // key BICElementSkipBtn.
        ServiceLocator5.get(StreamStats.class).logWithMap("BICPageAdSplash", "BISEventClick", "BICElementSkipBtn", hashMap);
        AppMethodBeat.o(21240);
    }

    public final void reportAdClick(int from, String adUnitTag, String requestId) {
        AppMethodBeat.i(21255);
        Map hashMap = new HashMap();
        hashMap.put("BISParamLaunchAdFrom", Integer.valueOf(from));
        hashMap.put("BISParamAdUnitTag", adUnitTag == null ? "" : adUnitTag);
        hashMap.put("BISParamRequestID", requestId == null ? "" : requestId);
        ServiceLocator5.get(StreamStats.class).logWithMap("BICPageAdSplash", "BISEventClick", "BICElementLaunchAd", hashMap);
        AdRequestTracker.onAdEvent();
        AppMethodBeat.o(21255);
    }

    /**
     * Each set bit in mask replaces one argument before delegating: bit 1 sets errorCode to 0, bit
     * 2 sets message to "" and bit 4 sets time to 0. With mask 6 only errorCode is kept, so the
     * call logs (errorCode, "", 0). The last parameter is not read.
     */
    public static void reportAdLoadResult$default(SplashAdStatsReporter reporter, int errorCode, String message, long time, int mask, Object unused) {
        AppMethodBeat.i(21295);
        if ((mask & 1) != 0) {
            errorCode = 0;
        }
        if ((mask & 2) != 0) {
            message = "";
        }
        if ((mask & 4) != 0) {
            time = 0;
        }
        reporter.reportAdLoadResult(errorCode, message, time);
        AppMethodBeat.o(21295);
    }

    public final void reportAdLoadResult(int errorCode, String message, long time) {
        AppMethodBeat.i(21285);
        // The check sits before the once-only guard, so it applies even on calls that would log
        // nothing.
        Preconditions4.checkNotNull(message, "msg");
        if (!loadResultReported) {
            loadResultReported = true;
            // Time is sent as the raw long, not bucketed by formatSeconds as in reportAdStatus.
            ServiceLocator5.get(StreamStats.class).logWithMap("BICPageAdSplash", "BISEventAdLoadResult", "BICElementLaunchAd", MapsKt.mapOf(PairBuilder.of("ecode", Integer.valueOf(errorCode)), PairBuilder.of("emsg", message), PairBuilder.of("BISParamTime", Long.valueOf(time))));
        }
        AppMethodBeat.o(21285);
    }

    public final void reportShowAdStart(int from, int cpm, String allCpmStr, String adUnitTag) {
        AppMethodBeat.i(21317);
        Preconditions4.checkNotNull(allCpmStr, "allCpmStr");
        // Once-only like reportAdLoadSuccess, but guarded by its own flag.
        if (!showAdReported) {
            showAdReported = true;
            ServiceLocator5.get(StreamStats.class).logWithMap("BICPageAdSplash", "BISEventStartShowAd", "BICElementLaunchAd", MapsKt.mapOf(PairBuilder.of("BISParamLaunchAdFrom", Integer.valueOf(from)), PairBuilder.of("BISParamAdCpm", Integer.valueOf(cpm)), PairBuilder.of("BISParamMultiPlatformBiddingCPMSequence", allCpmStr), PairBuilder.of("BISParamAdUnitTag", adUnitTag == null ? "" : adUnitTag)));
        }
        AppMethodBeat.o(21317);
    }

    public final void reportPdAdSuccess(int from, int cpm, int positionLevel) {
        AppMethodBeat.i(21329);
        // positionLevel is sent plus one, so level 0 is logged as 1; this reuses
        // BISEventAdLoadSuccess under the PD element key and is not guarded by successReported.
        ServiceLocator5.get(StreamStats.class).logWithMap("BICPageAdSplash", "BISEventAdLoadSuccess", "BICElementLaunchPdAd", MapsKt.mapOf(PairBuilder.of("BISParamLaunchAdFrom", Integer.valueOf(from)), PairBuilder.of("BISParamAdCpm", Integer.valueOf(cpm)), PairBuilder.of("BISParamLaunchAdPDCodePositionLevel", Integer.valueOf(positionLevel + 1))));
        AppMethodBeat.o(21329);
    }

    public final void reportAdCancel(int errorCode, long time, String message) {
        AppMethodBeat.i(21343);
        Preconditions4.checkNotNull(message, "msg");
        ServiceLocator5.get(StreamStats.class).logWithMap("BICPageAdSplash", "BISEventCancel", "BICElementLaunchAd", MapsKt.mapOf(PairBuilder.of("ecode", Integer.valueOf(errorCode)), PairBuilder.of("emsg", message), PairBuilder.of("BISParamTime", Long.valueOf(time))));
        AppMethodBeat.o(21343);
    }

    public final void reportAdUpdate(boolean success, int from, long time) {
        AppMethodBeat.i(21357);
        // ecode is 0 for success and 1 for failure.
        ServiceLocator5.get(StreamStats.class).logWithMap("BICPageAdSplash", "BISEventUpdate", "BICElementLaunchAd", MapsKt.mapOf(PairBuilder.of("ecode", Integer.valueOf(!success ? 1 : 0)), PairBuilder.of("BISParamTime", Long.valueOf(time)), PairBuilder.of("BISParamLaunchAdFrom", Integer.valueOf(from))));
        AppMethodBeat.o(21357);
    }

    /**
     * Zero or negative values come back as their own digits, anything under 1000 becomes "1", each
     * later 100 ms band maps to its upper edge in seconds, and 3000 or more becomes "3+". For
     * example 999 gives "1", 1000 gives "1.1", 1250 gives "1.3" and 2999 gives "3".
     */
    public final String formatSeconds(long millis) {
        AppMethodBeat.i(21395);
        String valueOf = millis <= 0 ? String.valueOf(millis) : millis < 1000 ? "1" : millis < 1100 ? "1.1" : millis < 1200 ? "1.2" : millis < 1300 ? "1.3" : millis < 1400 ? "1.4" : millis < 1500 ? "1.5" : millis < 1600 ? "1.6" : millis < 1700 ? "1.7" : millis < 1800 ? "1.8" : millis < 1900 ? "1.9" : millis < 2000 ? "2" : millis < 2100 ? "2.1" : millis < 2200 ? "2.2" : millis < 2300 ? "2.3" : millis < 2400 ? "2.4" : millis < 2500 ? "2.5" : millis < 2600 ? "2.6" : millis < 2700 ? "2.7" : millis < 2800 ? "2.8" : millis < 2900 ? "2.9" : millis < 3000 ? "3" : "3+";
        AppMethodBeat.o(21395);
        return valueOf;
    }
}
