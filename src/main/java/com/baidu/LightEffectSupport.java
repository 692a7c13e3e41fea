package com.baidu;

import android.content.Context;

/**
 * Which light effects the device can show: the surface light and the outer glow need the system's
 * diffused-light feature; bubbles also need the device's blur support.
 */
public class LightEffectSupport {

    public static boolean isSurfaceLightEnabled() {
        return VLightEffectUtils.isLightEffectSupported();
    }

    public static boolean isOuterGlowEnabled() {
        return VLightEffectUtils.isLightEffectSupported();
    }

    public static boolean isBubbleEffectSupported(Context context) {
        return VLightEffectUtils.isLightEffectSupported() && VLightEffectUtils.isLightEffectAvailable(context);
    }
}
