/*
 * Stand-in for com.bykv.vk.openvk.TTRdVideoObject, the reward video ad of the bykv "openvk" ad
 * SDK, which cannot be had here. No ad is ever loaded, so no instance is made.
 */
package com.bykv.vk.openvk;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

public interface TTRdVideoObject extends TTClientBidding {

    Map<String, Object> getMediaExtraInfo();

    void setAdInteractionListener(TTAdInteractionListener listener);

    void setRdVrInteractionListener(RdVrInteractionListener listener);

    /** Plays the video over the activity. */
    void showRdVideoVr(Activity activity);

    /** What happens while the reward video plays. */
    interface RdVrInteractionListener {
        void onShow();

        void onVideoBarClick();

        void onClose();

        void onVideoComplete();

        void onVideoError();

        void onSkippedVideo();

        void onRewardArrived(boolean verified, int rewardType, Bundle extraInfo);

        void onRdVerify(boolean verified, int amount, String name, int errorCode, String errorMsg);
    }
}
