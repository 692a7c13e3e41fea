/*
 * Static helpers that send info, debug and error messages to VLog under the tag ResponsiveDebug/
 * plus the component name, and that all stay silent while enabled is false.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import vivo.util.VLog;

public class ResponsiveLog {
    /**
     * Public and mutable, and it starts true; clearing it turns off every method here.
     */
    public static boolean enabled = true;

    public static void info(String component, String message) {
        AppMethodBeat.i(11020);
        if (enabled) {
            // For example, component "Grid" logs under the tag ResponsiveDebug/Grid.
            VLog.i("ResponsiveDebug/" + component, message);
        }
        AppMethodBeat.o(11020);
    }

    public static void debug(String component, String message) {
        AppMethodBeat.i(11033);
        if (enabled) {
            VLog.d("ResponsiveDebug/" + component, message);
        }
        AppMethodBeat.o(11033);
    }

    public static void error(String component, String message) {
        AppMethodBeat.i(11053);
        if (enabled) {
            VLog.e("ResponsiveDebug/" + component, message);
        }
        AppMethodBeat.o(11053);
    }

    public static void errorWithException(String component, String message, Exception e) {
        AppMethodBeat.i(11060);
        if (enabled) {
            VLog.e("ResponsiveDebug/" + component, message, e);
        }
        AppMethodBeat.o(11060);
    }
}
