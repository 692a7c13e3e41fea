/*
 * Stand-in for com.bykv.vk.openvk.TTFullVideoObject, the full-screen video ad of the bykv
 * "openvk" ad SDK, which cannot be had here. No ad is ever loaded, so no instance is made.
 */
package com.bykv.vk.openvk;

import android.app.Activity;

import java.util.Map;

/**
 * A loaded full-screen video ad.
 */
public interface TTFullVideoObject extends TTClientBidding {

    Map<String, Object> getMediaExtraInfo();

    void setFullScreenVideoAdInteractionListener(FullVideoVsInteractionListener listener);

    /** Plays the video over the activity. */
    void showFullVideoVs(Activity activity);

    /** What happens while the video plays. */
    interface FullVideoVsInteractionListener {
        void onShow();

        void onVideoBarClick();

        void onClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
