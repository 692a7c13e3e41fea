/*
 * Crops bitmaps to a circle for Glide by passing the pool, source bitmap and requested output size
 * to TransformationUtils.circleCrop. Every instance compares equal, hashes alike and writes
 * identical disk cache key bytes, so Glide's caches treat all instances as one transformation.
 */
package com.baidu;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import android.graphics.Bitmap;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.security.MessageDigest;

public class CircleCropTransformation extends BitmapTransformation {
    /**
     * Bytes of the same identifier string that hashCode hashes, encoded with Key.CHARSET. They are
     * built once in the static initializer and added to each disk cache key.
     */
    public static final byte[] ID_BYTES;

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform,
                       int outWidth, int outHeight) {
        AppMethodBeat.i(25580);
        Bitmap c = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        AppMethodBeat.o(25580);
        return c;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleCropTransformation;
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(25588);
        int hashCode = "com.bumptech.glide.load.resource.bitmap.CircleCrop.1".hashCode();
        AppMethodBeat.o(25588);
        return hashCode;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        AppMethodBeat.i(25593);
        messageDigest.update(ID_BYTES);
        AppMethodBeat.o(25593);
    }

    static {
        AppMethodBeat.i(25596);
        ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CircleCrop.1".getBytes(Key.CHARSET);
        AppMethodBeat.o(25596);
    }
}
