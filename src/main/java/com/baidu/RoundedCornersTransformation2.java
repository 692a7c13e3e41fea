/*
 * A Glide bitmap transformation that rounds a bitmap's corners with a fixed radius. Its identity
 * for Glide's caches depends only on that radius: equals and hashCode compare it, and
 * updateDiskCacheKey writes it after a fixed id string.
 */
package com.baidu;

import android.graphics.Bitmap;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class RoundedCornersTransformation2 extends BitmapTransformation {

    public static final byte[] ID_BYTES;
    public final int roundingRadius;

    static {
        AppMethodBeat.i(27628);
        ID_BYTES = "com.bumptech.glide.load.resource.bitmap.RoundedCorners".getBytes(Key.CHARSET);
        AppMethodBeat.o(27628);
    }

    public RoundedCornersTransformation2(int roundingRadius) {
        AppMethodBeat.i(27599);
        // A radius of zero or less is rejected when the transformation is built, not when it runs.
        Preconditions2.checkArgument(roundingRadius > 0, "roundingRadius must be greater than 0.");
        this.roundingRadius = roundingRadius;
        AppMethodBeat.o(27599);
    }

    @Override
    public Bitmap transform(BitmapPool bitmapPool, Bitmap toTransform, int i1, int i2) {
        AppMethodBeat.i(27607);
        // The requested width and height are ignored; the corners are rounded on the bitmap as
        // given, and the pool is passed on for the output bitmap.
        Bitmap toBitmap = TransformationUtils.roundedCorners(bitmapPool, toTransform, roundingRadius);
        AppMethodBeat.o(27607);
        return toBitmap;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RoundedCornersTransformation2) {
            RoundedCornersTransformation2 other = (RoundedCornersTransformation2) o;
            return roundingRadius == other.roundingRadius;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(27618);
        int hashCode = Util.hashCode("com.bumptech.glide.load.resource.bitmap.RoundedCorners".hashCode(),
                Util.hashCode(roundingRadius));
        AppMethodBeat.o(27618);
        return hashCode;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        AppMethodBeat.i(27625);
        messageDigest.update(ID_BYTES);
        // The radius is written as four big-endian bytes, so 8 becomes 00 00 00 08 and each radius
        // gives a different disk cache key.
        byte[] radiusData = ByteBuffer.allocate(4).putInt(roundingRadius).array();
        messageDigest.update(radiusData);
        AppMethodBeat.o(27625);
    }
}
