/*
 * Adapts a UnifiedInterstitialAD to the AdBaseWrapper contract. The constructor keeps the
 * activity, and setInterstitialAd supplies the ad later. The ad is shown only when a show listener
 * is attached while both are set. reportAdInfo copies the request id and eCPM into the base source
 * id and priority, onLoadFinished forwards bidding results to the ad, and release destroys the ad
 * and drops both references.
 */
package com.baidu;

import android.app.Activity;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ad.api.loader.AdParam;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * 插屏广告包装类
 */
public final class InterstitialAdWrapper extends AdBaseWrapper {
    public Activity activity;
    /**
     * Null until setInterstitialAd is called, and null again after release; each method checks it
     * before use.
     */
    public UnifiedInterstitialAD interstitialAd;

    public final void setInterstitialAd(UnifiedInterstitialAD unifiedInterstitialAD) {
        this.interstitialAd = unifiedInterstitialAD;
    }

    @Override
    public void release() {
        AppMethodBeat.i(33495);
        super.release();
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAd;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.destroy();
        }
        this.interstitialAd = null;
        this.activity = null;
        AppMethodBeat.o(33495);
    }

    @Override
    public boolean isEnabled() {
        AppMethodBeat.i(33480);
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAd;
        boolean z = unifiedInterstitialAD != null && unifiedInterstitialAD.isValid();
        AppMethodBeat.o(33480);
        return z;
    }

    public final void reportAdInfo() {
        Map extraInfo;
        Object requestId;
        String str;
        AppMethodBeat.i(33469);
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAd;
        // A null anywhere along the chain (the ad, its extra info map, the request_id entry or its
        // string form) falls back to an empty source id.
        if (unifiedInterstitialAD == null || (extraInfo = unifiedInterstitialAD.getExtraInfo()) == null || (requestId = extraInfo.get("request_id")) == null || (str = requestId.toString()) == null) {
            str = "";
        }
        setSourceId(str);
        unifiedInterstitialAD = this.interstitialAd;
        // Without an ad the priority becomes 0; otherwise the ad's eCPM is used as the priority.
        setPriority(unifiedInterstitialAD != null ? unifiedInterstitialAD.getECPM() : 0);
        AppMethodBeat.o(33469);
    }

    @Override
    public void attachShowListener(AdEventListener adEventListener) {
        AppMethodBeat.i(33476);
        Intrinsics.checkNotNullParameter(adEventListener, "adShowListener");
        super.attachShowListener(adEventListener);
        // Showing needs both the activity given to the constructor and an ad. If either is null,
        // the listener is still attached, but nothing is shown.
        Activity activity = this.activity;
        if (activity != null) {
            UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAd;
            if (unifiedInterstitialAD != null) {
                unifiedInterstitialAD.show(activity);
            }
        }
        AppMethodBeat.o(33476);
    }

    @Override
    public void onLoadFinished(boolean isBid, Integer safePrice, boolean winBid, Integer secondPrice) {
        AppMethodBeat.i(33489);
        super.onLoadFinished(isBid, safePrice, winBid, secondPrice);
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAd;
        if (unifiedInterstitialAD != null) {
            BiddingNotificationKt.notifyBiddingResult(unifiedInterstitialAD, isBid, safePrice, winBid);
        }
        AppMethodBeat.o(33489);
    }

    public InterstitialAdWrapper(Activity activity, AdParam adParam) {
        super(adParam, true, 0, "");
        Intrinsics.checkNotNullParameter(adParam, "adParam");
        AppMethodBeat.i(33447);
        // activity may be null, in which case attachShowListener skips showing.
        this.activity = activity;
        AppMethodBeat.o(33447);
    }
}
