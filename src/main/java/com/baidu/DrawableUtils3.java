/*
 * Turns a Base64 string of image bytes into a BitmapDrawable scaled to the screen's density. It
 * returns null instead of throwing when decoding fails, and it closes the byte stream on both the
 * success path and the failure path.
 */
package com.baidu;

import android.util.Base64;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.ByteArrayInputStream;
import java.io.Closeable;

public class DrawableUtils3 {
    public static Drawable decodeDrawable(String imageData, Context context) {
        AppMethodBeat.i(37124);
        // The data is treated as drawn for 480 dpi.
        Drawable decodeDrawableWithDensity = decodeDrawableWithDensity(imageData, context, 480);
        AppMethodBeat.o(37124);
        return decodeDrawableWithDensity;
    }

    public static Drawable decodeDrawableWithDensity(String imageData, Context context, int density) {
        AppMethodBeat.i(37134);
        ByteArrayInputStream bs = null;
        Drawable d;
        try {
            bs = new ByteArrayInputStream(Base64.decode(imageData, Base64.DEFAULT));
            BitmapFactory.Options opt = new BitmapFactory.Options();
            // This is the image's source density, and zero or a negative value falls back to 240.
            // BitmapFactory scales from it to the screen's densityDpi, so a 480 source on a 240
            // dpi screen decodes at half width and half height.
            opt.inDensity = density <= 0 ? 240 : density;
            opt.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
            // If the bytes are not an image, decodeStream returns null without throwing, and the
            // drawable then wraps no bitmap.
            Bitmap bitmap = BitmapFactory.decodeStream(bs, null, opt);
            d = new BitmapDrawable(context.getResources(), bitmap);
        } catch (Throwable th) {
            closeQuietly(bs);
            AppMethodBeat.o(37134);
            return null;
        }
        closeQuietly(bs);
        AppMethodBeat.o(37134);
        return d;
    }

    public static void closeQuietly(Closeable target) {
        AppMethodBeat.i(37138);
        // A null target is skipped, and any failure from close is swallowed.
        if (target != null) {
            try {
                target.close();
            } catch (Throwable th) {
            }
        }
        AppMethodBeat.o(37138);
    }
}
