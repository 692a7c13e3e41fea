package com.baidu;

import android.util.Log;

import org.aspectj.lang.JoinPoint;

/**
 * Receives the join points reported just before traced calls (a popup shown, a view removed)
 * and, while tracing is on, logs where each call was made and on what.
 */
public final class TraceManager2 {
    private static final String TAG = "TraceManager";
    private static final TraceManager2 INSTANCE = new TraceManager2();

    /** Logging of the reported calls; off by default. */
    public static volatile boolean enabled;

    private TraceManager2() {
    }

    public static TraceManager2 getInstance() {
        return INSTANCE;
    }

    /** Reports a traced call. */
    public void trace(JoinPoint joinPoint) {
        if (enabled && joinPoint != null) {
            Log.d(TAG, joinPoint.toShortString() + " at " + joinPoint.getSourceLocation()
                    + " target=" + joinPoint.getTarget());
        }
    }

    /** Reports a traced call; the same as trace. */
    public void record(JoinPoint joinPoint) {
        trace(joinPoint);
    }

    /** Reports a popup about to be shown. */
    public void onShowPopup(JoinPoint joinPoint) {
        trace(joinPoint);
    }

    /** Reports a call on a popup window; the same as trace. */
    public void addListener(JoinPoint joinPoint) {
        trace(joinPoint);
    }

    public void onCall(JoinPoint joinPoint) {
        trace(joinPoint);
    }

    public void onJoinPoint(JoinPoint joinPoint) {
        trace(joinPoint);
    }

    public void onMethodCall(JoinPoint joinPoint) {
        trace(joinPoint);
    }
}
