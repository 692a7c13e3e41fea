package com.baidu;

import android.graphics.Rect;

/**
 * A candidate position given relative to the area it is placed in: its x and y are offsets from
 * the rect's left and top, scaled with the keyboard (always from the original values).
 */
public class IndexEntry implements EntryBase, Cloneable {
    public final int[] origin = new int[2];
    public final int[] current = new int[2];

    public IndexEntry(int x, int y) {
        origin[0] = x;
        origin[1] = y;
        current[0] = x;
        current[1] = y;
    }

    @Override
    public int getX(Rect rect) {
        return (rect == null ? 0 : rect.left) + current[0];
    }

    @Override
    public int getY(Rect rect) {
        return (rect == null ? 0 : rect.top) + current[1];
    }

    @Override
    public void scale(float x, float y) {
        current[0] = (int) (x * origin[0]);
        current[1] = (int) (y * origin[1]);
    }

    /** A copy with arrays of its own. */
    @Override
    public Object clone() throws CloneNotSupportedException {
        IndexEntry copy = new IndexEntry(origin[0], origin[1]);
        copy.current[0] = current[0];
        copy.current[1] = current[1];
        copy.fontSize = fontSize;
        copy.fontStyle = fontStyle;
        return copy;
    }

    @Override
    public String toString() {
        return "IDX(" + origin[0] + "," + origin[1] + ")";
    }

    /** The size in px of the label drawn at this entry; 0 until {@link #setFont} sets it. */
    public float fontSize;
    /** The Typeface style of the label drawn at this entry. */
    public int fontStyle;

    @Override
    public void setFont(float size, int style) {
        this.fontSize = size;
        this.fontStyle = style;
    }
}
