/*
 * Stand-in for com.bykv.vk.openvk.TTNtExpressObject, the express (template) ad object of the
 * bykv "openvk" ad SDK, which cannot be had here. Without the SDK no ad is ever loaded, so no
 * instance of it is made; the type only lets the project's ad code compile.
 */
package com.bykv.vk.openvk;

import android.app.Activity;
import android.view.View;

import java.util.Map;

/**
 * A loaded express ad as the SDK hands it out.
 */
public interface TTNtExpressObject extends TTClientBidding {

    /**
     * Extra values that the ad network attached to this ad (for example its "price"), or null.
     */
    Map<String, Object> getMediaExtraInfo();

    void setExpressInteractionListener(ExpressNtInteractionListener listener);

    /** Hears the video of a draw (video) ad. */
    void setVideoListener(ExpressVideoListener listener);

    /** Whether the user may pause the video of a draw ad by touching it. */
    void setCanInterruptVideoPlay(boolean canInterrupt);

    void setDislikeCallback(Activity activity, TTVfDislike.DislikeInteractionCallback callback);

    /** How often a carousel of banners turns, in ms. */
    void setSlideIntervalTime(int intervalMillis);

    /** Renders the ad's view; the listener hears the result. */
    void render();

    void destroy();

    /** What happens to the rendered ad. */
    interface ExpressNtInteractionListener {
        void onClicked(View view, int type);

        void onShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    /** What happens to the rendered ad, and its closing. */
    interface NtInteractionListener extends ExpressNtInteractionListener {
        void onDismiss();
    }

    /** What happens to the video of a draw ad. */
    interface ExpressVideoListener {
        void onVideoLoad();

        void onVideoError(int errorCode, int extraCode);

        void onVideoStartPlay();

        void onVideoPaused();

        void onVideoContinuePlay();

        void onProgressUpdate(long current, long duration);

        void onVideoComplete();

        void onClickRetry();
    }
}
