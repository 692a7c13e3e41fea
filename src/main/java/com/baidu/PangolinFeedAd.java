/*
 * Wraps a TTNtExpressObject express ad in the AdBaseWrapper lifecycle. The constructor passes the
 * ad's price to the base class and takes the source id from the ad's request id.
 * attachShowListener routes the ad's interaction events to the base show listener and then
 * renders. setRewardListener routes dislike-dialog events to the reward listener. release and
 * onLoadFinished pass destroy and bidding results to the ad. Each method call on the ad itself is
 * null-guarded, so with a null ad these methods do only base-class work.
 */
package com.baidu;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ad.api.loader.AdParam;
import com.baidu.input.ad.impl.AdLog;
import com.bykv.vk.openvk.TTNtExpressObject;
import com.bykv.vk.openvk.TTVfDislike;

import java.util.Map;

public final class PangolinFeedAd extends AdBaseWrapper {
    public final TTNtExpressObject expressAd;
    public PangolinFeedAd(AdParam adParam, TTNtExpressObject expressAd) {
        // The price is computed from the constructor argument before the field is assigned.
        super(adParam, true, ExpressAdUtils.getPrice(expressAd), null);
        AppMethodBeat.i(54674);
        this.expressAd = expressAd;
        TTNtExpressObject expressAd1 = this.expressAd;
        Map<String, Object> mediaExtraInfo;
        if (expressAd1 != null) {
            mediaExtraInfo = expressAd1.getMediaExtraInfo();
        } else {
            mediaExtraInfo = null;
        }
        // String.valueOf receives an Object here, so a missing extra map or a missing request_id
        // becomes the text "null", not a null id.
        setSourceId(String.valueOf(mediaExtraInfo == null ? null : mediaExtraInfo.get("request_id")));
        AppMethodBeat.o(54674);
    }

    @Override
    public void attachShowListener(AdEventListener adShowListener) {
        AppMethodBeat.i(54683);
        Preconditions4.checkNotNullParameter(adShowListener, "adShowListener");
        // The base class stores the listener first; each callback below fetches it again with
        // getShowAdListener when the event occurs.
        super.attachShowListener(adShowListener);
        TTNtExpressObject ad = this.expressAd;
        if (ad != null) {
            ad.setExpressInteractionListener(new TTNtExpressObject.NtInteractionListener() {
                @Override
                public void onClicked(View layout, int type) {
                    AppMethodBeat.i(54756);
                    Log.d("PangolinFeed", "onClicked " + type);
                    AdEventListener showListener = getShowAdListener();
                    if (showListener != null) {
                        showListener.onAdClick();
                    }
                    // After a click, the base class is told not to show the ad again.
                    setCanShow(false);
                    AppMethodBeat.o(54756);
                }

                @Override
                public void onShow(View layout, int type) {
                    AppMethodBeat.i(54762);
                    Log.d("PangolinFeed", "onShow " + type);
                    AdEventListener showListener = getShowAdListener();
                    if (showListener != null) {
                        showListener.onAdShow();
                    }
                    // Once the ad is shown, the base class is told not to render it again.
                    setCanRender(false);
                    AppMethodBeat.o(54762);
                }

                @Override
                public void onRenderFail(View view, String msg, int pangel) {
                    AppMethodBeat.i(54767);
                    Preconditions4.checkNotNullParameter(view, "view");
                    Preconditions4.checkNotNullParameter(msg, "msg");
                    // Unlike the other events, this one is logged through AdLog before the view,
                    // message and code are forwarded.
                    AdLog.logWithDefaults(AdLog.INSTANCE, "PangolinFeed", "onRenderFail " + pangel, null, 4, null);
                    AdEventListener showListener = getShowAdListener();
                    if (showListener != null) {
                        showListener.onAdRenderFail(view, msg, pangel);
                    }
                    AppMethodBeat.o(54767);
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    AppMethodBeat.i(54774);
                    Preconditions4.checkNotNullParameter(view, "view");
                    Log.d("PangolinFeed", "onRenderSuccess: " + width + ", " + height);
                    AdEventListener showListener = getShowAdListener();
                    if (showListener != null) {
                        // The rendered size is passed on as boxed floats; for example, 360.0 and
                        // 240.0 arrive as Float objects.
                        showListener.onAdTouch(view, Float.valueOf(width), Float.valueOf(height));
                    }
                    AppMethodBeat.o(54774);
                }

                @Override
                public void onDismiss() {
                    AppMethodBeat.i(54781);
                    Log.d("PangolinFeed", "onDismiss");
                    AdEventListener showListener = getShowAdListener();
                    if (showListener != null) {
                        // A dismissal reaches the listener as a null view.
                        showListener.onAdViewReady((View) null);
                    }
                    AppMethodBeat.o(54781);
                }
            });
        }
        TTNtExpressObject expressAd = this.expressAd;
        if (expressAd != null) {
            // Render is requested only after the interaction listener is set, so a render success
            // or failure has somewhere to go.
            expressAd.render();
        }
        AppMethodBeat.o(54683);
    }

