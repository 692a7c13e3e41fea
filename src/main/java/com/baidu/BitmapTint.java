package com.baidu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

/**
 * Small bitmap helpers: tinting a bitmap with a colour, and the size of a bitmap or of an image
 * file without decoding its pixels.
 */
public final class BitmapTint {
    private BitmapTint() {
    }

    /**
     * A copy of the bitmap with every pixel painted in the colour, keeping the bitmap's alpha. A
     * null bitmap gives null.
     */
    public static Bitmap tint(Bitmap bitmap, int color) {
        if (bitmap == null) {
            return null;
        }
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        new Canvas(out).drawBitmap(bitmap, 0, 0, paint);
        return out;
    }

    /** Width and height of the bitmap; {0, 0} for null. */
    public static int[] getSize(Bitmap bitmap) {
        if (bitmap == null) {
            return new int[]{0, 0};
        }
        return new int[]{bitmap.getWidth(), bitmap.getHeight()};
    }

    /** Width and height of the image file, read from its header; null when it is no image. */
    public static int[] getImageSize(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        return new int[]{options.outWidth, options.outHeight};
    }
}
