/*
 * Applies a lookup table to a bitmap one pixel at a time, replacing each color with
 * lutImage.getColorAt of that color, in place on the given bitmap, which is also returned.
 */
package com.baidu;

import android.graphics.Bitmap;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import hu.don.easylut.filter.BitmapStrategy;

public class PixelMapStrategy implements BitmapStrategy {
    @Override // hu.don.easylut.filter.BitmapStrategy
    public Bitmap a(Bitmap bitmap, LutImage lutImage) {
        AppMethodBeat.i(97457);
        for (int i = 0; i < bitmap.getHeight(); i++) {
            for (int i2 = 0; i2 < bitmap.getWidth(); i2++) {
                // setPixel needs a mutable bitmap; Android throws IllegalStateException for an
                // immutable one.
                bitmap.setPixel(i2, i, lutImage.getColorAt(bitmap.getPixel(i2, i)));
            }
        }
        AppMethodBeat.o(97457);
        return bitmap;
    }
}
