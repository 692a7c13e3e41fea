/*
 * Center-crops bitmaps through Glide's TransformationUtils and identifies the transformation to
 * Glide's caches. It keeps no per-instance state, so equals treats every instance as the same
 * transformation, and hashCode and the disk cache key both come from one fixed class-name string.
 */
package com.baidu;

import android.graphics.Bitmap;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class CenterCropTransformation extends BitmapTransformation {
    public static final byte[] ID_BYTES;

    @Override
    public Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int i, int i2) {
        AppMethodBeat.i(21042);
        // TransformationUtils.centerCrop scales the bitmap to cover i by i2, crops the overflow
        // and takes its output bitmap from bitmapPool.
        Bitmap centerCrop = TransformationUtils.centerCrop(bitmapPool, bitmap, i, i2);
        AppMethodBeat.o(21042);
        return centerCrop;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CenterCropTransformation;
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(21050);
        int hashCode = "com.bumptech.glide.load.resource.bitmap.CenterCrop".hashCode();
        AppMethodBeat.o(21050);
        return hashCode;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        AppMethodBeat.i(21058);
        // Uses the same string as hashCode, so if that string changes, both keys must change
        // together.
        messageDigest.update(ID_BYTES);
        AppMethodBeat.o(21058);
    }

    static {
        AppMethodBeat.i(21062);
        // Computed once. Key.CHARSET fixes the encoding so the digest bytes stay stable.
        ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(Key.CHARSET);
        AppMethodBeat.o(21062);
    }
}
