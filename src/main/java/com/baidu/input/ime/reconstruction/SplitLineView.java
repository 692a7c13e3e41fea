package com.baidu.input.ime.reconstruction;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * The thin line between the candidate bar and a panel opened under it, with a small arrow in its
 * middle pointing up at the bar. Below the line the view is filled with the panel's background, so
 * the arrow looks cut out of the panel.
 */
public class SplitLineView extends View {
    private static final float ARROW_HEIGHT_DP = 6f;
    private static final float ARROW_HALF_WIDTH_DP = 8f;

    private final boolean showArrow;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final int arrowHeight;
    private final int arrowHalfWidth;

    public SplitLineView(Context context, int backgroundColor, int lineColor) {
        this(context, true, backgroundColor, lineColor);
    }

    public SplitLineView(Context context, boolean showArrow, int backgroundColor, int lineColor) {
        super(context);
        this.showArrow = showArrow;
        float density = context.getResources().getDisplayMetrics().density;
        arrowHeight = Math.round(ARROW_HEIGHT_DP * density);
        arrowHalfWidth = Math.round(ARROW_HALF_WIDTH_DP * density);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(backgroundColor);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(Math.max(1f, density / 2f));
        linePaint.setColor(lineColor);
    }

    /** The height that the view needs: the arrow's height. */
    public int getArrowHeight() {
        return arrowHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int bottom = getHeight();
        float center = width / 2f;
        path.reset();
        path.moveTo(0, bottom);
        if (showArrow) {
            path.lineTo(center - arrowHalfWidth, bottom);
            path.lineTo(center, bottom - arrowHeight);
            path.lineTo(center + arrowHalfWidth, bottom);
        }
        path.lineTo(width, bottom);
        canvas.drawPath(path, linePaint);
        path.close();
        canvas.drawPath(path, fillPaint);
    }

    /** Detaches the view from its parent when the panel goes away. */
    public void onDestroy() {
        if (getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) getParent()).removeView(this);
        }
    }
}
