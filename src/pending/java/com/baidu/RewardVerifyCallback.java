package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 激励广告的回调函数
 */
public interface RewardVerifyCallback extends AdInteractionCallback {

    /**
     * 激励广告完成结果回调
     *
     * @param rewardVerify 是否完成有效播放
     */
    void onRewardVerify(boolean rewardVerify);

    // Default implementations, delegating to those of AdInteractionCallback.
    final class Defaults {
        /**
         * A RewardVerifyCallback is passed on as an AdInteractionCallback, and value is forwarded
         * as given.
         */
        public static void onProgressUpdate(RewardVerifyCallback callback, Float value) {
            AppMethodBeat.i(1840);
            AdInteractionCallback.Defaults.onProgressUpdate(callback, value);
            AppMethodBeat.o(1840);
        }

        public static void onAdClose(RewardVerifyCallback callback) {
            AppMethodBeat.i(1845);
            AdInteractionCallback.Defaults.onAdClose(callback);
            AppMethodBeat.o(1845);
        }

        public static void onAdShow(RewardVerifyCallback callback) {
            AppMethodBeat.i(1842);
            AdInteractionCallback.Defaults.onAdShow(callback);
            AppMethodBeat.o(1842);
        }
    }
}
