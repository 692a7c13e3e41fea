/*
 * Stand-in for com.bykv.vk.openvk.TTVfDislike of the bykv "openvk" ad SDK, which cannot be had
 * here: the dislike window of an ad. Only the callback type the app implements.
 */
package com.bykv.vk.openvk;

public interface TTVfDislike {

    /** The dislike window shown, an item picked in it, or the window left. */
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
