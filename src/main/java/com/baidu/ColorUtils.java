package com.baidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

/**
 * Colours of the keyboard's own windows under the system's night mode: whether night mode is on,
 * the system blue, and night versions of colours and pictures. The maker's view night-mode switch
 * goes through {@link VivoNightModeHelper}.
 */
public final class ColorUtils {
    /** The system blue. */
    public static final int THEME_BLUE = 0xFF456FFF;

    private ColorUtils() {
    }

    /** Sets the maker's night-mode handling of view (0: the view draws its own colours). */
    public static void applyBackground(View view, int mode) {
        if (view != null) {
            VivoNightModeHelper.setViewNightMode(view, mode);
        }
    }

    /** Dims the view in night mode. */
    public static void applyNightModeToView(Context context, View view) {
        if (isNightModeEnabled(context)) {
            view.setAlpha(0.7f);
        }
    }

    public static boolean isNightModeEnabled(Context context) {
        return context != null && VivoNightModeHelper.isNightModeEnabled(context);
    }

    public static int getThemeBlueColor(Context context) {
        return THEME_BLUE;
    }

    /** In night mode the colour with its red, green and blue turned over; else the colour. */
    public static int getAdjustedColor(Context context, int color) {
        if (!isNightModeEnabled(context)) {
            return color;
        }
        return Color.argb(Color.alpha(color), 255 - Color.red(color), 255 - Color.green(color), 255 - Color.blue(color));
    }

    /** In night mode the canvas is dimmed under a translucent black (40%); else left as it is. */
    public static void drawBackground(Context context, Canvas canvas) {
        if (canvas != null && isNightModeEnabled(context)) {
            canvas.drawColor(0x66000000);
        }
    }

    /** In night mode a darkened copy of bitmap (60% brightness); else bitmap itself. */
    public static Bitmap createNightBitmap(Context context, Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled() || !isNightModeEnabled(context)) {
            return bitmap;
        }
        Bitmap night = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setScale(0.6f, 0.6f, 0.6f, 1.0f);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(night).drawBitmap(bitmap, 0, 0, paint);
        return night;
    }

    /** The colour with its alpha set to the fraction (0 transparent, 1 opaque). */
    public static int withAlpha(int color, float alpha) {
        return (color & 0x00FFFFFF) | (Math.round(alpha * 255) << 24);
    }
}
