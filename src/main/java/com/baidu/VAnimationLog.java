/*
 * Gates animation logging behind flags that the static initializer computes once from system
 * properties and the build type. Each log method checks its flag and writes to the platform log
 * under a tag prefixed "VAnimation-". Debug output needs an eng or branddebug build, or both log
 * control and the animation-debug property. Info and warning output need an eng build or log
 * control. Error output starts enabled. The non-final flags are public, so later writes change
 * logging immediately.
 */
package com.baidu;

import android.os.Build;
import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class VAnimationLog {
    public static final boolean vanimDebug;

    // if eng build
    public static final boolean isEngBuild;

    public static boolean logCtrl;

    // if enable debug level log
    public static boolean debugLogEnabled;

    // if enable info level log
    public static boolean infoLogEnabled;

    // if enable error level log
    public static boolean errorLogEnabled;

    static {
        AppMethodBeat.i(91259);

        String temp = SystemPropertiesHelper.get("persist.debug.vanimtion", "false");
        vanimDebug = temp.equals("true") ? true : false;

        isEngBuild = Build.TYPE.equals("eng") || Build.TYPE.equals("branddebug");

        logCtrl = false;
        debugLogEnabled = false;
        infoLogEnabled = false;
        // Errors are enabled before the try block, so the logError call in the catch handler below
        // can still print.
        errorLogEnabled = true;

        try {
            temp = SystemPropertiesHelper.get("persist.sys.log.ctrl", "no");
            logCtrl = temp.equals("yes") ? true : false;

            // For example, a user build with log control "yes" but the animation-debug property
            // "false" gets info on and debug off.
            debugLogEnabled = (isEngBuild || (logCtrl && vanimDebug)) ? true : false;

            infoLogEnabled = (isEngBuild || logCtrl) ? true : false;

        } catch (final Exception e) {
            logError("", e.getMessage());
        }
        AppMethodBeat.o(91259);
    }

    /**
     * logDebug.
     *
     * @param tag tag
     * @param str str
     */
    public static void logDebug(final String tag, final String str) {
        AppMethodBeat.i(91220);
        if (debugLogEnabled) {
            Log.d("VAnimation-" + tag, str);
        }
        AppMethodBeat.o(91220);
    }

    /**
     * logError.
     *
     * @param tag tag
     * @param str str
     */
    public static void logError(final String tag, final String str) {
        AppMethodBeat.i(91246);
        if (errorLogEnabled) {
            Log.e("VAnimation-" + tag, str);
        }
        AppMethodBeat.o(91246);
    }

    /**
     * logInfo.
     *
     * @param tag tag
     * @param str str
     */
    public static void logInfo(final String tag, final String str) {
        AppMethodBeat.i(91232);
        if (infoLogEnabled) {
            Log.i("VAnimation-" + tag, str);
        }
        AppMethodBeat.o(91232);
    }

    /**
     * logWarn.
     *
     * @param tag tag
     * @param str str
     */
    public static void logWarn(final String tag, final String str) {
        AppMethodBeat.i(91239);
        // Warnings use the info flag; there is no separate warning switch.
        if (infoLogEnabled) {
            Log.w("VAnimation-" + tag, str);
        }
        AppMethodBeat.o(91239);
    }
}
