package com.baidu;

import android.graphics.Rect;

/**
 * A position entry of a skin's layout data (such as {@code ScaledPosition}): a point that is read
 * against the rectangle it sits in and that follows the keyboard's scale.
 */
public interface EntryBase {

    /**
     * The x coordinate of this entry within {@code rect}.
     */
    int getX(Rect rect);

    /**
     * The y coordinate of this entry within {@code rect}.
     */
    int getY(Rect rect);

    /**
     * Scales the entry by the given horizontal and vertical factors.
     */
    void scale(float x, float y);

    /**
     * Sets the font of the label drawn at this entry: its size in px and its
     * {@link android.graphics.Typeface} style.
     */
    void setFont(float size, int style);
}
