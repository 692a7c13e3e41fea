/*
 * Wraps a TTNtExpressObject as an ad for AdBaseWrapper. The constructor passes the object's price
 * to the base class and records the request_id from its media extras as the source id.
 * attachShowListener registers video and interaction listeners that forward events to the base
 * class's show listener, and only then starts rendering. onLoadFinished passes bidding results to
 * the object, and release destroys it and clears the field. After release the field is null, so
 * later calls skip the object.
 */
package com.baidu;

import com.baidu.Preconditions4;

import android.util.Log;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ad.api.loader.AdParam;
import com.baidu.input.ad.impl.AdLog;
import com.bykv.vk.openvk.TTNtExpressObject;

import java.util.Map;

public final class PangolinDrawAd extends AdBaseWrapper {
    public TTNtExpressObject expressObject;


    public PangolinDrawAd(AdParam adParam, TTNtExpressObject tTNtExpressObject) {
        // The price is read from the express object before any null check on it.
        super(adParam, true, ExpressAdUtils.getPrice(tTNtExpressObject), null);
        Preconditions4.checkParameterIsNotNull(adParam, "adParam");
        AppMethodBeat.i(53751);
        Map mediaExtraInfo;
        Object obj = null;
        this.expressObject = tTNtExpressObject;
        TTNtExpressObject tTNtExpressObject2 = this.expressObject;
        // If the object or its media extra map is missing, obj stays null and String.valueOf turns
        // it into the string "null", so the source id is never a null reference.
        if (!(tTNtExpressObject2 == null || (mediaExtraInfo = tTNtExpressObject2.getMediaExtraInfo()) == null)) {
            obj = mediaExtraInfo.get("request_id");
        }
        setSourceId(String.valueOf(obj));
        AppMethodBeat.o(53751);
    }

