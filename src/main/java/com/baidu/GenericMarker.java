package com.baidu;

import android.graphics.Bitmap;

/**
 * A source of icon bitmaps, each found by a marker (an icon id, an index, ...).
 */
public interface GenericMarker<T> {
    /** The bitmap for the marker, or null when there is none. */
    Bitmap getBitmap(T marker);
}
