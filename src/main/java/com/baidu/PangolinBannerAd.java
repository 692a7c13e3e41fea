/*
 * Wraps a TTNtExpressObject express banner as an AdBaseWrapper. The constructor passes the ad's
 * price to the superclass and records the "request_id" media extra as the source id.
 * attachShowListener registers an interaction listener that forwards clicks, shows, render results
 * and dismissal to the base class's show listener, and only then calls render(). setRewardListener
 * wires the dislike dialog to the reward-verify TextCallback, onLoadFinished passes the bidding
 * outcome to the SDK object, and release destroys it. Each method skips the SDK calls when the
 * express object is null.
 */
package com.baidu;

import android.app.Activity;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ad.api.loader.AdParam;
import com.baidu.input.ad.impl.AdLog;
import com.bykv.vk.openvk.TTNtExpressObject;
import com.bykv.vk.openvk.TTVfDislike;

import java.util.Map;

public final class PangolinBannerAd extends AdBaseWrapper {
    /**
     * May be null; every method checks it before calling into the SDK.
     */
    public final TTNtExpressObject expressObject;

    public PangolinBannerAd(AdParam adParam, TTNtExpressObject tTNtExpressObject) {
        super(adParam, true, ExpressAdUtils.getPrice(tTNtExpressObject), null);
        Preconditions4.checkParameterIsNotNull(adParam, "adParam");
        AppMethodBeat.i(55563);
        this.expressObject = tTNtExpressObject;
        TTNtExpressObject currentObject = this.expressObject;
        Map<String, Object> mediaExtraInfo;
        // String.valueOf(Object) turns null into the text "null", so a missing object, a missing
        // extra map or a missing key all give the source id "null".
        setSourceId(String.valueOf((currentObject == null || (mediaExtraInfo = currentObject.getMediaExtraInfo()) == null) ? null : mediaExtraInfo.get("request_id")));
        AppMethodBeat.o(55563);
    }

    @Override
    public void attachShowListener(AdEventListener adInteractionCallback) {
        AppMethodBeat.i(55574);
        Preconditions4.checkParameterIsNotNull(adInteractionCallback, "adShowListener");
        // The listener is stored in the superclass first, so getShowAdListener inside the
        // callbacks returns it.
        super.attachShowListener(adInteractionCallback);
        TTNtExpressObject tTNtExpressObject = this.expressObject;
        if (tTNtExpressObject != null) {
            tTNtExpressObject.setExpressInteractionListener(new TTNtExpressObject.NtInteractionListener() {
                @Override
                public void onClicked(View view, int i) {
                    AppMethodBeat.i(54404);
                    AdLog.INSTANCE.debug("PangolinBanner", "onClicked " + i);
                    AdEventListener showListener = PangolinBannerAd.this.getShowAdListener();
                    if (showListener != null) {
                        showListener.onAdClick();
                    }
                    // After a click the base class is told the ad can no longer be shown.
                    PangolinBannerAd.this.setCanShow(false);
                    AppMethodBeat.o(54404);
                }

                @Override
                public void onDismiss() {
                    AppMethodBeat.i(54442);
                    AdLog.INSTANCE.debug("PangolinBanner", "onDismiss");
                    AdEventListener showListener = PangolinBannerAd.this.getShowAdListener();
                    if (showListener != null) {
                        // Dismissal is reported to the listener as onAdViewReady with a null view.
                        showListener.onAdViewReady(null);
                    }
                    AppMethodBeat.o(54442);
                }

                @Override
                public void onRenderFail(View view, String str, int i) {
                    AppMethodBeat.i(54420);
                    Preconditions4.checkParameterIsNotNull(view, "view");
                    Preconditions4.checkParameterIsNotNull(str, "msg");
                    AdLog.warn$default(AdLog.INSTANCE, "PangolinBanner", "onRenderFail " + i, null, 4, null);
                    AdEventListener showListener = PangolinBannerAd.this.getShowAdListener();
                    if (showListener != null) {
                        showListener.onAdRenderFail(view, str, i);
                    }
                    AppMethodBeat.o(54420);
                }

                @Override
                public void onRenderSuccess(View view, float f, float f2) {
                    AppMethodBeat.i(54433);
                    Preconditions4.checkParameterIsNotNull(view, "view");
                    AdLog.INSTANCE.debug("PangolinBanner", "onRenderSuccess: " + f + ", " + f2);
                    AdEventListener showListener = PangolinBannerAd.this.getShowAdListener();
                    if (showListener != null) {
                        // The two render floats from the SDK are forwarded unchanged, boxed,
                        // through onAdTouch.
                        showListener.onAdTouch(view, Float.valueOf(f), Float.valueOf(f2));
                    }
                    AppMethodBeat.o(54433);
                }

                @Override
                public void onShow(View view, int i) {
                    AppMethodBeat.i(54411);
                    AdLog.INSTANCE.debug("PangolinBanner", "onShow " + i);
                    AdEventListener showListener = PangolinBannerAd.this.getShowAdListener();
                    if (showListener != null) {
                        showListener.onAdShow();
                    }
                    // Once shown, the ad is marked so it is not rendered again.
                    PangolinBannerAd.this.setCanRender(false);
                    AppMethodBeat.o(54411);
                }
            });
        }
        // render() runs only after the interaction listener is in place, so its success or failure
        // callbacks reach the listener registered above.
        TTNtExpressObject renderObject = this.expressObject;
        if (renderObject != null) {
            renderObject.render();
        }
        AppMethodBeat.o(55574);
    }

