/*
 * Keeps recent call stacks as Throwables in two static maps keyed by capture time in milliseconds.
 * Before adding, a record call evicts the smallest key, the oldest capture, when its map already
 * holds 10 (short) or 20 (long) entries. Clearing enabled stops all recording.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.ConcurrentHashMap;

public class ThrowableRecorder {
    public static boolean enabled;
    public static ConcurrentHashMap<Long, Throwable> shortThrowables;
    public static ConcurrentHashMap<Long, Throwable> longThrowables;

    static {
        AppMethodBeat.i(25467);
        enabled = true;
        shortThrowables = new ConcurrentHashMap<>(32);
        longThrowables = new ConcurrentHashMap<>(32);
        AppMethodBeat.o(25467);
    }

    public static void recordShortThrowable() {
        AppMethodBeat.i(25439);
        if (!enabled) {
            AppMethodBeat.o(25439);
            return;
        }
        try {
            // The stack trace is captured here, so it shows the path that led to this call.
            Throwable th = new Throwable();
            if (shortThrowables.size() >= 10) {
                long j = Long.MAX_VALUE;
                for (Long l : shortThrowables.keySet()) {
                    if (l.longValue() < j) {
                        j = l.longValue();
                    }
                }
                shortThrowables.remove(Long.valueOf(j));
            }
            // Two records in the same millisecond share a key, so the later one replaces the
            // earlier.
            shortThrowables.put(Long.valueOf(System.currentTimeMillis()), th);
        } catch (Throwable ignored) {
            int level = ExceptionUtils.DEFAULT_VALUE;
        }
        AppMethodBeat.o(25439);
    }

    public static void recordLongThrowable() {
        AppMethodBeat.i(25464);
        if (!enabled) {
            AppMethodBeat.o(25464);
            return;
        }
        try {
            Throwable th = new Throwable();
            if (longThrowables.size() >= 20) {
                long j = Long.MAX_VALUE;
                for (Long l : longThrowables.keySet()) {
                    if (l.longValue() < j) {
                        j = l.longValue();
                    }
                }
                longThrowables.remove(Long.valueOf(j));
            }
            longThrowables.put(Long.valueOf(System.currentTimeMillis()), th);
        } catch (Throwable ignored) {
            int level = ExceptionUtils.DEFAULT_VALUE;
        }
        AppMethodBeat.o(25464);
    }
}
