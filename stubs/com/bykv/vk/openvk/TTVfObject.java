/*
 * Stand-in for com.bykv.vk.openvk.TTVfObject, the self-render feed ad of the bykv "openvk" ad
 * SDK, which cannot be had here: the ad's material (title, images, icon, source) that the app
 * draws itself. Without the SDK no ad is ever loaded, so no instance of it is made.
 */
package com.bykv.vk.openvk;

import android.graphics.Bitmap;

import java.util.List;
import java.util.Map;

public interface TTVfObject extends TTClientBidding {
    /** Extra values that the ad network attached to this ad (its "price", "request_id"), or null. */
    Map<String, Object> getMediaExtraInfo();

    String getTitle();

    String getDescription();

    String getSource();

    TTImage getIcon();

    List<TTImage> getImageList();

    Bitmap getAdLogo();

    /** 4: the ad downloads an app. */
    int getInteractionType();

    ComplianceInfo getComplianceInfo();

    void destroy();
}
