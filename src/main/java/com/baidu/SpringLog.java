/*
 * Logging helpers that prefix every tag with SpringKit-. verbose, info and debug write only when
 * logEnabled is set. The static initializer sets it for eng or branddebug builds, or when both the
 * log-control and springkit debug system properties are on. error and vivoLog always write. debug
 * also emits an empty trace section named from the tag and message.
 */
package com.baidu;

import android.os.Build;
import android.os.Trace;
import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import vivo.util.VLog;

public class SpringLog {
    public static final boolean engBuild;
    public static final boolean springDebug;
    public static boolean logControl = false;
    public static boolean logEnabled = false;

    public static void verbose(String str, String str2) {
        AppMethodBeat.i(11501);
        if (logEnabled) {
            Log.v("SpringKit-" + str, str2);
        }
        AppMethodBeat.o(11501);
    }

    public static void info(String str, String str2) {
        AppMethodBeat.i(11516);
        if (logEnabled) {
            Log.i("SpringKit-" + str, str2);
        }
        AppMethodBeat.o(11516);
    }

    public static void vivoLog(String str, String str2) {
        AppMethodBeat.i(11534);
        VLog.d("SpringKit-" + str, str2);
        AppMethodBeat.o(11534);
    }

    public static void error(String str, String str2) {
        AppMethodBeat.i(11528);
        Log.e("SpringKit-" + str, str2);
        AppMethodBeat.o(11528);
    }

    public static void debug(String str, String str2) {
        AppMethodBeat.i(11560);
        if (logEnabled) {
            String str3 = "SpringKit-" + str + "_" + str2;
            // Beginning a section and ending it at once marks a zero-length section in a trace,
            // named after the tag and message.
            Trace.beginSection(str3);
            Trace.endSection();
            Log.d("SpringKit-" + str, str2);
        }
        AppMethodBeat.o(11560);
    }

    static {
        AppMethodBeat.i(11592);
        // Read once at class load, so later property changes are not seen by this process.
        springDebug = SystemUtils2.getSystemProperty("persist.debug.springkit", "false").equals("true");
        engBuild = Build.TYPE.equals("eng") || Build.TYPE.equals("branddebug");
        logControl = false;
        logEnabled = false;
        // If reading persist.sys.log.ctrl throws, logEnabled stays false even on eng builds. The
        // failure goes through error, which does not depend on logEnabled.
        try {
            logControl = SystemUtils2.getSystemProperty("persist.sys.log.ctrl", "no").equals("yes");
            logEnabled = engBuild || (logControl && springDebug);
        } catch (Exception e) {
            error("", e.getMessage());
        }
        AppMethodBeat.o(11592);
    }
}
