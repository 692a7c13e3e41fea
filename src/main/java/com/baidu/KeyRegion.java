package com.baidu;

import android.graphics.Rect;

/**
 * Where a key of the candidate bar's key set lies on screen.
 */
public class KeyRegion {
    public final CandKey key;
    public final Rect bounds;

    public KeyRegion(CandKey key, Rect bounds) {
        this.key = key;
        this.bounds = bounds;
    }
}
