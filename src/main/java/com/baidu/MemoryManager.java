package com.baidu;

import android.content.ComponentCallbacks2;
import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Gives memory back when a screen goes away or the system asks for it: the image caches (Glide's
 * memory cache and bitmap pool) are cleared or trimmed.
 */
public final class MemoryManager {
    private MemoryManager() {
    }

    /** Clears the image memory caches; called when a screen that used many images is destroyed. */
    public static void release(Context context) {
        if (context == null) {
            return;
        }
        Glide.get(context.getApplicationContext()).clearMemory();
    }

    /** Trims the image memory caches to the system's trim level (see {@link ComponentCallbacks2}). */
    public static void onTrimMemory(Context context, int level) {
        if (context == null) {
            return;
        }
        Glide.get(context.getApplicationContext()).trimMemory(level);
    }
}
