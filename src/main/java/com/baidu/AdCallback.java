package com.baidu;

/**
 * Listens to a rewarded video ad: its video download, its readiness, showing, clicks, the reward,
 * completed playback, closing (with how much was played, 1.0 being all) and failure.
 */
public interface AdCallback {
    void onVideoDownloadSuccess();

    void onVideoDownloadFailed();

    /**
     * The ad is loaded and may be shown. Listeners that wait for nothing before showing leave it.
     */
    default void onAdReady() {
    }

    void onAdShow();

    void onAdClick();

    void onReward();

    void playCompletion();

    void onAdClose(float playProgress);

    void onAdFailed(String errorMessage);
}
