/*
 * Stand-in for com.bykv.vk.openvk.TTCustomController of the bykv "openvk" ad SDK, which cannot
 * be had here: what an app lets the SDK use on the phone. The stand-in reads nothing from it.
 */
package com.bykv.vk.openvk;

public abstract class TTCustomController {
}