    @Override
    public void release() {
        AppMethodBeat.i(55599);
        // Base-class cleanup runs before the SDK object is destroyed.
        super.release();
        TTNtExpressObject tTNtExpressObject = this.expressObject;
        if (tTNtExpressObject != null) {
            tTNtExpressObject.destroy();
        }
        AppMethodBeat.o(55599);
    }

    @Override
    public void setRewardListener(Activity activity, TextCallback dislikeCallback) {
        AppMethodBeat.i(55583);
        Preconditions4.checkParameterIsNotNull(activity, "activity");
        super.setRewardListener(activity, dislikeCallback);
        TTNtExpressObject tTNtExpressObject = this.expressObject;
        if (tTNtExpressObject != null) {
            tTNtExpressObject.setDislikeCallback(activity, new TTVfDislike.DislikeInteractionCallback() {
                // Belongs to this one dislike callback and is never reset, so after any selection,
                // later cancels are no longer forwarded as onCancel.
                public boolean selected;

                @Override
                public void onCancel() {
                    AppMethodBeat.i(54911);
                    if (!this.selected) {
                        TextCallback rewardListener = PangolinBannerAd.this.getRewardVerifyListener();
                        if (rewardListener != null) {
                            rewardListener.onCancel();
                        }
                    }
                    AdLog.INSTANCE.debug("PangolinBanner", "onDislikeWindowClose");
                    AppMethodBeat.o(54911);
                }

                @Override
                public void onSelected(int i, String str, boolean z) {
                    AppMethodBeat.i(54906);
                    AdLog.warn$default(AdLog.INSTANCE, "PangolinBanner", "onDislikeItemClick: " + str, null, 4, null);
                    this.selected = true;
                    TextCallback rewardListener = PangolinBannerAd.this.getRewardVerifyListener();
                    if (rewardListener != null) {
                        // The text of the chosen dislike option goes to the reward-verify listener
                        // through onInput.
                        rewardListener.onInput(str);
                    }
                    AppMethodBeat.o(54906);
                }

                @Override
                public void onShow() {
                    AppMethodBeat.i(54897);
                    AdLog.INSTANCE.debug("PangolinBanner", "onDislikeWindowShow");
                    TextCallback rewardListener = PangolinBannerAd.this.getRewardVerifyListener();
                    if (rewardListener != null) {
                        // The dislike window opening is reported as onConfirm.
                        rewardListener.onConfirm();
                    }
                    AppMethodBeat.o(54897);
                }
            });
        }
        AppMethodBeat.o(55583);
    }

    @Override
    public void onLoadFinished(boolean z, Integer num, boolean z2, Integer num2) {
        AppMethodBeat.i(55594);
        TTNtExpressObject tTNtExpressObject = this.expressObject;
        if (tTNtExpressObject != null) {
            // Forwards the bidding outcome unchanged; this is a no-op when there is no express
            // object.
            BiddingUtilsKt.applyBiddingResult(tTNtExpressObject, z, num, z2, num2);
        }
        AppMethodBeat.o(55594);
    }
}
