/*
 * Listens to one reward video ad, named by its placement id, and resumes the suspended
 * PayUseCase.playRewardVideo call when the ad closes or fails. Show, click, completion and exit
 * events are only logged under the reward-video page with the placement id, and leave the
 * continuation alone. Only onAdClose and onAdFailed resume it, with either Unit or a
 * RewardVideoException.
 */
package com.baidu;

import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.domain.RewardVideoException;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class RewardVideoCallback implements AdListener2 {
    public final kotlin.coroutines.Continuation<Unit> continuation;
    public final String placementId;

    public RewardVideoCallback(String placementId, kotlin.coroutines.Continuation<? super Unit> continuation) {
        this.placementId = placementId;
        this.continuation = (kotlin.coroutines.Continuation<Unit>) continuation;
    }

    @Override
    public void onAdFailed(String str) {
        AppMethodBeat.i(84785);
        // A failure while the device is online still resumes normally with Unit, so the caller
        // carries on as if the video finished. Only an offline failure surfaces, as a
        // RewardVideoException carrying the no-network message.
        if (NetworkUtil.isNetworkConnected(AppConfig3.getApplication())) {
            kotlin.coroutines.Continuation<Unit> continuation2 = this.continuation;
            Unit unitValue = Unit.INSTANCE;
            continuation2.resumeWith(unitValue);
        } else {
            Log.e("ActionButtonUseCase", Intrinsics.stringPlus("onAdFailed: onAdClose, before completed:", (Object) str));
            kotlin.coroutines.Continuation<Unit> continuation22 = this.continuation;
            RewardVideoException rewardVideoException = new RewardVideoException(AppConfig3.getApplication().getString(StringResourceIds2.network_nonetwork));
            Object failure = ResultKt.createFailure(rewardVideoException);
            continuation22.resumeWith(failure);
        }
        AppMethodBeat.o(84785);
    }

    /** The ad is loaded; nothing is tracked for it. */
    @Override
    public void onAdReady() {
    }

    public void onVideoExit() {
        AppMethodBeat.i(84789);
        // The null argument and mask 8 leave the fourth logInstant argument at its default, as in
        // the other event logs here.
        ShopStats.logInstant("BIEPageRewardVideo", this.placementId, "BISEventVideoPlayExit", (String) null, 8, (Object) null);
        AppMethodBeat.o(84789);
    }

    @Override
    public void onAdShow() {
        AppMethodBeat.i(84770);
        ShopStats.logInstant("BIEPageRewardVideo", this.placementId, "BISEventVideoPlay", (String) null, 8, (Object) null);
        AppMethodBeat.o(84770);
    }

    @Override
    public void onAdClick() {
        AppMethodBeat.i(84773);
        ShopStats.logInstant("BIEPageRewardVideo", this.placementId, "BISEventClick", (String) null, 8, (Object) null);
        AppMethodBeat.o(84773);
    }

    @Override
    public void playCompletion() {
        AppMethodBeat.i(84787);
        ShopStats.logInstant("BIEPageRewardVideo", this.placementId, "BISEventVideoPlayComplete", (String) null, 8, (Object) null);
        AppMethodBeat.o(84787);
    }

    @Override
    public void onAdClose(float f) {
        AppMethodBeat.i(84776);
        // Any value below 1.0, say 0.6, is treated as closing before completion. It is counted for
        // the placement, logged, and fails the caller with the scale error message. A value of 1.0
        // or more resumes with Unit.
        if (f < 1.0f) {
            BehaviorLogger.getInstance().addCount(50363, this.placementId);
            Log.e("ActionButtonUseCase", "onAdClose: before completed");
            kotlin.coroutines.Continuation<Unit> continuation2 = this.continuation;
            RewardVideoException rewardVideoException = new RewardVideoException(AppConfig3.getApplication().getString(StringResourceIds2.action_button_video_scale_err));
            Object failure = ResultKt.createFailure(rewardVideoException);
            continuation2.resumeWith(failure);
        } else {
            kotlin.coroutines.Continuation<Unit> continuation22 = this.continuation;
            Unit unitValue = Unit.INSTANCE;
            continuation22.resumeWith(unitValue);
        }
        AppMethodBeat.o(84776);
    }
}
