/*
 * Calls the android.os.Trace traceBegin and traceEnd methods through reflection, both with trace
 * tag 8, and caches each Method in a static field after the first lookup. A failed lookup leaves
 * the field null, so the search is repeated on the next call. Any exception is logged and
 * swallowed. Each traceBegin should be matched by a traceEnd on the same thread.
 */
package com.baidu;

import android.os.Trace;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.reflect.Method;

/**
 * Android Trace相关的反射类
 *
 */
public class TraceReflector {

    public static Method traceBeginMethod;
    public static Method traceEndMethod;

    public static void traceBegin(String methodName) {
        AppMethodBeat.i(86510);

        try {
            if (traceBeginMethod == null) {
                traceBeginMethod = ReflectUtils2.findMethodInHierarchy(Trace.class, "traceBegin", new Class[] {long.class, String.class});
            }

            if (traceBeginMethod != null) {
                // 8L: trace tag
                traceBeginMethod.invoke(null, 8L, methodName);
            }
        } catch (Exception e) {
            Logger12.logError("TraceUtils", "traceBegin Exception", e);
        }

        AppMethodBeat.o(86510);
    }

    public static void traceEnd() {
        AppMethodBeat.i(86516);

        try {
            if (traceEndMethod == null) {
                traceEndMethod = ReflectUtils2.findMethodInHierarchy(Trace.class, "traceEnd", new Class[] {long.class});
            }

            if (traceEndMethod != null) {
                traceEndMethod.invoke(null, 8L);
            }
        } catch (Exception e) {
            Logger12.logError("TraceUtils", "traceEnd Exception", e);
        }

        AppMethodBeat.o(86516);
    }
}
