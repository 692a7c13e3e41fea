/*
 * Decides whether each system lighting effect is used, and which border version applies, by
 * combining built-in defaults with debug system properties. The two light checks also require
 * isSystemEffectNone to be true and power-save mode to be off. Most switches default to on. Effect
 * params and view-info logging default to off, and the border version and inner light defaults
 * come from the caller. logViewClipInfo walks a view's ancestors, logging each one's clipping and
 * size and turning its clipping off.
 */
package com.baidu;

import android.content.Context;
import android.os.SystemProperties;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.systemlighteffect.gyroscope.SensorAngleUtils;

/**
 * When DebugSwitch.enabled is false, every switch returns its built-in default. When it is true, the
 * matching persist.debug.systemeffect property can override that default.
 */
public class SystemEffectUtils extends DebugSwitch {
    public static boolean isSupportLightEnvi(Context context) {
        AppMethodBeat.i(68221);
        // Returns false without reading the property unless isSystemEffectNone is true and the
        // device is out of power-save mode; isSupportLightWrap applies the same gate.
        if (!DeviceFeatureInfo.getInstance().isSystemEffectNone() || SensorAngleUtils.isPowerSaveMode(context)) {
            Logger17.logWarning("DebugUtils", "isSupportLightEnvi: lite or power save mode");
            AppMethodBeat.o(68221);
            return false;
        }
        boolean z = !enabled || SystemProperties.getBoolean("persist.debug.systemeffect.light.envi", true);
        AppMethodBeat.o(68221);
        return z;
    }

    public static boolean isSupportLightWrap(Context context) {
        AppMethodBeat.i(68231);
        if (!DeviceFeatureInfo.getInstance().isSystemEffectNone() || SensorAngleUtils.isPowerSaveMode(context)) {
            Logger17.logWarning("DebugUtils", "isSupportLightWrap: lite or power save mode");
            AppMethodBeat.o(68231);
            return false;
        }
        boolean z = !enabled || SystemProperties.getBoolean("persist.debug.systemeffect.light.wrap", true);
        AppMethodBeat.o(68231);
        return z;
    }

    /**
     * Reads the same vibrancy property as isVibrancyEnabled and gives the same answer in every
     * case: true when enabled is false, otherwise the property with default true.
     */
    public static boolean isVibrancySupported() {
        AppMethodBeat.i(68276);
        if (enabled) {
            boolean z = SystemProperties.getBoolean("persist.debug.systemeffect.vibrancy", true);
            AppMethodBeat.o(68276);
            return z;
        }
        AppMethodBeat.o(68276);
        return true;
    }

    public static boolean isEffectParamsEnabled() {
        AppMethodBeat.i(68249);
        // Off by default: both enabled and the property must be true.
        boolean z = enabled && SystemProperties.getBoolean("persist.debug.systemeffect.effectparams", false);
        AppMethodBeat.o(68249);
        return z;
    }

    public static boolean isBorderEnabled() {
        AppMethodBeat.i(68212);
        boolean z = !enabled || SystemProperties.getBoolean("persist.debug.systemeffect.border", true);
        AppMethodBeat.o(68212);
        return z;
    }

    public static boolean isOutgrowEnabled() {
        AppMethodBeat.i(68240);
        boolean z = !enabled || SystemProperties.getBoolean("persist.debug.systemeffect.outgrow", true);
        AppMethodBeat.o(68240);
        return z;
    }

    public static boolean isVibrancyEnabled() {
        AppMethodBeat.i(68245);
        boolean z = !enabled || SystemProperties.getBoolean("persist.debug.systemeffect.vibrancy", true);
        AppMethodBeat.o(68245);
        return z;
    }

    public static boolean isSurfaceEnabled() {
        AppMethodBeat.i(68236);
        boolean z = !enabled || SystemProperties.getBoolean("persist.debug.systemeffect.surface", true);
        AppMethodBeat.o(68236);
        return z;
    }

    /**
     * The caller's value is both the normal result and the property's fallback: with i = 2,
     * enabled true and the property unset, the result is 2.
     */
    public static int getBorderVersion(int i) {
        AppMethodBeat.i(68254);
        if (enabled) {
            int i2 = SystemProperties.getInt("persist.debug.systemeffect.borderVersion", i);
            AppMethodBeat.o(68254);
            return i2;
        }
        AppMethodBeat.o(68254);
        return i;
    }

    public static boolean isInnerLightEnabled(int i) {
        AppMethodBeat.i(68271);
        if (enabled) {
            boolean z3 = true;
            // Any non-zero i counts as on, and with enabled it becomes the property's default: i =
            // 0 gives false unless the property says true, and i = 5 gives true unless it says
            // false.
            boolean z4 = i != 0;
            String str = "persist.debug.systemeffect.innerLight";
            if (!z4) {
                z3 = false;
            }
            boolean z2 = SystemProperties.getBoolean(str, z3);
            AppMethodBeat.o(68271);
            return z2;
        }
        boolean z = i != 0;
        AppMethodBeat.o(68271);
        return z;
    }

    public static void logViewClipInfo(View view, String str, String str2) {
        AppMethodBeat.i(68296);
        if (enabled && SystemProperties.getBoolean("persist.debug.systemeffect.viewinfo", false)) {
            Logger17.logDebug("DebugUtils", "debugViewClipInfo start targetId:" + str + " from: " + str2);
            if (view.getParent() instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view.getParent();
                StringBuilder sb = new StringBuilder();
                while (viewGroup != null) {
                    sb.append("debugViewClipInfo viewGroup:" + viewGroup + " setClipChildren: " + viewGroup.getClipChildren() + " width: " + viewGroup.getWidth() + " height: " + viewGroup.getHeight() + "\n");
                    // This does more than log: clipping is switched off on every ancestor walked,
                    // after its earlier setting has been logged.
                    viewGroup.setClipChildren(false);
                    // The walk stops at the first parent that is not a ViewGroup.
                    if (!(viewGroup.getParent() instanceof ViewGroup)) {
                        break;
                    }
                    viewGroup = (ViewGroup) viewGroup.getParent();
                }
                Logger17.logDebug("DebugUtils", sb.toString());
            }
            Logger17.logDebug("DebugUtils", "debugViewClipInfo end targetId:" + str);
        }
        AppMethodBeat.o(68296);
    }
}
