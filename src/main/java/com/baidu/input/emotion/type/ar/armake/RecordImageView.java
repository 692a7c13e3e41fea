package com.baidu.input.emotion.type.ar.armake;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The full-screen maker's record button: while recording ({@link #start()}) a ring of the ring
 * colour fills round it, one turn in ten seconds.
 */
public class RecordImageView extends AppCompatImageView {
    public static final long TURN_MILLIS = 10_000L;

    public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF ringBounds = new RectF();
    public ValueAnimator animator;
    public float sweep;

    public RecordImageView(Context context) {
        this(context, null);
    }

    public RecordImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    public void setRingColor(int color) {
        ringPaint.setColor(color);
        invalidate();
    }

    public void start() {
        stop();
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(TURN_MILLIS);
        animator.addUpdateListener(a -> {
            sweep = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        sweep = 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (sweep > 0f) {
            float inset = ringPaint.getStrokeWidth() / 2;
            ringBounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
            canvas.drawArc(ringBounds, -90f, sweep, false, ringPaint);
        }
    }
}
