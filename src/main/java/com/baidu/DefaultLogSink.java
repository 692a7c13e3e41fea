package com.baidu;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * The {@link Logger7} that {@link LogFacade} starts with: writes to logcat under one tag. Debug
 * lines go out as debug; error lines go out as warnings, each distinct message only once, so a
 * message repeated every frame does not flood the log.
 */
public class DefaultLogSink implements Logger7 {
    private static final String TAG = "LOTTIE";

    /** Error messages already written, so each is logged once. */
    private static final Set<String> loggedMessages = new HashSet<>();

    @Override
    public void debug(String s) {
        debugWithError(s, null);
    }

    @Override
    public void debugWithError(String s, Throwable e) {
        Log.d(TAG, s, e);
    }

    @Override
    public void error(String s) {
        errorWithThrowable(s, null);
    }

    @Override
    public void errorWithThrowable(String s, Throwable e) {
        synchronized (loggedMessages) {
            if (!loggedMessages.add(s)) {
                return;
            }
        }
        Log.w(TAG, s, e);
    }
}
