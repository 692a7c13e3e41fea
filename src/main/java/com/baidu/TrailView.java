package com.baidu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * The view of the input window that draws the glide trail of the keyboard (the ring of points the
 * touch view keeps in {@link AbstractImeTouchView#trailPoints}) over the keys. The floating
 * keyboard asks it to update after it moved or was toggled, with the number of trail points not
 * drawn yet ({@code ImeSettings.getTrailCount()}).
 */
public class TrailView extends View {
    private final Paint paint = new Paint();
    /** How many of the newest trail points this view draws. */
    private int count;

    public TrailView(Context context) {
        super(context);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Takes the number of trail points to draw; with redraw the view draws again now.
     */
    public void updateTrail(int count, boolean redraw) {
        this.count = Math.max(0, count);
        if (redraw) {
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int[] points = AbstractImeTouchView.trailPoints;
        int capacity = AbstractImeTouchView.trailCapacity;
        int n = Math.min(count, Math.min(AbstractImeTouchView.trailCount, capacity));
        if (points == null || capacity <= 0 || n < 2 || AbstractImeTouchView.trailColor == 0) {
            return;
        }
        paint.setColor(AbstractImeTouchView.trailColor);
        paint.setStrokeWidth(capacity);
        // Walks the ring backwards from the newest point, as the touch view draws it.
        int index = AbstractImeTouchView.trailIndex << 1;
        for (int i = 1; i < n; i++) {
            int prev = index - 2;
            if (prev < 0) {
                prev += capacity << 1;
            }
            if (prev + 1 >= points.length || index + 1 >= points.length) {
                return;
            }
            canvas.drawLine(points[index], points[index + 1], points[prev], points[prev + 1], paint);
            index = prev;
        }
    }
}
