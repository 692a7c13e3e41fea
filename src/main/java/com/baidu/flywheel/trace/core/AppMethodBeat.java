package com.baidu.flywheel.trace.core;

import android.app.Activity;
import android.os.SystemClock;

/**
 * The method tracer: instrumented methods call {@link #i} on entry and {@link #o} on exit with the
 * id of the method, and activities report their window focus through {@link #at}. Each record is
 * kept in a ring buffer as one long: the method id, whether it is an entry, and the time in
 * milliseconds since boot.
 */
public final class AppMethodBeat {

    private static final int BUFFER_SIZE = 1 << 16;

    private static final long[] buffer = new long[BUFFER_SIZE];

    private static int index;

    private static volatile String focusedActivity;

    private AppMethodBeat() {
    }

    /** A method with this id is entered. */
    public static void i(int methodId) {
        record(methodId, true);
    }

    /** A method with this id returns or throws. */
    public static void o(int methodId) {
        record(methodId, false);
    }

    /** The window of this activity gains or loses focus. */
    public static void at(Activity activity, boolean hasFocus) {
        String name = activity.getClass().getName();
        if (hasFocus) {
            focusedActivity = name;
        } else if (name.equals(focusedActivity)) {
            focusedActivity = null;
        }
    }

    private static void record(int methodId, boolean entry) {
        long time = SystemClock.uptimeMillis();
        long value = ((long) methodId << 33) | (entry ? 1L << 32 : 0L) | (time & 0xFFFFFFFFL);
        synchronized (buffer) {
            buffer[index] = value;
            index = (index + 1) & (BUFFER_SIZE - 1);
        }
    }
}
