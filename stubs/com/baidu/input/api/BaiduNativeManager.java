/*
 * Stand-in for the mob ad SDK's feed ad requester com.baidu.input.api.BaiduNativeManager (the ad
 * SDK cannot be had). No ad network is behind it: every feed request is answered on the main
 * thread with the SDK's "no ad" result.
 */
package com.baidu.input.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public final class BaiduNativeManager {
    /** The SDK's error code for a request that no ad filled. */
    public static final int NO_AD = 3040000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adPlaceId;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this(context, adPlaceId, 1);
    }

    /** count: how many ads a request asks for at most. */
    public BaiduNativeManager(Context context, String adPlaceId, int count) {
        this.adPlaceId = adPlaceId;
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        handler.post(() -> listener.onNoAd(NO_AD, "no ad for " + adPlaceId, null));
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        handler.post(() -> listener.onNoAd(NO_AD, "no ad for " + adPlaceId, null));
    }

    /** Hears an express ad request and the landing page and video of its ads. */
    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onNativeFail(int errorCode, String message, ExpressResponse response);

        void onNoAd(int errorCode, String message, ExpressResponse response);

        void onLpClosed();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    /** Hears a feed ad request and the landing page and video of its ads. */
    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int errorCode, String message, NativeResponse response);

        void onNoAd(int errorCode, String message, NativeResponse response);

        void onLpClosed();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }
}
