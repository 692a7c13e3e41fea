package com.baidu;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Frees the memory that the main screen's pages leave behind when the screen goes away: the
 * decoded images that the image loader keeps in memory.
 */
public final class ResourceReleaser {

    private static final ResourceReleaser INSTANCE = new ResourceReleaser();

    private ResourceReleaser() {
    }

    public static ResourceReleaser getInstance() {
        return INSTANCE;
    }

    /** Drops the image loader's memory cache; must run on the main thread, as Glide asks. */
    public void release() {
        Context context = AppConfig3.getApplication();
        if (context != null) {
            Glide.get(context).clearMemory();
        }
    }
}
