package com.baidu;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A round loading spinner: an arc that turns and grows and shrinks while it runs, in the first of
 * its scheme colours. Sizes are given in dp ({@link #setSizeParameters}); the spinner draws in the
 * middle of its bounds and redraws its parent view as it turns. The arrow head of the original
 * design is not drawn.
 */
public class LoadingDrawable extends Drawable implements Animatable {
    /** Length of one turn, in milliseconds. */
    public static final long DURATION = 1332L;

    public final View parent;
    public final float density;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF arcBounds = new RectF();
    public int[] colors = new int[]{0xFF000000};
    public double width;
    public double height;
    public double centerRadius;
    public float strokeWidth;
    public boolean showArrow;
    public float progress;
    public ValueAnimator animator;

    public LoadingDrawable(Context context, View parent) {
        this.parent = parent;
        this.density = context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        setSizeParameters(40, 40, 8.75, 2.5, 10, 5);
    }

    /**
     * Sets the spinner's size in dp: the whole width and height, the radius of the arc's centre
     * line and the stroke width. The arrow sizes are taken for the design's sake and not drawn.
     */
    public void setSizeParameters(double progressCircleWidth, double progressCircleHeight, double centerRadius,
            double strokeWidth, float arrowWidth, float arrowHeight) {
        this.width = progressCircleWidth * density;
        this.height = progressCircleHeight * density;
        this.centerRadius = centerRadius * density;
        this.strokeWidth = (float) (strokeWidth * density);
        paint.setStrokeWidth(this.strokeWidth);
        invalidateSelf();
    }

    /** The colours of the spinner; the first one is drawn. */
    public void setColorSchemeColors(int... colors) {
        if (colors != null && colors.length > 0) {
            this.colors = colors;
            invalidateSelf();
        }
    }

    /** Same as {@link #setColorSchemeColors(int...)}. */
    public void setColors(int[] colors) {
        setColorSchemeColors(colors);
    }

    /** Whether the arrow head would show; kept, but no arrow is drawn. */
    public void showArrow(boolean show) {
        this.showArrow = show;
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) width;
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) height;
    }

    @Override
    public void draw(Canvas canvas) {
        float cx = getBounds().exactCenterX();
        float cy = getBounds().exactCenterY();
        float r = (float) centerRadius;
        if (r <= 0) {
            r = Math.min(getBounds().width(), getBounds().height()) / 2f - strokeWidth;
        }
        if (r <= 0) {
            return;
        }
        arcBounds.set(cx - r, cy - r, cx + r, cy + r);
        int alpha = paint.getAlpha();
        paint.setColor(colors[0]);
        paint.setAlpha(alpha);
        // The arc sweeps between 20 and 270 degrees and back within a turn while it rotates.
        float phase = progress < 0.5f ? progress * 2f : (1f - progress) * 2f;
        float sweep = 20f + 250f * phase;
        float start = 360f * progress * 2f - 90f;
        canvas.drawArc(arcBounds, start, sweep, false, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return paint.getAlpha();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        if (animator != null && animator.isRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            progress = (Float) animation.getAnimatedValue();
            invalidateSelf();
            if (parent != null) {
                parent.invalidate();
            }
        });
        animator.start();
    }

    @Override
    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        progress = 0f;
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }
}
