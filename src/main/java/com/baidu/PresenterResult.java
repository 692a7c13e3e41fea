package com.baidu;

import android.graphics.Rect;

/**
 * The size that a panel item took when it was shown: the total height, the root view's height and
 * the item's rectangle, handed to the listeners of view size changes.
 */
public class PresenterResult {
    public final int totalHeight;
    public final int rootHeight;
    public final Rect rect;

    public PresenterResult(int totalHeight, int rootHeight, Rect rect) {
        this.totalHeight = totalHeight;
        this.rootHeight = rootHeight;
        this.rect = rect;
    }

    public int getTotalHeight() {
        return totalHeight;
    }

    public int getRootHeight() {
        return rootHeight;
    }

    public Rect getRect() {
        return rect;
    }
}
