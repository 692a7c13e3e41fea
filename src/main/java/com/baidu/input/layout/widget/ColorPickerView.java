package com.baidu.input.layout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A hue strip to pick a colour from: touching or dragging along it picks the colour under the
 * finger (full saturation and value, the picked colour's alpha kept), marked by a thin line. The
 * listener hears each pick.
 */
public class ColorPickerView extends View {
    private static final int[] HUES = {0xFFFF0000, 0xFFFFFF00, 0xFF00FF00, 0xFF00FFFF, 0xFF0000FF, 0xFFFF00FF, 0xFFFF0000};

    private final Paint stripPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.BLACK;
    private OnColorChangedListener listener;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        markPaint.setColor(Color.WHITE);
        markPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** The width in pixels of the line that marks the picked colour. */
    public void setMarkWidth(float width) {
        markPaint.setStrokeWidth(width);
        invalidate();
    }

    /** Marks color as the picked one (without telling the listener). */
    public void setColorPicked(int color) {
        this.color = color;
        invalidate();
    }

    public int getColorPicked() {
        return color;
    }

    public void setOnColorChangedLisner(OnColorChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        stripPaint.setShader(new LinearGradient(0, 0, w, 0, HUES, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), stripPaint);
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        float x = hsv[0] / 360f * getWidth();
        canvas.drawLine(x, 0, x, getHeight(), markPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float x = Math.max(0, Math.min(getWidth(), event.getX()));
            float hue = getWidth() == 0 ? 0 : x / getWidth() * 360f;
            int picked = Color.HSVToColor(Color.alpha(color), new float[]{Math.min(hue, 359.9f), 1f, 1f});
            if (picked != color) {
                color = picked;
                invalidate();
                if (listener != null) {
                    listener.onColorChanged(picked);
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** Hears each colour the user picks. */
    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }
}
