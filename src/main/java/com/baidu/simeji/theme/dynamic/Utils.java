package com.baidu.simeji.theme.dynamic;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Sizes and keys of the frame cache.
 */
public final class Utils {

    private Utils() {
    }

    /** An eighth of the memory the app may use, in bytes. */
    public static int getMemorySize(Context context) {
        long limit = Runtime.getRuntime().maxMemory();
        if (context != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null && am.getMemoryClass() > 0) {
                limit = Math.min(limit, am.getMemoryClass() * 1024L * 1024L);
            }
        }
        return (int) Math.min(Integer.MAX_VALUE, limit / 8);
    }

    /** The cache key of a frame file. */
    public static String getKey(String filePath) {
        return filePath;
    }
}
