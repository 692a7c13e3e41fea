package com.baidu;

import android.graphics.Bitmap;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.ref.SoftReference;

/**
 * 带容量限制的BitmapCache
 */
public class BitmapCache {
    
    /**
     * bitmap cache. max size is set by the constructor
     */
    public SizeLimitedCache<StringPair, SoftReference<Bitmap>> cache;
    
    /**
     * creates a cache limited to maxSize
     */
    public BitmapCache(int maxSize) {
        AppMethodBeat.i(129388);
        cache = new SizeLimitedCache<>(maxSize);
        AppMethodBeat.o(129388);
    }
    
    /**
     * put bitmap to cache.
     *
     * @param path path
     * @param name name
     * @param bitmap bitmap
     */
    public void put(String path, String name, Bitmap bitmap) {
        // Keys failing isComplete, and null or recycled bitmaps, are skipped; any existing entry
        // for that key then stays.
        AppMethodBeat.i(129392);
        StringPair stringPair = new StringPair(path, name);
        if (!stringPair.isComplete()) {
            AppMethodBeat.o(129392);
            return;
        }
        if (bitmap != null && !bitmap.isRecycled()) {
            // A soft reference lets the collector reclaim the bitmap under memory pressure.
            SoftReference<Bitmap> reference = new SoftReference<>(bitmap);
            cache.put(stringPair, reference);
        }
        AppMethodBeat.o(129392);
    }
    
    /**
     * get bitmap from cache
     *
     * @param path path
     * @param name name
     * @return if there is no such a bitmap, return null. Otherwise, return the
     *         desired bitmap.
     */
    public Bitmap get(String path, String name) {
        AppMethodBeat.i(129395);
        StringPair stringPair = new StringPair(path, name);
        if (!stringPair.isComplete()) {
            AppMethodBeat.o(129395);
            return null;
        }
        SoftReference<Bitmap> reference = cache.get(stringPair);
        // if the reference has been expired,return null
        if (isExpired(reference)) {
            cache.remove(stringPair);
            AppMethodBeat.o(129395);
            return null;
        }
        // Can still be null if the collector clears the reference after the check.
        Bitmap bitmap = reference.get();
        AppMethodBeat.o(129395);
        return bitmap;
    }
    
    public final boolean isExpired(SoftReference<Bitmap> reference) {
        AppMethodBeat.i(129398);
        boolean expired = reference == null ||
                reference.get() == null ||
                reference.get().isRecycled();
        AppMethodBeat.o(129398);
        return expired;
    }
    
    /**
     * clear the bitmap cache
     */
    public void clear() {
        AppMethodBeat.i(129400);
        cache.clear();
        AppMethodBeat.o(129400);
    }
}