    @Override
    public void attachShowListener(AdEventListener adInteractionCallback) {
        AppMethodBeat.i(53760);
        Preconditions4.checkParameterIsNotNull(adInteractionCallback, "adShowListener");
        // The base class stores the listener first; the callbacks below look it up through
        // getShowAdListener each time an event fires, so they see whichever listener is current.
        super.attachShowListener(adInteractionCallback);
        TTNtExpressObject tTNtExpressObject = this.expressObject;
        if (tTNtExpressObject != null) {
            // When expressObject is null, nothing is registered and render is never started, so no
            // events will arrive.
            tTNtExpressObject.setVideoListener(new TTNtExpressObject.ExpressVideoListener() {
                @Override
                public void onClickRetry() {
                    AppMethodBeat.i(54337);
                    Log.d("PangolinDrawAd", "onClickRetry");
                    AppMethodBeat.o(54337);
                }

                @Override
                public void onVideoComplete() {
                    AppMethodBeat.i(54332);
                    // A finished video is reported to the show listener as a skip, not as a
                    // completion event.
                    AdEventListener callback = PangolinDrawAd.this.getShowAdListener();
                    if (callback != null) {
                        callback.onAdSkip();
                    }
                    Log.d("PangolinDrawAd", "onVideoAdComplete");
                    AppMethodBeat.o(54332);
                }

                @Override
                public void onVideoContinuePlay() {
                    AppMethodBeat.i(54322);
                    Log.d("PangolinDrawAd", "onVideoAdContinuePlay");
                    AppMethodBeat.o(54322);
                }

                @Override
                public void onVideoError(int errorCode, int extraCode) {
                    AppMethodBeat.i(54310);
                    AdEventListener callback = PangolinDrawAd.this.getShowAdListener();
                    if (callback != null) {
                        // The message has the form "onVideoError <errorCode> <extraCode>", and
                        // errorCode also becomes the failure code.
                        callback.onAdRenderFail(null, "onVideoError " + errorCode + " " + extraCode, errorCode);
                    }
                    // The failure, with both codes, is also written through AdLog, whether or not
                    // a listener is attached.
                    AdLog.logWithDefaults(AdLog.INSTANCE, "PangolinDrawAd",
                            "\u7a7f\u5c71\u7532Draw\u52a0\u8f7d\u5931\u8d25,onVideoError " + errorCode + "," + extraCode, null, 4,
                            null);
                    AppMethodBeat.o(54310);
                }

                @Override
                public void onVideoLoad() {
                    AppMethodBeat.i(54298);
                    AdLog.Companion.log("PangolinDrawAd", "onVideoLoad");
                    AppMethodBeat.o(54298);
                }

                @Override
                public void onVideoPaused() {
                    AppMethodBeat.i(54318);
                    Log.d("PangolinDrawAd", "onVideoAdPaused");
                    AppMethodBeat.o(54318);
                }

                @Override
                public void onVideoStartPlay() {
                    AppMethodBeat.i(54314);
                    Log.d("PangolinDrawAd", "onVideoAdStartPlay");
                    AppMethodBeat.o(54314);
                }

                // Progress updates are ignored.
                @Override
                public void onProgressUpdate(long current, long duration) {}
            });
            tTNtExpressObject.setCanInterruptVideoPlay(false);
            tTNtExpressObject.setExpressInteractionListener(new TTNtExpressObject.ExpressNtInteractionListener() {
                @Override
                public void onClicked(View view, int type) {
                    AppMethodBeat.i(53948);
                    Log.d("PangolinDrawAd", "onAdClicked " + type);
                    AdEventListener callback = PangolinDrawAd.this.getShowAdListener();
                    if (callback != null) {
                        callback.onAdClick();
                    }
                    // Once the ad is clicked, the wrapper is marked as no longer showable.
                    PangolinDrawAd.this.setCanShow(false);
                    AppMethodBeat.o(53948);
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    AppMethodBeat.i(53963);
                    AdEventListener callback = PangolinDrawAd.this.getShowAdListener();
                    if (callback != null) {
                        // The SDK's message gets an "onRenderFail " prefix, and its code is passed
                        // through unchanged.
                        callback.onAdRenderFail(view, "onRenderFail " + msg, code);
                    }
                    AdLog.logWithDefaults(AdLog.INSTANCE, "PangolinDrawAd", "onRenderFail " + code + "," + msg, null, 4, null);
                    AppMethodBeat.o(53963);
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    AppMethodBeat.i(53972);
                    AdLog.logWithDefaults(AdLog.INSTANCE, "PangolinDrawAd", "onRenderSuccess " + width + "," + height, null, 4, null);
                    // A successful render that returns no view is still reported as a render
                    // failure with code 1; otherwise the view and its width and height, boxed as
                    // Float, go to onAdTouch.
                    if (view == null) {
                        AdEventListener callback = PangolinDrawAd.this.getShowAdListener();
                        if (callback != null) {
                            callback.onAdRenderFail(view, "render view is empty", 1);
                        }
                    } else {
                        AdEventListener callback = PangolinDrawAd.this.getShowAdListener();
                        if (callback != null) {
                            callback.onAdTouch(view, Float.valueOf(width), Float.valueOf(height));
                        }
                    }
                    AppMethodBeat.o(53972);
                }

                @Override
                public void onShow(View view, int type) {
                    AppMethodBeat.i(53954);
                    Log.d("PangolinDrawAd", "onAdShow " + type);
                    AdEventListener callback = PangolinDrawAd.this.getShowAdListener();
                    if (callback != null) {
                        callback.onAdShow();
                    }
                    // After the first show, the wrapper is marked so that it cannot be rendered
                    // again.
                    PangolinDrawAd.this.setCanRender(false);
                    AppMethodBeat.o(53954);
                }
            });
            // Rendering starts only after both listeners are attached, so its outcome callbacks go
            // through them.
            tTNtExpressObject.render();
        }
        AppMethodBeat.o(53760);
    }

    @Override
    public void release() {
        AppMethodBeat.i(53774);
        // The base class releases first; then the SDK object is destroyed and the field cleared,
        // which turns the null-guarded calls in this class into no-ops.
        super.release();
        TTNtExpressObject tTNtExpressObject = this.expressObject;
        if (tTNtExpressObject != null) {
            tTNtExpressObject.destroy();
        }
        this.expressObject = null;
        AppMethodBeat.o(53774);
    }

    @Override
    public void onLoadFinished(boolean z, Integer num, boolean z2, Integer num2) {
        AppMethodBeat.i(53766);
        TTNtExpressObject tTNtExpressObject = this.expressObject;
        if (tTNtExpressObject != null) {
            // Bidding results are forwarded only while the object exists; after release this does
            // nothing.
            BiddingUtilsKt.applyBiddingResult(tTNtExpressObject, z, num, z2, num2);
        }
        AppMethodBeat.o(53766);
    }
}
