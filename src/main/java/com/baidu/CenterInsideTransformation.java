/*
 * Glide bitmap transformation that shrinks an image to fit inside the requested width and height
 * without cropping, handing the work to TransformationUtils.centerInside. All instances are
 * interchangeable: any two are equal, the hash comes from one fixed string, and that string's
 * bytes are the only thing added to the disk cache key, so cached results are shared across
 * instances.
 */
package com.baidu;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.security.MessageDigest;

public class CenterInsideTransformation extends BitmapTransformation {
    /**
     * Encoded with Key.CHARSET once in the static block, so updateDiskCacheKey feeds the same
     * bytes to the digest on every call.
     */
    public static final byte[] ID_BYTES;

    static {
        AppMethodBeat.i(5349);
        ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterInside".getBytes(Key.CHARSET);
        AppMethodBeat.o(5349);
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        AppMethodBeat.i(5333);
        Bitmap b = TransformationUtils.centerInside(pool, toTransform, outWidth, outHeight);
        AppMethodBeat.o(5333);
        return b;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        AppMethodBeat.i(5345);
        messageDigest.update(ID_BYTES);
        AppMethodBeat.o(5345);
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(5340);
        int hashCode = "com.bumptech.glide.load.resource.bitmap.CenterInside".hashCode();
        AppMethodBeat.o(5340);
        return hashCode;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CenterInsideTransformation;
    }
}
