/*
 * Stand-in for com.bykv.vk.openvk.TTAdLoadType of the bykv "openvk" ad SDK, which cannot be had
 * here: how a request loads its ad.
 */
package com.bykv.vk.openvk;

public enum TTAdLoadType {
    LOAD,
    /** A request made ahead of need, to fill the cache. */
    PRELOAD
}
