package com.baidu.simeji.theme.dynamic;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Keeps the decoded frames up to a size in bytes, dropping the least recently used first. The
 * mutable bitmap of a dropped frame that is not on screen is kept (softly) for a later decode of
 * the same size.
 */
public class LruMemoryCache implements MemoryCache {

    public final LruCache<String, BitmapWrapper> mCache;

    public final Set<SoftReference<BitmapWrapper>> mReusableBitmaps =
            Collections.synchronizedSet(new HashSet<SoftReference<BitmapWrapper>>());

    public LruMemoryCache(int maxSize) {
        mCache = new LruCache<String, BitmapWrapper>(Math.max(1, maxSize)) {
            @Override
            protected int sizeOf(String key, BitmapWrapper value) {
                return value.mBitmap == null ? 1 : Math.max(1, value.mBitmap.getByteCount());
            }

            @Override
            protected void entryRemoved(boolean evicted, String key, BitmapWrapper oldValue, BitmapWrapper newValue) {
                Bitmap bitmap = oldValue.mBitmap;
                if (bitmap != null && bitmap.isMutable() && !bitmap.isRecycled()) {
                    mReusableBitmaps.add(new SoftReference<>(oldValue));
                }
            }
        };
    }

    @Override
    public BitmapWrapper get(String key) {
        return key == null ? null : mCache.get(key);
    }

    @Override
    public void put(String key, BitmapWrapper bitmapWrapper) {
        if (key != null && bitmapWrapper != null && bitmapWrapper.mBitmap != null) {
            mCache.put(key, bitmapWrapper);
        }
    }

    @Override
    public void clear() {
        mCache.evictAll();
        mReusableBitmaps.clear();
    }

    @Override
    public BitmapWrapper getBitmapFromReusableSet(BitmapFactory.Options options) {
        synchronized (mReusableBitmaps) {
            Iterator<SoftReference<BitmapWrapper>> iterator = mReusableBitmaps.iterator();
            while (iterator.hasNext()) {
                BitmapWrapper item = iterator.next().get();
                if (item == null || item.mBitmap == null || item.mBitmap.isRecycled()) {
                    iterator.remove();
                } else if (item.mIsCanReused && canUseForInBitmap(item.mBitmap, options)) {
                    iterator.remove();
                    return item;
                }
            }
        }
        return null;
    }

    /** A bitmap takes the decode when it holds at least the bytes of the decoded frame. */
    public static boolean canUseForInBitmap(Bitmap candidate, BitmapFactory.Options options) {
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return false;
        }
        int sample = Math.max(1, options.inSampleSize);
        int width = options.outWidth / sample;
        int height = options.outHeight / sample;
        int bytesPerPixel = candidate.getConfig() == Bitmap.Config.RGB_565 ? 2 : 4;
        return width * height * bytesPerPixel <= candidate.getAllocationByteCount();
    }
}
