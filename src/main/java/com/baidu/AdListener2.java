/*
 * Callback contract for one ad's lifecycle: readiness, showing, clicks, closing with a duration,
 * playback completion and failure with a reason.
 */
package com.baidu;

public interface AdListener2 {

    /**
     * 广告准备事件
     */
    void onAdReady();

    /**
     * 开播
     */
    void onAdShow();

    /**
     * 广告点击
     */
    void onAdClick();

    /**
     * 广告关闭
     */
    void onAdClose(float duration);

    /**
     * 广告播放完成
     */
    void playCompletion();

    /**
     * 错误
     */
    void onAdFailed(String reason);
}
