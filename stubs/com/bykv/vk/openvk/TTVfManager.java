/*
 * Stand-in for com.bykv.vk.openvk.TTVfManager of the bykv "openvk" ad SDK, which cannot be had
 * here: it makes the request object of a context.
 */
package com.bykv.vk.openvk;

import android.content.Context;

public final class TTVfManager {

    public TTVfNative createVfNative(Context context) {
        return new TTVfNative();
    }
}
