/*
 * Colour utilities for day and night theming. Several methods forward directly to the native
 * ImeGraphics routines. Others estimate a region's colour by sampling a 3x3 grid inside a Rect,
 * rate a colour's brightness, repaint a bitmap's alpha mask in one colour, and hand out a shared
 * night-mode ColorFilter cached in DeviceLevel. getAvgClr relies on checkPixelAccess to skip grid
 * points outside the bitmap.
 */
package com.baidu.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.ColorMatrixValues;
import com.baidu.DeviceLevel;
import com.baidu.BlurManager;

public final class GraphicsLibrary {
    /**
     * Returns whatever the native glSetDayColor maps the colour to; the Java side adds nothing.
     */
    public static final int changeToDayMode(int i) {
        AppMethodBeat.i(67873);
        int glSetDayColor = ImeGraphics.glSetDayColor(i);
        AppMethodBeat.o(67873);
        return glSetDayColor;
    }

    public static final int changeToNightMode(int i) {
        AppMethodBeat.i(67872);
        int glSetNightColor = ImeGraphics.glSetNightColor(i);
        AppMethodBeat.o(67872);
        return glSetNightColor;
    }

    public static void glChangeColor(int[] iArr, int[] iArr2, int i) {
        AppMethodBeat.i(67875);
        ImeGraphics.glChangeColor(iArr, iArr2, i);
        AppMethodBeat.o(67875);
    }

    public static void glSetNight(Bitmap bitmap) {
        AppMethodBeat.i(67876);
        ImeGraphics.glSetNight(bitmap);
        AppMethodBeat.o(67876);
    }

    public static void glSetToDayMode(Bitmap bitmap) {
        AppMethodBeat.i(67879);
        ImeGraphics.glSetToDayMode(bitmap);
        AppMethodBeat.o(67879);
    }

    public static final int getAvgClr(Bitmap bitmap, Rect rect) {
        AppMethodBeat.i(67884);
        // -16777216 is opaque black (0xFF000000), returned when no sampled pixel is opaque enough.
        int avgClr = getAvgClr(bitmap, rect, -16777216);
        AppMethodBeat.o(67884);
        return avgClr;
    }

    // Averages the opaque-enough pixels of a 3x3 grid sampled at quarter steps inside rect.
    public static final int getAvgClr(Bitmap bitmap, Rect rect, int i) {
        AppMethodBeat.i(67897);
        if (bitmap == null || rect == null) {
            AppMethodBeat.o(67897);
            return 0;
        } else if (bitmap.isRecycled()) {
            AppMethodBeat.o(67897);
            return 0;
        } else if (rect.left < 0 || rect.top < 0 || bitmap.getWidth() < rect.right || bitmap.getHeight() < rect.bottom) {
            AppMethodBeat.o(67897);
            return 0;
        } else {
            int i3;
            // The step is a quarter of the rect, so samples fall at 1/4, 2/4 and 3/4 on each axis;
            // for rect (0,0,8,8) the step is 2, giving x and y in {2,4,6}.
            int width = rect.width() >> 2;
            int height = rect.height() >> 2;
            int i4 = rect.left + width;
            int i5 = rect.top + height;
            int i6 = 0;
            int i7 = 0;
            int i8 = 0;
            int i9 = 0;
            for (int i10 = 0; i10 < 9; i10++) {
                int i11;
                // A zero-width rect on the right edge, e.g. left == right == bitmap width, passes
                // the bounds test but its samples fall outside, and this check skips them.
                if (checkPixelAccess(bitmap, i4, i5)) {
                    i11 = bitmap.getPixel(i4, i5);
                    // Alpha of 15 or less counts as transparent and is left out of both the
                    // channel sums and the count.
                    if (Color.alpha(i11) > 15) {
                        i8 += (i11 >> 16) & 255;
                        i7 += (i11 >> 8) & 255;
                        i6 += i11 & 255;
                        i11 = i9 + 1;
                    } else {
                        i11 = i9;
                    }
                } else {
                    i11 = i9;
                }
                // After the third and sixth samples x returns to the first column and y moves down
                // one step, completing three rows of three.
                if (i10 == 2 || i10 == 5) {
                    i4 = rect.left + width;
                    i5 += height;
                    i9 = i11;
                } else {
                    i4 += width;
                    i9 = i11;
                }
            }
            if (i9 > 0) {
                // For counted pixels 0xFF102030 and 0x80305070 this gives red (16+48)/2=0x20,
                // green (32+80)/2=0x38, blue (48+112)/2=0x50, so 0xFF203850; alpha is always
                // forced to opaque.
                i3 = ((i6 / i9) | (((i8 / i9) << 16) | ((i7 / i9) << 8))) | -16777216;
            } else {
                i3 = i;
            }
            AppMethodBeat.o(67897);
            return i3;
        }
    }

