package com.baidu;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Background of a candidate bar: a flat fill of the bar's rect in its normal or pressed colour.
 * {@link #apply()} puts the current state's colour into the paint; {@link #draw} fills the rect
 * with it.
 */
public class LayoutConfig {
    /** Fill of the bar when nothing is pressed. */
    public int normalColor = Color.rgb(0xF2, 0xF3, 0xF5);
    /** Fill of the bar while it is pressed. */
    public int pressedColor = Color.rgb(0xD6, 0xD9, 0xDE);
    public boolean pressed;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LayoutConfig() {
        apply();
    }

    public void setColors(int normalColor, int pressedColor) {
        this.normalColor = normalColor;
        this.pressedColor = pressedColor;
        apply();
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
        apply();
    }

    /** Takes the colour of the current state into the paint. */
    public void apply() {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(pressed ? pressedColor : normalColor);
    }

    /** Fills rect with the colour of the current state; a null rect draws nothing. */
    public void draw(Canvas canvas, Rect rect) {
        if (canvas == null || rect == null) {
            return;
        }
        canvas.drawRect(rect, paint);
    }
}
