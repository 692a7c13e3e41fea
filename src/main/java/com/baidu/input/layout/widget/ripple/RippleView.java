package com.baidu.input.layout.widget.ripple;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The round voice button of the voice bar, on which the sound wave ripples: it draws a filled
 * circle in the middle of its bounds, with a lighter ring around it while it is pressed.
 */
public class RippleView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Colour of the button. */
    public int color = 0xFF456FFF;

    public RippleView(Context context) {
        super(context);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        if (radius <= 0) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        if (isPressed()) {
            paint.setColor((color & 0x00FFFFFF) | 0x33000000);
            canvas.drawCircle(cx, cy, radius, paint);
        }
        paint.setColor(color);
        canvas.drawCircle(cx, cy, radius * 0.75f, paint);
    }
}
