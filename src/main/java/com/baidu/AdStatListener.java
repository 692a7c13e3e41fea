/*
 * Declares the callbacks through which ad load starts, load outcomes, load results, ad actions and
 * exposures are reported, each tagged with an ad id and an ad slot flag. The nested Defaults
 * helpers let a caller pass a bitmask in place of some trailing arguments. Each set bit replaces
 * the matching parameter with its default, and the call is then forwarded to the listener passed
 * as the first argument.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 广告统计监听器定义
 */
public interface AdStatListener {

    /**
     * 广告统计-开始加载广告
     * @param adId 广告id
     * @param flag 广告位标记
     */
    void statStartLoadAd(int adId, Integer flag);

    /**
     * 广告统计-加载广告
     * @param adId 广告id
     * @param errorCode 错误码
     * @param flag 广告位标记
     */
    void statLoadAd(int adId, Integer errorCode, Integer flag);

    /**
     * 广告统计-加载广告结果
     * @param adId 广告id
     * @param apiId 接口id
     * @param errorCode 错误码
     * @param errorInfo 错误详情
     * @param flag 广告位标记
     */
    void statLoadAdResult(int adId, Integer apiId, int errorCode, String errorInfo, Integer flag);

    /**
     * 广告统计-广告行为
     * @param adAction 广告行为
     * @param adId 广告id
     * @param flag 广告位标记
     */
    void statAdAction(String adAction, Integer adId, int flag);

    /**
     * 广告统计-广告曝光
     * @param adAction 广告行为
     * @param adId 广告id
     * @param flag 广告位标记
     */
    void statAdExposure(String adAction, Integer adId, int flag);

    /**
     * Bit 1<<i of mask stands for the i-th parameter after __this, counting from zero. A set bit
     * swaps in null, or 0 for an int. The last argument must be null, or the helper throws
     * UnsupportedOperationException.
     */
    final class Defaults {
        public static void statStartLoadAd(AdStatListener __this,
                                           int adId,
                                           Integer flag,
                                           int mask,
                                           Object o) {
            AppMethodBeat.i(965);
            // The o argument is checked first. The AppMethodBeat.o call runs before the throw, so
            // every AppMethodBeat.i call is matched by an o call with the same number on each exit
            // path.
            if (o != null) {
                UnsupportedOperationException e = new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: statStartLoadAd");
                AppMethodBeat.o(965);
                throw e;
            }
            // flag is the second parameter, so bit 0x2 selects it. adId has no default, so bit 0x1
            // changes nothing.
            if ((mask & 0x2) != 0) {
                flag = null;
            }
            __this.statStartLoadAd(adId, flag);
            AppMethodBeat.o(965);
        }

        public static void statLoadAd(AdStatListener __this,
                                      int adId,
                                      Integer errorCode,
                                      Integer flag,
                                      int mask,
                                      Object o) {
            AppMethodBeat.i(974);
            if (o != null) {
                UnsupportedOperationException e = new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: statLoadAd");
                AppMethodBeat.o(974);
                throw e;
            }
            // flag is third here, after adId and errorCode, hence 0x4; errorCode always keeps the
            // caller's value.
            if ((mask & 0x4) != 0) {
                flag = null;
            }
            __this.statLoadAd(adId, errorCode, flag);
            AppMethodBeat.o(974);
        }

        public static void statLoadAdResult(AdStatListener __this,
                                            int adId,
                                            Integer apiId,
                                            int errorCode,
                                            String errorInfo,
                                            Integer flag,
                                            int mask,
                                            Object o) {
            AppMethodBeat.i(981);
            if (o != null) {
                UnsupportedOperationException e = new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: statLoadAdResult");
                AppMethodBeat.o(981);
                throw e;
            }
            // Example: mask 0x18 sets bits 0x8 and 0x10, so errorInfo and flag become null while
            // errorCode keeps the caller's value; mask 0x4 alone forwards errorCode as 0.
            if ((mask & 0x4) != 0) {
                errorCode = 0;
            }
            if ((mask & 0x8) != 0) {
                errorInfo = null;
            }
            if ((mask & 0x10) != 0) {
                flag = null;
            }
            __this.statLoadAdResult(adId, apiId, errorCode, errorInfo, flag);
            AppMethodBeat.o(981);
        }
    }

}