    public static final int getAvgClrAll(Bitmap bitmap, Rect rect) {
        int i = 0;
        AppMethodBeat.i(67916);
        if (bitmap == null || rect == null) {
            AppMethodBeat.o(67916);
            return 0;
        } else if (rect.left < 0 || rect.top < 0 || bitmap.getWidth() < rect.right || bitmap.getHeight() < rect.bottom) {
            AppMethodBeat.o(67916);
            return 0;
        } else {
            int width = rect.width() >> 2;
            int height = rect.height() >> 2;
            int i2 = rect.left + width;
            int i3 = rect.top + height;
            int i4 = 0;
            int i5 = 0;
            int i6 = 0;
            int i7 = 0;
            int i8 = 0;
            while (i < 9) {
                // Unlike getAvgClr, no per-point access check or alpha filter is applied here, and
                // every pixel's alpha is summed as well.
                int pixel = bitmap.getPixel(i2, i3);
                int i9 = i8 + ((pixel >> 24) & 255);
                i7 += (pixel >> 16) & 255;
                i6 += (pixel >> 8) & 255;
                i5 += pixel & 255;
                i4++;
                if (i == 2 || i == 5) {
                    i2 = rect.left + (rect.width() >> 2);
                    i3 += height;
                } else {
                    i2 += width;
                }
                i++;
                i8 = i9;
            }
            if (i4 > 0) {
                // i4 increases on each of the nine passes, so every average divides by 9, and the
                // averaged alpha becomes the top byte.
                int i10 = ((((i8 / i4) << 24) | ((i7 / i4) << 16)) | ((i6 / i4) << 8)) | (i5 / i4);
                AppMethodBeat.o(67916);
                return i10;
            }
            AppMethodBeat.o(67916);
            return -16777216;
        }
    }

    public static final int isDarkClr(int i) {
        // Brightness as (R + 2G + B) / 4 in the range 0 to 255; white 0xFFFFFFFF gives
        // (255+510+255)>>2 = 255, black gives 0.
        return ((((i >> 16) & 255) + (((i >> 8) & 255) * 2)) + (i & 255)) >> 2;
    }

    public static Bitmap getBitmapByColor(Bitmap bitmap, int i) {
        AppMethodBeat.i(67926);
        Bitmap bitmap2;
        if (bitmap == null) {
            AppMethodBeat.o(67926);
            return null;
        }
        // The copy keeps the source size and density, but is always ARGB_8888 whatever the source
        // config.
        bitmap2 = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap2.setDensity(bitmap.getDensity());
        Canvas canvas = new Canvas(bitmap2);
        BlurManager.getInstance().notifyCanvas(canvas);
        Paint paint = new Paint();
        paint.setColor(i);
        // Drawing the alpha mask with this paint fills each pixel with colour i, keeping the
        // source's alpha as the shape.
        canvas.drawBitmap(bitmap.extractAlpha(), 0.0f, 0.0f, paint);
        // The source bitmap is recycled, so callers must not use it after this call.
        bitmap.recycle();
        AppMethodBeat.o(67926);
        return bitmap2;
    }

    /**
     * Builds the filter once and caches it in DeviceLevel.sGrayFilter, where every caller shares
     * it.
     */
    public static ColorFilter getNightModeColorFilter() {
        AppMethodBeat.i(67929);
        if (DeviceLevel.sGrayFilter == null) {
            DeviceLevel.sGrayFilter = new ColorMatrixColorFilter(ColorMatrixValues.NIGHT_MODE_MATRIX);
        }
        ColorFilter colorFilter = DeviceLevel.sGrayFilter;
        AppMethodBeat.o(67929);
        return colorFilter;
    }

    public static boolean checkPixelAccess(Bitmap bitmap, int i, int i2) {
        AppMethodBeat.i(67903);
        // Returns true only when 0 <= i < width and 0 <= i2 < height; bitmap must not be null.
        if (i < 0) {
            AppMethodBeat.o(67903);
            return false;
        } else if (i2 < 0) {
            AppMethodBeat.o(67903);
            return false;
        } else if (i >= bitmap.getWidth()) {
            AppMethodBeat.o(67903);
            return false;
        } else if (i2 >= bitmap.getHeight()) {
            AppMethodBeat.o(67903);
            return false;
        } else {
            AppMethodBeat.o(67903);
            return true;
        }
    }
}
