package com.baidu;

import android.text.TextUtils;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Records where views get removed from their parents: each hooked removeView / removeAllViews (and
 * a few other hooked calls) passes its join point here first, and the call stack of that moment is
 * kept (the three newest, as {@link StackTraceRecorder} keeps them) for the diagnostic log. The join
 * point itself is only a marker; recording never throws into the hooked call.
 */
public final class TraceDispatcher {

    /** The recorded stacks; the same list as {@link StackTraceRecorder#logs}. */
    public static final CopyOnWriteArrayList<String> logs = StackTraceRecorder.logs;

    private static final TraceDispatcher INSTANCE = new TraceDispatcher();

    private TraceDispatcher() {
    }

    public static TraceDispatcher getInstance() {
        return INSTANCE;
    }

    /** Records the stack of a hooked call. */
    public void record(Object joinPoint) {
        if (!StackTraceRecorder.enabled) {
            return;
        }
        try {
            String trace = StackTraceRecorder.getInstance().buildStackTrace();
            if (!TextUtils.isEmpty(trace)) {
                StackTraceRecorder.getInstance().addLog(logs, trace);
            }
        } catch (Throwable ignored) {
            // recording never disturbs the hooked call
        }
    }

    /** Records the stack before the join point's call runs. */
    public void dispatch(Object joinPoint) {
        record(joinPoint);
    }

    /** Records the stack before a hooked method call. */
    public void beforeCall(Object joinPoint) {
        record(joinPoint);
    }

    /** Records the stack of a hooked method call. */
    public void onCall(Object joinPoint) {
        record(joinPoint);
    }

    /** Records the stack before a view is removed from its parent. */
    public void beforeRemoveView(Object joinPoint) {
        record(joinPoint);
    }

    /** Records the stack before a range of views is removed from their parent. */
    public void beforeRemoveViews(Object joinPoint) {
        record(joinPoint);
    }

    /** Records the stack before all views are removed from a parent. */
    public void beforeRemoveAllViews(Object joinPoint) {
        record(joinPoint);
    }

    /** Records the stack of a removeAllViews call. */
    public void traceRemoveAllViews(Object joinPoint) {
        record(joinPoint);
    }
}
