/*
 * Stand-in for com.bykv.vk.openvk.TTNtExpressObject, the express (template) ad object of the
 * bykv "openvk" ad SDK, which cannot be had here. Without the SDK no ad is ever loaded, so no
 * instance of it is made; the type only lets the project's ad code compile.
 */
package com.bykv.vk.openvk;

import java.util.Map;

/**
 * A loaded express ad as the SDK hands it out.
 */
public interface TTNtExpressObject {

    /**
     * Extra values that the ad network attached to this ad (for example its "price"), or null.
     */
    Map<String, Object> getMediaExtraInfo();
}
