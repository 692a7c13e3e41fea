/*
 * Tests whether the calling thread owns the main Looper, and checkMainThread throws
 * IllegalArgumentException when it does not.
 */
package com.baidu;

import android.os.Looper;

public class MainThreadUtils {
    public static void checkMainThread() {
        if (!isMainThread())
            throw new IllegalArgumentException("You must call this method on the main thread");
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
