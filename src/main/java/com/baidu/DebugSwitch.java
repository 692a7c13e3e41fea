/*
 * Reads debug switches from system properties. A master switch, read once in the static
 * initializer, gates the rest. The debug-text and vertical-cut-log checks need the master on and
 * default to false, while the four drawing checks return true whenever the master is off and
 * otherwise read their own property, which defaults to true. Each call that gets past the master
 * reads its property again, and the short-named methods just delegate to the draw and blur checks.
 */
package com.baidu;

import android.os.SystemProperties;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DebugSwitch {

    /**
     * Public and not final, so code can overwrite it after the static block; every check reads it
     * through isEnabled().
     */
    public static boolean enabled = false;

    static {
        AppMethodBeat.i(88943);
        // If reading the property throws, the exception is swallowed and enabled stays false, so
        // the four drawing checks then return true without reading anything.
        try {
            enabled = SystemProperties.getBoolean("persist.debug.systemeffect.enable", false);
        } catch (Exception unused) {
        }
        AppMethodBeat.o(88943);
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isDebugTextEnabled() {
        AppMethodBeat.i(88941);
        boolean z = isEnabled() && SystemProperties.getBoolean("persist.debug.systemeffect.debugtext", false);
        AppMethodBeat.o(88941);
        return z;
    }

    public static boolean isBlurNodeEnabled() {
        AppMethodBeat.i(88939);
        // With the master off this returns true without reading blurnode, so blur nodes are turned
        // off only when the master is on and blurnode is set to false.
        boolean z = !isEnabled() || SystemProperties.getBoolean("persist.debug.systemeffect.blurnode", true);
        AppMethodBeat.o(88939);
        return z;
    }

    public static boolean isDrawPathEnabled() {
        AppMethodBeat.i(88937);
        boolean z = !isEnabled() || SystemProperties.getBoolean("persist.debug.systemeffect.drawpath", true);
        AppMethodBeat.o(88937);
        return z;
    }

    public static boolean isDrawRectEnabled() {
        AppMethodBeat.i(88935);
        boolean z = !isEnabled() || SystemProperties.getBoolean("persist.debug.systemeffect.drawrect", true);
        AppMethodBeat.o(88935);
        return z;
    }

    public static boolean isDrawRoundRectEnabled() {
        AppMethodBeat.i(88936);
        boolean z = !isEnabled() || SystemProperties.getBoolean("persist.debug.systemeffect.drawroundrect", true);
        AppMethodBeat.o(88936);
        return z;
    }

    /** Same as {@link #isDrawPathEnabled()}. */
    public static boolean isPathEnabled() {
        return isDrawPathEnabled();
    }

    /** Same as {@link #isDrawRectEnabled()}. */
    public static boolean isRectEnabled() {
        return isDrawRectEnabled();
    }

    /** Same as {@link #isDrawRoundRectEnabled()}. */
    public static boolean isRoundRectEnabled() {
        return isDrawRoundRectEnabled();
    }

    /** Same as {@link #isBlurNodeEnabled()}. */
    public static boolean isBlurEnabled() {
        return isBlurNodeEnabled();
    }

    /**
     * Whether the effects log how their outline is cut at the vertical edges; needs the master
     * switch on and defaults to false.
     */
    public static boolean isVerticalCutLogEnabled() {
        return isEnabled() && SystemProperties.getBoolean("persist.debug.systemeffect.verticalcutlog", false);
    }
}
