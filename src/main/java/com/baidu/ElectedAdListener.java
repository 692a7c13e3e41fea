package com.baidu;

import java.util.List;

/**
 * A feed ad listener that is handed the ad elected among those available (the best one), as an
 * AdNativeHolder; null when none could be elected. The other callbacks do nothing unless
 * overridden.
 */
public abstract class ElectedAdListener implements NativeAdListener {
    /**
     * The elected ad arrived; goes to {@link #onNativeResponse}.
     */
    public void onElected(AdNativeHolder holder) {
        onNativeResponse(holder);
    }

    /** The elected ad, or null. */
    public abstract void onNativeResponse(AdNativeHolder holder);

    @Override
    public void onNativeLoad(List<FeedAdModel> nativeADDataRefs) {
    }

    @Override
    public void onNativeFail(int errorCode, String message) {
    }

    @Override
    public void onAdClicked(FeedAdModel nativeAd) {
    }

    @Override
    public void onVideoDownloadSuccess() {
    }

    @Override
    public void onVideoDownloadFailed() {
    }
}
