/*
 * Stand-in for the mob ad SDK's reward video ad com.baidu.input.api.RewardVideoAd (the ad SDK
 * cannot be had). No ad network is behind it: a load is answered on the main thread with the
 * SDK's "no ad" failure, so the ad is never ready and shows nothing.
 */
package com.baidu.input.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;

public class RewardVideoAd {
    private final String adPlaceId;
    private RewardVideoAdListener listener;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener) {
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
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

    /** Plays a loaded video; none loads here. */
    public void show(Activity activity) {
    }

    public void biddingSuccess(LinkedHashMap<String, Object> params, BiddingListener listener) {
    }

    public void biddingFail(LinkedHashMap<String, Object> params, BiddingListener listener) {
    }

    /** Hears a reward video's load, play and reward. */
    public interface RewardVideoAdListener {
        void onAdLoaded();

        void onAdShow();

        void onAdSkip(float playScale);

        void playCompletion();

        void onAdClick();

        void onRewardVerify(boolean reward);

        void onAdClose(float playScale);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onAdFailed(String error);
    }
}
