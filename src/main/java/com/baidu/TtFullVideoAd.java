/*
 * Wraps a full-screen video ad object for the shared ad base. The constructor reads the price and
 * request id from the object's media extras, attachShowListener hooks up a TtFullVideoListener and
 * shows the ad on the held Activity, and onLoadFinished passes the bidding outcome to the object.
 * release clears both references, after which showing and bidding do nothing.
 */
package com.baidu;

import android.app.Activity;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ad.api.loader.AdParam;
import com.bykv.vk.openvk.TTFullVideoObject;

import java.util.Map;

public final class TtFullVideoAd extends AdBaseWrapper {
    public Activity activity;
    public TTFullVideoObject videoObject;

    public TtFullVideoAd(Activity activity, AdParam param, TTFullVideoObject videoObject) {
        // The helpers are static because they run inside the super call, before any field is
        // assigned.
        super(checkAdParam(param), true, getPrice(videoObject), "");
        Object obj = null;
        AppMethodBeat.i(54629);
        this.activity = activity;
        this.videoObject = videoObject;
        TTFullVideoObject tTFullVideoObject = this.videoObject;
        if (tTFullVideoObject != null) {
            Map<String, Object> mediaExtraInfo = tTFullVideoObject.getMediaExtraInfo();
            if (mediaExtraInfo != null) {
                obj = mediaExtraInfo.get("request_id");
            }
        }
        // String.valueOf on a missing request id yields the text "null", not a null source id.
        setSourceId(String.valueOf(obj));
        AppMethodBeat.o(54629);
    }

    // Validates the parameter before it reaches the super constructor.
    private static AdParam checkAdParam(AdParam adParam) {
        Preconditions4.checkNotNullParameter(adParam, "adParam");
        return adParam;
    }

    /**
     * Only an Integer value counts. A missing object, extras map or key, or a value of another
     * type such as Long or String, gives price 0.
     */
    private static int getPrice(TTFullVideoObject videoObject) {
        Integer num = null;
        Object obj = null;
        if (videoObject != null) {
            Map<String, Object> mediaExtraInfo = videoObject.getMediaExtraInfo();
            if (mediaExtraInfo != null) {
                obj = mediaExtraInfo.get("price");
            }
        }
        if (obj instanceof Integer) {
            num = (Integer) obj;
        }
        return num != null ? num.intValue() : 0;
    }

    @Override
    public void attachShowListener(AdEventListener showListener) {
        AppMethodBeat.i(54645);
        Preconditions4.checkNotNullParameter(showListener, "adShowListener");
        super.attachShowListener(showListener);
        TTFullVideoObject tTFullVideoObject = this.videoObject;
        if (tTFullVideoObject != null) {
            // The listener is set before the ad is shown, so callbacks from showing go to it.
            tTFullVideoObject.setFullScreenVideoAdInteractionListener(new TtFullVideoListener(showListener));
        }
        Activity activity = this.activity;
        if (activity != null) {
            TTFullVideoObject tTFullVideoObject2 = this.videoObject;
            if (tTFullVideoObject2 != null) {
                // Showing needs both an Activity and the video object; after release neither is
                // set, so nothing is shown.
                tTFullVideoObject2.showFullVideoVs(activity);
            }
        }
        AppMethodBeat.o(54645);
    }

    @Override
    public void release() {
        AppMethodBeat.i(54655);
        super.release();
        this.activity = null;
        this.videoObject = null;
        AppMethodBeat.o(54655);
    }

    @Override
    public void onLoadFinished(boolean success, Integer mainPrice, boolean floorSafe, Integer reasonCode) {
        AppMethodBeat.i(54649);
        super.onLoadFinished(success, mainPrice, floorSafe, reasonCode);
        TTFullVideoObject tTFullVideoObject = this.videoObject;
        if (tTFullVideoObject != null) {
            BiddingUtilsKt.applyBiddingResult(tTFullVideoObject, success, mainPrice, floorSafe, reasonCode);
        }
        AppMethodBeat.o(54649);
    }
}
