package com.baidu;

import android.app.Activity;

import com.baidu.input.ad.api.loader.AdParam;
import com.baidu.input.api.BiddingListener;
import com.baidu.input.api.RewardVideoAd;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.text.StringsKt;

/**
 * A mob SDK reward video, loaded by MobRewardAdLoader. The video's events go to the listener that
 * showRewardAd was given; after release the ad is dropped and shows nothing.
 */
public final class RewardAdResult extends AdBaseWrapper {
    public RewardVideoAd rewardAd;
    public RewardVerifyCallback rewardListener;

    public RewardAdResult(AdParam adParam) {
        super(Preconditions4.checkParameter(adParam, "adParam"), true, 0, null);
    }

    public void setRewardAd(RewardVideoAd rewardAd) {
        this.rewardAd = rewardAd;
    }

    /** The listener of the video being shown, or null before showRewardAd. */
    public RewardVerifyCallback getRewardListener() {
        return rewardListener;
    }

    /**
     * Reads the ad's eCPM level into the priority (0 when missing or not a number) and gives the
     * result its source id, "<millis>_<priority>_<hashCode>".
     */
    public void updateEcpm() {
        String level = rewardAd != null ? rewardAd.getECPMLevel() : null;
        Integer ecpm = level != null ? StringsKt.toIntOrNull(level) : null;
        setPriority(ecpm != null ? ecpm : 0);
        setSourceId(System.currentTimeMillis() + "_" + getPriority() + "_" + hashCode());
    }

    @Override
    public boolean isEnabled() {
        return rewardAd != null && rewardAd.isReady();
    }

    @Override
    public void showRewardAd(Activity activity, RewardVerifyCallback listener) {
        Preconditions4.checkParameter(activity, "activity");
        Preconditions4.checkParameter(listener, "listener");
        super.showRewardAd(activity, listener);
        this.rewardListener = listener;
        if (rewardAd != null) {
            rewardAd.show(activity);
        }
    }

    @Override
    public void release() {
        super.release();
        rewardAd = null;
        rewardListener = null;
    }

    @Override
    public void onLoadFinished(boolean success, Integer price, boolean timedOut, Integer otherAdType) {
        super.onLoadFinished(success, price, timedOut, otherAdType);
        if (rewardAd == null) {
            return;
        }
        Pair<LinkedHashMap<String, Object>, BiddingListener> params = BiddingParamBuilder.build(success, price, timedOut, otherAdType, getViewTime());
        if (success) {
            rewardAd.biddingSuccess(params.getFirst(), params.getSecond());
        } else {
            rewardAd.biddingFail(params.getFirst(), params.getSecond());
        }
    }
}