    @Override
    public void release() {
        AppMethodBeat.i(54697);
        // The base release runs before the ad is destroyed.
        super.release();
        TTNtExpressObject ad = this.expressAd;
        if (ad != null) {
            ad.destroy();
        }
        AppMethodBeat.o(54697);
    }

    @Override
    public void setRewardListener(Activity activity, final TextCallback callback) {
        AppMethodBeat.i(54688);
        Preconditions4.checkNotNullParameter(activity, "activity");
        super.setRewardListener(activity, callback);
        TTNtExpressObject ad = this.expressAd;
        if (ad != null) {
            ad.setDislikeCallback(activity, new TTVfDislike.DislikeInteractionCallback() {
                // A per-dialog flag set when an item is selected. Nothing resets it, so any later
                // cancel of this dialog stays silent.
                public boolean dismissed;
                @Override
                public void onShow() {
                    AppMethodBeat.i(55279);
                    Log.d("PangolinFeed", "onDislikeWindowShow");
                    TextCallback rewardListener = getRewardVerifyListener();
                    if (rewardListener != null) {
                        // Opening the dislike window is reported to the reward listener as a
                        // confirm.
                        rewardListener.onConfirm();
                    }
                    AppMethodBeat.o(55279);
                }

                @Override
                public void onSelected(int index, String name, boolean enforce) {
                    AppMethodBeat.i(55293);
                    AdLog.logWithDefaults(AdLog.INSTANCE, "PangolinFeed", "onDislikeItemClick: " + name, null, 4, null);
                    this.dismissed = true;
                    TextCallback rewardListener = getRewardVerifyListener();
                    if (rewardListener != null) {
                        // The chosen item's name goes to onInput.
                        rewardListener.onInput(name);
                    }
                    AppMethodBeat.o(55293);
                }

                @Override
                public void onCancel() {
                    AppMethodBeat.i(55300);
                    // A close after an item was chosen is not reported as a cancel; only a close
                    // with no choice calls onCancel.
                    if (!this.dismissed) {
                        TextCallback rewardListener = getRewardVerifyListener();
                        if (rewardListener != null) {
                            rewardListener.onCancel();
                        }
                    }
                    Log.d("PangolinFeed", "onDislikeWindowClose");
                    AppMethodBeat.o(55300);
                }
            });
        }
        AppMethodBeat.o(54688);
    }

    @Override
    public void onLoadFinished(boolean winning, Integer price, boolean bidding, Integer biddingPrice) {
        AppMethodBeat.i(54693);
        TTNtExpressObject ad = this.expressAd;
        if (ad != null) {
            // The bidding outcome and prices go to BiddingUtilsKt unchanged; nothing happens when
            // there is no ad.
            BiddingUtilsKt.applyBiddingResult(ad, winning, price, bidding, biddingPrice);
        }
        AppMethodBeat.o(54693);
    }
}
