/*
 * Stand-in for com.bykv.vk.openvk.TTAdInteractionListener of the bykv "openvk" ad SDK, which
 * cannot be had here: the SDK's other events of an ad, by code.
 */
package com.bykv.vk.openvk;

import java.util.Map;

public interface TTAdInteractionListener {
    void onAdEvent(int code, Map map);
}
