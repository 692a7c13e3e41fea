/*
 * Stand-in for the mob ad SDK's splash ad com.baidu.input.api.SplashAd (the ad SDK cannot be
 * had). No ad network is behind it: a load is answered on the main thread with the SDK's "no ad"
 * failure, so the ad is never ready and shows nothing.
 */
package com.baidu.input.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.LinkedHashMap;

public class SplashAd {
    private final String adPlaceId;
    private SplashAdListener listener;
    private boolean destroyed;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashAdListener listener) {
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    /** Asks for an ad without showing it. */
    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && listener != null) {
                listener.onAdFailed("no ad for " + adPlaceId);
            }
        });
    }

    public boolean isReady() {
        return false;
    }

    public String getECPMLevel() {
        return null;
    }

    /** Shows a loaded ad in the container; none loads here, so nothing is added. */
    public void show(ViewGroup container) {
    }

    public void biddingSuccess(LinkedHashMap<String, Object> params, BiddingListener listener) {
    }

    public void biddingFail(LinkedHashMap<String, Object> params, BiddingListener listener) {
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    /** Hears a splash ad's load and show. */
    public interface SplashAdListener {
        void onADLoaded();

        void onAdFailed(String message);

        void onAdPresent();

        void onAdExposed();

        void onAdClick();

        void onAdDismissed();

        void onAdCacheSuccess();

        void onAdCacheFailed();

        void onLpClosed();
    }
}
