package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.baidu.input.ime.params.enumtype.FacadeState;

/**
 * A key facade with separate normal and pressed styles and a label size: how one key of the
 * keyboard is drawn in its two states.
 */
public class KeyStyleState extends FacadeDrawer {

    public StyleIndex normalStyle;
    public StyleIndex pressedStyle;
    public short labelSize;

    /** Drops what key styles cache between draws (a skin change calls it). */
    public static void clearCache() {
        // nothing is cached yet: styles are drawn straight from their facades
    }

    @Override
    public StyleIndex getStyle(FacadeState state) {
        if (state == FacadeState.PRESSED && pressedStyle != null) {
            return pressedStyle;
        }
        return normalStyle != null ? normalStyle : super.getStyle(state);
    }

    /** Draws the key in its pressed or normal state. */
    public void drawState(Canvas canvas, Paint paint, Rect rect, boolean pressed, boolean keepPaint) {
        draw(canvas, paint, rect, pressed ? FacadeState.PRESSED : FacadeState.NORMAL, (byte) 0, keepPaint);
    }
}
