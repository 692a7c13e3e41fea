/*
 * Builds vivo hover effects for views. isHoverSupported allows the feature only on a vivo ROM
 * running on a tablet. createHoverEffect wires a ShadowHelper over a fresh TargetRectScene into a
 * HoverEffect, picks its background colour and applies the shadow elevation, offset and radius. It
 * then hands the effect to the target when the target is one of the three hover layout types, and
 * finally sets the target as the effect's target.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.hover.HoverConstraintLayout;
import com.baidu.input.hover.HoverCustomFrameLayout;
import com.baidu.input.hover.HoverRelativeLayout;
import com.vivo.widget.hover.HoverEffect;
import com.vivo.widget.hover.core.ShadowHelper;

public class HoverEffectFactory {
    public static boolean isHoverSupported() {
        AppMethodBeat.i(135176);
        boolean supported = DeviceRomInfo.isVivo() && DeviceUtils.isTablet();
        AppMethodBeat.o(135176);
        return supported;
    }

    //创建单个的悬浮效果
    public static HoverEffect createHoverEffect(Context context, ViewGroup target, int shadowElevation, int shadowOffset, int shadowRadius) {
        AppMethodBeat.i(135177);

        TargetRectScene targetRectScene = new TargetRectScene();

        ShadowHelper shadowHelper = new ShadowHelper(context, target, targetRectScene);
        HoverEffect hoverEffect = new HoverEffect(target, shadowHelper);

        int backgroundColor;
        // Black only when the cache flag is off and night mode is off; either one being on gives
        // white.
        if (!FeatureFlags3.isCacheEnabled() && !SettingsManager2.getInstance().isNightMode()) {
            backgroundColor = Color.BLACK;
        } else {
            backgroundColor = Color.WHITE;
        }
        hoverEffect.setBackgroundColor(backgroundColor);
        hoverEffect.setShadowDimension(shadowElevation, shadowOffset);
        hoverEffect.setEffectRadius(shadowRadius);

        // Any other ViewGroup keeps no reference to the effect, though setEffectTargets below
        // still points the effect at it.
        if (target instanceof HoverConstraintLayout){
            ((HoverConstraintLayout)target).setEffect(hoverEffect);
        } else if(target instanceof HoverCustomFrameLayout){
            ((HoverCustomFrameLayout)target).setEffect(hoverEffect);
        } else if(target instanceof HoverRelativeLayout){
            ((HoverRelativeLayout)target).setEffect(hoverEffect);
        }

        hoverEffect.setEffectTargets(target);
        AppMethodBeat.o(135177);
        return hoverEffect;
    }
}
