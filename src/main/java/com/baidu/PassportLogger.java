/*
 * Static logging helpers that write to the Android log only while the enabled flag is set, joining
 * their varargs into one message. error and info both build that message with joinArgs, and
 * logException routes a Throwable through error, using the PASSPORT tag when none is given.
 */
package com.baidu;

import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class PassportLogger implements PassportLogApi {
    /**
     * Global switch checked on every call; it starts false, so nothing is logged until it is set.
     */
    public static boolean enabled;

    /**
     * Joins non-null args with '|' and renders Throwables as full stack traces; ("a", null, 3)
     * gives "a|3". The separator depends on the index, not on earlier output, so (null, "b") gives
     * "|b". A null or empty array gives "".
     */
    public static String joinArgs(String str, Object[] objArr) {
        AppMethodBeat.i(6009);
        if (objArr == null || objArr.length == 0) {
            AppMethodBeat.o(6009);
            return "";
        }
        try {
            StringBuffer stringBuffer = new StringBuffer();
            int length = objArr.length;
            for (int i = 0; i < length; i++) {
                Object obj = objArr[i];
                if (obj != null) {
                    if (i != 0) {
                        stringBuffer.append("|");
                    }
                    // A toString that throws drops only that element; the separator already
                    // appended stays.
                    try {
                        if (obj instanceof Throwable) {
                            stringBuffer.append(Log.getStackTraceString((Throwable) obj));
                        } else {
                            stringBuffer.append(obj.toString());
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
            String string = stringBuffer.toString();
            AppMethodBeat.o(6009);
            return string;
        } catch (Throwable th) {
            Log.e(str, "converArrayToString t: " + th.toString());
            AppMethodBeat.o(6009);
            return "converArrayToString null";
        }
    }

    public static void error(String str, Object... objArr) {
        AppMethodBeat.i(5992);
        if (enabled) {
            Log.e(str, joinArgs(str, objArr));
        }
        AppMethodBeat.o(5992);
    }

    public static void info(String str, Object... objArr) {
        AppMethodBeat.i(5966);
        if (enabled) {
            Log.i(str, joinArgs(str, objArr));
        }
        AppMethodBeat.o(5966);
    }

    public static void logException(Throwable th) {
        AppMethodBeat.i(5984);
        logException("PASSPORT", th);
        AppMethodBeat.o(5984);
    }

    public static void logException(String str, Throwable th) {
        AppMethodBeat.i(5987);
        // th travels as the single vararg, so joinArgs renders its stack trace.
        error(str, th);
        AppMethodBeat.o(5987);
    }
}
