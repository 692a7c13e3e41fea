/*
 * Wraps a loaded rewarded-video object from the ad SDK as an AdBaseWrapper. The price and request
 * id are read from the object's media extra info during construction. showRewardAd attaches
 * listeners and shows the video, onLoadFinished passes bidding results to the object, and release
 * drops it. videoObject is the shared state: once it is null, show and load-finished skip every
 * SDK call.
 */
package com.baidu;

import android.app.Activity;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ad.api.loader.AdParam;
import com.baidu.input.ad.impl.AdLog;
import com.bykv.vk.openvk.TTRdVideoObject;

import java.util.Map;

public final class PangolinRewardAd extends AdBaseWrapper {

    /**
     * This is null after release or when the ad was built with a null object, and each use checks
     * for null first.
     */
    public TTRdVideoObject videoObject;

    /**
     * The check sits in a static helper so it can run inside the super(...) argument list, before
     * the superclass constructor.
     */
    private static final AdParam requireAdParam(AdParam adParam) {
        Preconditions4.checkParameter(adParam, "adParam");
        return adParam;
    }

    /**
     * Reads the "price" entry and returns 0 when the object or its map is null, or when the entry
     * is missing or not an Integer; a Long or String price also yields 0.
     */
    private static final int priceOf(TTRdVideoObject tTRdVideoObject) {
        Map<String, Object> mediaExtraInfo;
        Object obj = (tTRdVideoObject == null || (mediaExtraInfo = tTRdVideoObject.getMediaExtraInfo()) == null) ? null : mediaExtraInfo.get("price");
        Integer num = obj instanceof Integer ? (Integer) obj : null;
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }

    public PangolinRewardAd(AdParam adParam, TTRdVideoObject tTRdVideoObject) {
        super(requireAdParam(adParam), true, priceOf(tTRdVideoObject), null);
        AppMethodBeat.i(54991);
        this.videoObject = tTRdVideoObject;
        Object obj = null;
        TTRdVideoObject tTRdVideoObject2 = this.videoObject;
        if (tTRdVideoObject2 != null) {
            Map<String, Object> mediaExtraInfo = tTRdVideoObject2.getMediaExtraInfo();
            obj = mediaExtraInfo != null ? mediaExtraInfo.get("request_id") : null;
        }
        // String.valueOf turns a missing request id into the text "null", so the source id is
        // never a null reference.
        setSourceId(String.valueOf(obj));
        AppMethodBeat.o(54991);
    }

    @Override
    public void showRewardAd(Activity activity, RewardVerifyCallback rewardVerifyCallback) {
        AppMethodBeat.i(55010);
        Preconditions4.checkParameter(activity, "activity");
        Preconditions4.checkParameter(rewardVerifyCallback, "listener");
        super.showRewardAd(activity, rewardVerifyCallback);
        TTRdVideoObject tTRdVideoObject = this.videoObject;
        if (tTRdVideoObject != null) {
            // Interaction events are only logged here. Reward and playback events go to
            // RewardVideoListener, which also gets this wrapper so it can update its show and
            // render flags.
            tTRdVideoObject.setAdInteractionListener(PangolinRewardAd::onAdEvent);
            tTRdVideoObject.setRdVrInteractionListener(new RewardVideoListener(rewardVerifyCallback, this));
            // Exceptions from showing the video are logged and not rethrown to the caller.
            try {
                tTRdVideoObject.showRdVideoVr(activity);
            } catch (Exception e) {
                AdLog.INSTANCE.log("PangolinRewardAd", "showRewardAd exception: ", e);
            }
        }
        AppMethodBeat.o(55010);
    }

    @Override
    public void release() {
        AppMethodBeat.i(55032);
        super.release();
        // After this, showRewardAd calls only the superclass and onLoadFinished does nothing.
        this.videoObject = null;
        AppMethodBeat.o(55032);
    }

    public static final void onAdEvent(int i, Map map) {
        AppMethodBeat.i(55050);
        AdLog.INSTANCE.log("PangolinRewardAd", "onAdEvent: " + i + ' ' + map);
        AppMethodBeat.o(55050);
    }

    @Override
    public void onLoadFinished(boolean z, Integer num, boolean z2, Integer num2) {
        AppMethodBeat.i(55022);
        TTRdVideoObject tTRdVideoObject = this.videoObject;
        if (tTRdVideoObject != null) {
            // Bidding results reach the SDK only while the video object is still held.
            BiddingUtilsKt.applyBiddingResult(tTRdVideoObject, z, num, z2, num2);
        }
        AppMethodBeat.o(55022);
    }
}
