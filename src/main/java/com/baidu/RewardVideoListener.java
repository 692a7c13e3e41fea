/*
 * Turns the ad SDK's rewarded-video callbacks into RewardVerifyCallback calls and logs each event.
 * On show and on bar click it also clears flags on the owning PangolinRewardAd. Each showRewardAd
 * call creates one instance, which binds that call's callback to the ad.
 */
package com.baidu;

import android.os.Bundle;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ad.impl.AdLog;
import com.bykv.vk.openvk.TTRdVideoObject;

public final class RewardVideoListener implements TTRdVideoObject.RdVrInteractionListener {
    public final RewardVerifyCallback callback;
    public final PangolinRewardAd rewardAd;

    public RewardVideoListener(RewardVerifyCallback callback, PangolinRewardAd rewardAd) {
        this.callback = callback;
        this.rewardAd = rewardAd;
    }

    @Override
    public void onRewardArrived(boolean z, int i, Bundle bundle) {
        AppMethodBeat.i(55464);
        AdLog.log$default(AdLog.INSTANCE, "PangolinRewardAd", "onRewardArrived: " + z + ", " + i + ", " + bundle, null, 4, null);
        // Only the SDK's reward-verified flag is passed on; the amount and the bundle are just
        // logged.
        this.callback.onRewardVerify(z);
        AppMethodBeat.o(55464);
    }

    /**
     * This deprecated SDK callback is left empty, and reward results arrive through
     * onRewardArrived.
     */
    @Override
    @Deprecated
    public void onRdVerify(boolean z, int i, String str, int i2, String str2) {
    }

    @Override
    public void onVideoComplete() {
        AppMethodBeat.i(55445);
        AdLog.INSTANCE.log("PangolinRewardAd", "onVideoComplete");
        // Video completion is reported to the callback as onAdSkip.
        this.callback.onAdSkip();
        AppMethodBeat.o(55445);
    }

    @Override
    public void onVideoError() {
        AppMethodBeat.i(55450);
        AdLog.log$default(AdLog.INSTANCE, "PangolinRewardAd", "onVideoError", null, 4, null);
        // A playback error becomes a render failure with no view, the message "onVideoError" and
        // code 1.
        this.callback.onAdRenderFail(null, "onVideoError", 1);
        AppMethodBeat.o(55450);
    }

    @Override
    public void onClose() {
        AppMethodBeat.i(55439);
        AdLog.INSTANCE.log("PangolinRewardAd", "onClose");
        // Closing the ad is reported as onAdViewReady with a null view.
        this.callback.onAdViewReady((View) null);
        AppMethodBeat.o(55439);
    }

    @Override
    public void onShow() {
        AppMethodBeat.i(55422);
        AdLog.INSTANCE.log("PangolinRewardAd", "onShow");
        this.callback.onAdShow();
        // Once shown, the ad is marked as no longer renderable.
        this.rewardAd.setCanRender(false);
        AppMethodBeat.o(55422);
    }

    @Override
    public void onVideoBarClick() {
        AppMethodBeat.i(55427);
        AdLog.INSTANCE.log("PangolinRewardAd", "onVideoBarClick");
        this.callback.onAdClick();
        // A bar click marks the ad as not showable again.
        this.rewardAd.setCanShow(false);
        AppMethodBeat.o(55427);
    }

    @Override
    public void onSkippedVideo() {
        AppMethodBeat.i(55471);
        AdLog.log$default(AdLog.INSTANCE, "PangolinRewardAd", "onSkippedVideo", null, 4, null);
        // A skip is reported as a time update with a null value.
        this.callback.onAdTimeUpdate((Float) null);
        AppMethodBeat.o(55471);
    }
}
