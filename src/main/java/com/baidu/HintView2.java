package com.baidu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

/**
 * The drag hint drawn by a movable floating panel (the mini map, the float edit box, the bottom
 * hint overlay): a rounded handle bar centred under the top edge of the panel's move area. It is
 * drawn by the host view's onDraw through {@link #draw}, lights up while the panel is dragged and
 * reserves {@link #getHintHeight()} pixels below the move area.
 */
public class HintView2 {
    /** Style of the mini map: a short handle in the move area. */
    public static final int STYLE_HANDLE = 1;
    /** Style of the float panels: a wider bar along the bottom of the area. */
    public static final int STYLE_BAR = 2;

    private View host;
    private final float density;
    private final int style;
    private final Rect area = new Rect();
    private final RectF barRect = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean visible = true;
    private boolean dragging;

    /**
     * @param host the view that draws this hint and is invalidated when it changes
     * @param context the input method's context, for the screen density
     * @param area the move area that the hint belongs to (copied)
     * @param style {@link #STYLE_HANDLE} or {@link #STYLE_BAR}
     */
    public HintView2(View host, Context context, Rect area, int style) {
        this.host = host;
        this.density = context != null ? context.getResources().getDisplayMetrics().density : 1f;
        this.style = style;
        if (area != null) {
            this.area.set(area);
        }
        paint.setStyle(Paint.Style.FILL);
    }

    /** Height in pixels that the hint takes below its area. */
    public int getHintHeight() {
        return (int) (12 * density);
    }

    /** Shows the hint again and redraws the host. */
    public void show() {
        visible = true;
        invalidateHost();
    }

    /** Hides the hint and redraws the host. */
    public void dismiss() {
        visible = false;
        invalidateHost();
    }

    /** Hides the hint for good and lets go of the host view. */
    public void release() {
        dismiss();
        host = null;
    }

    /** The panel starts moving: the handle is drawn highlighted. */
    public void onDragStart() {
        dragging = true;
        invalidateHost();
    }

    /** The panel stopped moving. */
    public void onDragEnd() {
        dragging = false;
        invalidateHost();
    }

    /**
     * Draws the handle for the given area.
     *
     * @param canvas the host's canvas
     * @param rect the current move area (null keeps the last one)
     * @param showHandle false draws nothing (the handle is hidden for now)
     */
    public void draw(Canvas canvas, Rect rect, boolean showHandle) {
        if (rect != null) {
            area.set(rect);
        }
        if (!visible || !showHandle || canvas == null || area.isEmpty()) {
            return;
        }
        float barHeight = 4 * density;
        float barWidth = style == STYLE_HANDLE
                ? Math.min(area.width(), 36 * density)
                : Math.min(area.width(), 72 * density);
        float cx = area.exactCenterX();
        float top = style == STYLE_HANDLE
                ? area.exactCenterY() - barHeight / 2
                : area.bottom + (getHintHeight() - barHeight) / 2;
        barRect.set(cx - barWidth / 2, top, cx + barWidth / 2, top + barHeight);
        paint.setColor(dragging ? Color.argb(0xE6, 0x41, 0x7F, 0xF9) : Color.argb(0x80, 0x80, 0x80, 0x80));
        canvas.drawRoundRect(barRect, barHeight / 2, barHeight / 2, paint);
    }

    private void invalidateHost() {
        if (host != null) {
            host.invalidate();
        }
    }
}
