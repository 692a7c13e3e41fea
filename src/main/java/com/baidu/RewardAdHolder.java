package com.baidu;

import android.app.Activity;

import com.baidu.input.ad.api.loader.AdParam;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import java.util.Map;

/**
 * A QQ union (GDT) reward video, loaded by QQUnionRewardLoader. The video's events go to the
 * listener that showRewardAd was given; after release the ad is dropped and shows nothing.
 */
public final class RewardAdHolder extends AdBaseWrapper {
    public RewardVideoAD rewardVideoAd;
    public RewardVerifyCallback showListener;

    public RewardAdHolder(AdParam adParam) {
        super(Preconditions4.checkParameter(adParam, "adParam"), true, 0, null);
    }

    public void setRewardVideoAd(RewardVideoAD rewardVideoAd) {
        this.rewardVideoAd = rewardVideoAd;
    }

    /** The listener of the video being shown, or null before showRewardAd. */
    public RewardVerifyCallback getAdShowInfo() {
        return showListener;
    }

    @Override
    public boolean isEnabled() {
        return rewardVideoAd != null && rewardVideoAd.isValid();
    }

    /** Copies the ad's "request_id" extra into the source id ("" when absent) and its eCPM into the priority. */
    public void reportExtraInfo() {
        Map<String, Object> extra = rewardVideoAd != null ? rewardVideoAd.getExtraInfo() : null;
        Object requestId = extra != null ? extra.get("request_id") : null;
        setSourceId(requestId != null ? requestId.toString() : "");
        setPriority(rewardVideoAd != null ? rewardVideoAd.getECPM() : 0);
    }

    @Override
    public void showRewardAd(Activity activity, RewardVerifyCallback listener) {
        Preconditions4.checkParameter(activity, "activity");
        Preconditions4.checkParameter(listener, "listener");
        super.showRewardAd(activity, listener);
        this.showListener = listener;
        if (rewardVideoAd != null) {
            rewardVideoAd.showAD(activity);
        }
    }

    @Override
    public void release() {
        super.release();
        rewardVideoAd = null;
        showListener = null;
    }

    @Override
    public void onLoadFinished(boolean success, Integer price, boolean timedOut, Integer otherAdType) {
        super.onLoadFinished(success, price, timedOut, otherAdType);
        if (rewardVideoAd != null) {
            BiddingNotificationKt.notifyBiddingResult(rewardVideoAd, success, price, timedOut);
        }
    }
}
