package com.baidu;

import android.content.Context;

/**
 * Storage space questions.
 */
public final class StorageUtils2 {
    private StorageUtils2() {
    }

    /** Bytes free for the app in its internal storage; 0 without a context. */
    public static long availableSpace(Context context) {
        if (context == null || context.getFilesDir() == null) {
            return 0L;
        }
        return context.getFilesDir().getUsableSpace();
    }
}
