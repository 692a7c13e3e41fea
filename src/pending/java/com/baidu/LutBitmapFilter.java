/*
 * Builds a LUT filter whose lookup table is a Bitmap given up front; getLutBitmap returns that
 * same bitmap on each call. Builder collects the bitmap along with the inherited strategy, type
 * and mode.
 */
package com.baidu;

import android.graphics.Bitmap;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import hu.don.easylut.filter.BitmapStrategy;
import hu.don.easylut.lutimage.CoordinateToColor;
import hu.don.easylut.lutimage.LutAlignment;

public class LutBitmapFilter extends BaseLutFilter {
    public final Bitmap bitmap;

    public LutBitmapFilter(Bitmap bitmap, BitmapStrategy bitmapStrategy, CoordinateToColor.Type type, LutAlignment.Mode mode) {
        super(bitmapStrategy, type, mode);
        this.bitmap = bitmap;
    }

    @Override
    public Bitmap getLutBitmap() {
        return this.bitmap;
    }

    public static class Builder extends BaseLutFilter.Builder<Builder> {
        public Bitmap bitmap;

        /**
         * Reads the fields as they are at call time, so an unset bitmap passes null to the filter.
         */
        public LutFilter build() {
            AppMethodBeat.i(97585);
            LutBitmapFilter lutBitmapFilter = new LutBitmapFilter(this.bitmap, this.strategy, this.type, this.mode);
            AppMethodBeat.o(97585);
            return lutBitmapFilter;
        }

        @Override
        public Builder self() {
            return this;
        }

        public Builder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }
    }
}
