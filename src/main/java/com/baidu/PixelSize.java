/*
 * Holds a width and height in pixels with value equality, a hash of both, and a WxH text form such
 * as 1080x1920.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 像素大小
 *
 */

public final class PixelSize {

    /**
     * Public and mutable; changing either while the object is a hash key breaks lookups, as
     * hashCode uses both.
     */
    public int width;
    public int height;

    public PixelSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (this == object) {
            return true;
        }
        if (object instanceof PixelSize) {
            PixelSize that = (PixelSize) object;
            return this.width == that.width && this.height == that.height;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Swapping the halves of width keeps it apart from height, e.g. 1x2 hashes to 65538 and
        // 2x1 to 131073.
        return height ^ ((width << 16) | (width >>> 16));
    }

    @Override
    public String toString() {
        AppMethodBeat.i(103239);
        String string = width + "x" + height;
        AppMethodBeat.o(103239);
        return string;
    }
}
