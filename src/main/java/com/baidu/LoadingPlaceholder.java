package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * What the keyboard's container shows while the keyboard view is not ready yet: the panel's
 * background, plain, in the day or night colour ({@link PanelBase#applyNightTheme}). It takes
 * every touch, so nothing reaches the keys before they show.
 */
public class LoadingPlaceholder extends PanelBase {
    /** The background while no panel colour is set (day mode): a light grey. */
    private static final int DEFAULT_COLOR = 0xFFECEEF1;

    private final Paint paint = new Paint();
    private int width;
    private int height;

    @Override
    public void layout(int left, int top, int right, int bottom) {
        width = right - left;
        height = bottom - top;
    }

    @Override
    public void onLayoutChanged(boolean changed, int left, int top, int right, int bottom) {
        layout(left, top, right, bottom);
    }

    /** The placeholder keeps the layout of the keyboard it stands for. */
    @Override
    public int getLayoutMode() {
        return 0;
    }

    /** 0: the placeholder shows (it has nothing of its own to switch between). */
    @Override
    public int getDisplayState() {
        return 0;
    }

    @Override
    public void onDraw(Canvas canvas) {
        paint.setColor(panelColor == -1 ? DEFAULT_COLOR : panelColor);
        if (width > 0 && height > 0) {
            canvas.drawRect(0, 0, width, height, paint);
        } else {
            canvas.drawPaint(paint);
        }
    }

    @Override
    public void drawOverlay(Canvas canvas) {
    }
}
