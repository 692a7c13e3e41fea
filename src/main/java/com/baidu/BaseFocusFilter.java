package com.baidu;

import android.graphics.Rect;

/**
 * Decides which key takes part in focus moves and whether a candidate rect lies in the way of
 * another.
 */
public abstract class BaseFocusFilter {
    public abstract boolean acceptsKeyEvent(int index, KeyItem2 key);

    public abstract boolean intersectsAfterShift(Rect rect, Rect other);
}
