package com.baidu;

import android.graphics.Rect;
import android.util.SparseArray;

/**
 * The map of a keymap layout: the rectangles of its areas by id, and how the layout scrolls.
 */
public class RectangleCache {
    /** How the layout scrolls, or null when it does not. */
    public ScrollConfig scrollConfig;
    private final SparseArray<Rect> rects = new SparseArray<>();

    public void put(int id, Rect rect) {
        rects.put(id, rect == null ? null : new Rect(rect));
    }

    /** The rectangle of the area, or null. */
    public Rect get(int id) {
        return rects.get(id);
    }
}
