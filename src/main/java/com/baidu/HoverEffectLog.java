/*
 * Static logging helpers that write under the tag HoverEffectDebug, prefixing each message with
 * the calling class and method. A debug flag is read once, when the class loads, from a system
 * property, and can be changed later through setDebugEnabled. Error and debug messages are written
 * only while the flag is on; info messages are always written.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.reflect.Method;

import vivo.util.VLog;

public class HoverEffectLog {
    public static boolean sDebug;

    static {
        AppMethodBeat.i(33049);
        // Only a property value of 1 turns debugging on; any other value, or a failed read, leaves
        // it off.
        sDebug = (readSystemPropertyInt("com.torviria.debug", 0) == 1);
        AppMethodBeat.o(33049);
    }

    public static boolean isDebugEnabled() {
        return sDebug;
    }

    public static void setDebugEnabled(boolean enabled) {
        sDebug = enabled;
    }

    public static void logError(String message) {
        AppMethodBeat.i(33017);
        if (isDebugEnabled()) {
            // Frame 3 is taken as the caller's position, so these methods must be called directly
            // by the code being logged; an extra wrapper in between would be reported instead.
            StackTraceElement el = Thread.currentThread().getStackTrace()[3];
            StringBuilder sb = new StringBuilder();
            sb.append(el.getClassName());
            sb.append("#");
            sb.append(el.getMethodName());
            VLog.e("HoverEffectDebug", sb.toString() + "--> " + message);
        }
        AppMethodBeat.o(33017);
    }

    public static void logInfo(String message) {
        AppMethodBeat.i(32999);
        StackTraceElement el = Thread.currentThread().getStackTrace()[3];
        StringBuilder sb = new StringBuilder();
        sb.append(el.getClassName());
        sb.append("#");
        sb.append(el.getMethodName());
        VLog.i("HoverEffectDebug", sb.toString() + "--> " + message);
        AppMethodBeat.o(32999);
    }

    public static void logDebug(String message) {
        AppMethodBeat.i(33009);
        if (isDebugEnabled()) {
            StackTraceElement el = Thread.currentThread().getStackTrace()[3];
            StringBuilder sb = new StringBuilder();
            sb.append(el.getClassName());
            sb.append("#");
            sb.append(el.getMethodName());
            VLog.d("HoverEffectDebug", sb.toString() + "--> " + message);
        }
        AppMethodBeat.o(33009);
    }

    public static int readSystemPropertyInt(String property, int defaultValue) {
        AppMethodBeat.i(33037);
        int value = defaultValue;
        try {
            // Reached through reflection because android.os.SystemProperties is not part of the
            // public SDK; getInt is static, so the receiver passed to invoke is ignored.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method getIntMethod = c.getDeclaredMethod("getInt", new Class[]{String.class, Integer.TYPE});
            value = ((Integer) getIntMethod.invoke(c, new Object[]{property, Integer.valueOf(defaultValue)})).intValue();
        } catch (Exception exception) {
            // SystemProperties not reachable: keep the default
        }
        AppMethodBeat.o(33037);
        return value;
    }
}
