/*
 * Process-wide in-memory store of bitmaps keyed by path, reached through the eagerly built
 * INSTANCE. Both get and put ignore null paths, so a null key never reaches the underlying LruMap.
 */
package com.baidu;

import android.graphics.Bitmap;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class MemoryCache {
    // The entries are the image bitmaps kept by path (CacheEntry elsewhere names a permission callback).
    public final LruMap<String, Bitmap> cache;

    public static MemoryCache getInstance() {
        return INSTANCE;
    }

    public static final MemoryCache INSTANCE;

    static {
        AppMethodBeat.i(48726);
        INSTANCE = new MemoryCache();
        AppMethodBeat.o(48726);
    }

    public MemoryCache() {
        AppMethodBeat.i(48707);
        // Passes 20 to LruMap as the size bound for cached entries.
        this.cache = new LruMap<>(20);
        AppMethodBeat.o(48707);
    }

    public Bitmap get(String path) {
        AppMethodBeat.i(48710);
        // A null path returns null without a lookup, the same result a caller sees for an uncached
        // path.
        if (path == null) {
            AppMethodBeat.o(48710);
            return null;
        }
        Bitmap imageBitmap = this.cache.get(path);
        AppMethodBeat.o(48710);
        return imageBitmap;
    }

    public void put(String path, Bitmap imageBitmap) {
        AppMethodBeat.i(48715);
        // A null path drops the write silently; a null bitmap with a non-null path is still
        // stored.
        if (path == null) {
            AppMethodBeat.o(48715);
        } else {
            this.cache.put(path, imageBitmap);
            AppMethodBeat.o(48715);
        }
    }


}
