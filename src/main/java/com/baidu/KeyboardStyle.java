package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * How the bar of a hard (physical) keyboard looks: its skin styles (plain and full), its type and
 * mode, its width, label size and item width, the icon of an index item, how an item's background
 * is drawn, and its vertical offset and height ratio.
 */
public interface KeyboardStyle {
    /** The plain (text only) skin style. */
    ByteNamed getPlainStyle();

    /** The full skin style. */
    ByteNamed getStyle();

    byte getType();

    int getMode();

    /** Width of the bar in pixels. */
    int getKeyboardWidth();

    boolean isEnabled();

    /** Text size of the labels in pixels. */
    int getLabelSize();

    /** Width of one item in pixels. */
    int getItemWidth();

    /** Drawable id of the icon of index item {@code index}, checked or not. */
    int getIndexIcon(boolean checked, int index);

    /** Draws the background of an item, active (pressed) or not. */
    void drawItemBackground(RectF rect, Paint paint, Canvas canvas, boolean active);

    /** Vertical offset of the bar, active or not. */
    float getOffset(boolean active);

    /** Height of the bar relative to the keyboard's. */
    float getRatio();
}
