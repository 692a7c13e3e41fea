package com.baidu.simeji.common.util;

import android.util.Log;

/**
 * Reports exceptions that the keyboard modules catch and go on from. They are written to the
 * system log under the tag "SimejiLog".
 */
public final class SimejiLog {
    public static final String TAG = "SimejiLog";

    private SimejiLog() {
    }

    /** Records a caught exception with its stack trace; a null one is ignored. */
    public static void uploadException(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        Log.e(TAG, "caught exception", throwable);
    }
}
