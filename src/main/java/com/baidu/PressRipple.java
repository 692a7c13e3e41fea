package com.baidu;

import android.animation.TimeInterpolator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;

/**
 * The ripple of one press on a {@link ClickFeedbackDrawable}: grows from the start radius to
 * cover the drawable while the finger is down ({@link #enter()}), then fades out, growing to the
 * end radius ({@link #exit()}). It draws from the drawable's centre with the paint that the
 * drawable prepares and asks the drawable to redraw while it moves. {@link #visible} turns true
 * once it has faded out, which tells the drawable to drop it.
 */
public class PressRipple extends PaintedElement {

    public static final long ENTER_DURATION = 225L;
    public static final long EXIT_DURATION = 300L;

    private static final int PHASE_IDLE = 0;
    private static final int PHASE_ENTER = 1;
    private static final int PHASE_EXIT = 2;

    /** Whether the ripple stays inside the drawable's bounds. */
    public final boolean bounded;
    public int startRadius;
    public int endRadius;
    /** 0..255, multiplied into the paint's alpha. */
    public int opacity = 255;
    public TimeInterpolator enterInterpolator;
    public TimeInterpolator exitInterpolator;
    public int phase = PHASE_IDLE;
    public long exitStart;
    /** Radius and alpha factor reached when the exit began. */
    public float exitFromRadius;
    public float exitFromAlpha = 1f;
    private final Path clipPath = new Path();
    private final RectF clipRect = new RectF();

    public PressRipple(ClickFeedbackDrawable owner, boolean bounded) {
        super(owner);
        this.bounded = bounded;
    }

    public void setStartRadius(int startRadius) {
        this.startRadius = startRadius;
    }

    public void setEndRadius(int endRadius) {
        this.endRadius = endRadius;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public void setEnterInterpolator(TimeInterpolator interpolator) {
        this.enterInterpolator = interpolator;
    }

    public void setExitInterpolator(TimeInterpolator interpolator) {
        this.exitInterpolator = interpolator;
    }

    /** Starts growing. */
    public void enter() {
        phase = PHASE_ENTER;
        timestamp = SystemClock.uptimeMillis();
        visible = false;
        owner.invalidateNow(false);
    }

    /** Starts fading out from where it is. */
    public void exit() {
        long now = SystemClock.uptimeMillis();
        exitFromRadius = currentEnterRadius(now);
        exitFromAlpha = 1f;
        exitStart = now;
        phase = PHASE_EXIT;
        owner.invalidateNow(false);
    }

    /** Ends at once: the ripple is done and will be dropped. */
    @Override
    public void onStart() {
        phase = PHASE_IDLE;
        visible = true;
    }

    /** Back to the start, not yet drawn. */
    @Override
    public void onReset() {
        phase = PHASE_IDLE;
        visible = false;
        timestamp = 0;
        exitStart = 0;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        drawRipple(canvas, paint, null);
    }

    /** Draws clipped to the drawable's rounded rectangle; only the flagged corners are round. */
    @Override
    public void drawWithFlags(Canvas canvas, Paint paint, int cornerRadius, boolean topLeft, boolean topRight,
                              boolean bottomLeft, boolean bottomRight) {
        Rect b = owner.getBounds();
        clipRect.set(b);
        float r = cornerRadius;
        float[] radii = {
                topLeft ? r : 0f, topLeft ? r : 0f,
                topRight ? r : 0f, topRight ? r : 0f,
                bottomRight ? r : 0f, bottomRight ? r : 0f,
                bottomLeft ? r : 0f, bottomLeft ? r : 0f};
        clipPath.reset();
        clipPath.addRoundRect(clipRect, radii, Path.Direction.CW);
        drawRipple(canvas, paint, clipPath);
    }

    private void drawRipple(Canvas canvas, Paint paint, Path clip) {
        if (phase == PHASE_IDLE || visible) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        float radius;
        float alphaFactor;
        boolean animating;
        if (phase == PHASE_ENTER) {
            radius = currentEnterRadius(now);
            alphaFactor = 1f;
            animating = now - timestamp < ENTER_DURATION;
        } else {
            float t = Math.min(1f, (now - exitStart) / (float) EXIT_DURATION);
            float f = exitInterpolator != null ? exitInterpolator.getInterpolation(t) : t;
            float target = endRadius > 0 ? endRadius : maxRadius();
            radius = exitFromRadius + (Math.max(target, exitFromRadius) - exitFromRadius) * f;
            alphaFactor = exitFromAlpha * (1f - f);
            animating = t < 1f;
            if (!animating) {
                visible = true;
            }
        }
        if (alphaFactor > 0f && radius > 0f) {
            Rect b = owner.getBounds();
            int oldAlpha = paint.getAlpha();
            paint.setAlpha(Math.round(oldAlpha * (opacity / 255f) * alphaFactor));
            int save = canvas.save();
            if (clip != null) {
                canvas.clipPath(clip);
            } else if (bounded) {
                canvas.clipRect(b);
            }
            canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), radius, paint);
            canvas.restoreToCount(save);
            paint.setAlpha(oldAlpha);
        }
        if (animating) {
            owner.invalidateNow(false);
        }
    }

    private float currentEnterRadius(long now) {
        float t = timestamp == 0 ? 1f : Math.min(1f, (now - timestamp) / (float) ENTER_DURATION);
        float f = enterInterpolator != null ? enterInterpolator.getInterpolation(t) : t;
        return startRadius + (maxRadius() - startRadius) * f;
    }

    /** Half the diagonal of the drawable: the radius that covers it from its centre. */
    private float maxRadius() {
        Rect b = owner.getBounds();
        return (float) Math.hypot(b.width(), b.height()) / 2f;
    }
}
