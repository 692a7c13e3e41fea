/*
 * Animates a two-segment indeterminate linear progress bar. One repeating 1800 ms ObjectAnimator
 * writes a fraction from 0 to 1 through ANIMATION_FRACTION. setAnimationFraction turns that
 * fraction into a play time, computes four segment ends into coordinates, applies any pending
 * color change and invalidates the owning drawable. Each repeat moves to the next indicator color,
 * and cancel on a visible drawable lets the current cycle finish before notifying endListener.
 * pause creates the animator if needed and starts it from the first color, while start cancels it.
 */
package com.baidu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.Property;
import android.view.animation.Interpolator;

import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

import java.util.Arrays;

public final class LinearIndeterminateDrawable extends BaseAnimator<ObjectAnimator> {
    /**
     * The animator reads and writes animationFraction through this property, so every frame goes
     * through setAnimationFraction.
     */
    public static final Property<LinearIndeterminateDrawable, Float> ANIMATION_FRACTION = new Property<LinearIndeterminateDrawable, Float>(Float.class, "animationFraction") {
        @Override
        public Float get(LinearIndeterminateDrawable object) {
            return Float.valueOf(object.getAnimationFraction());
        }

        @Override
        public void set(LinearIndeterminateDrawable object, Float value) {
            object.setAnimationFraction(value.floatValue());
        }
    };
    /**
     * Offsets in the same units as the play time passed to updateSegmentBounds; index d of each
     * table goes with interpolators[d].
     */
    public static final int[] SEGMENT_END_OFFSETS = {1267, 1000, 333, 0};
    public static final int[] SEGMENT_START_OFFSETS = {533, 567, 850, 750};
    public ObjectAnimator animator;
    public float animationFraction;
    public boolean colorsDirty;
    public AnimatableDrawable.AnimationCallbacks endListener = null;
    public boolean endRequested;
    public final Interpolator[] interpolators;
    public final IndicatorSpec spec;
    public int currentColorIndex = 0;

    public LinearIndeterminateDrawable(Context context, LinearProgressIndicatorSpec spec2) {
        super(2);
        this.spec = spec2;
        // The four interpolators, ordered first-line head and tail then second-line head and tail
        // by their resource names, line up by index with the offset tables and the coordinates.
        this.interpolators = new Interpolator[]{InterpolatorLoader.loadInterpolator(context, MaterialResourceIds.linear_indeterminate_line1_head_interpolator), InterpolatorLoader.loadInterpolator(context, MaterialResourceIds.linear_indeterminate_line1_tail_interpolator), InterpolatorLoader.loadInterpolator(context, MaterialResourceIds.linear_indeterminate_line2_head_interpolator), InterpolatorLoader.loadInterpolator(context, MaterialResourceIds.linear_indeterminate_line2_tail_interpolator)};
    }

    public final float getAnimationFraction() {
        return this.animationFraction;
    }

    public void setAnimationFraction(float animationFraction2) {
        this.animationFraction = animationFraction2;
        // The fraction is scaled back to play time: 0.5 gives 900 and 1.0 gives 1800.
        updateSegmentBounds((int) (this.animationFraction * 1800.0f));
        updateColorsIfDirty();
        this.listener.invalidateSelf();
    }

    public final void ensureAnimator() {
        if (this.animator == null) {
            // Created only once; a null interpolator means linear timing, so the fraction advances
            // evenly, and a repeat count of -1 is ValueAnimator.INFINITE.
            this.animator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, new float[]{0.0f, 1.0f});
            this.animator.setDuration(1800);
            this.animator.setInterpolator(null);
            this.animator.setRepeatCount(-1);
            this.animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (LinearIndeterminateDrawable.this.endRequested) {
                        // Infinite repeat is restored after cancel set it to 0, so the next run
                        // loops again.
                        LinearIndeterminateDrawable.this.animator.setRepeatCount(-1);
                        LinearIndeterminateDrawable.this.endListener.onEnd(LinearIndeterminateDrawable.this.listener);
                        LinearIndeterminateDrawable.this.endRequested = false;
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    super.onAnimationRepeat(animation);
                    // Cycles through indicatorColors: with three colors the index goes 0, 1, 2, 0.
                    // The new color is applied on the next frame by updateColorsIfDirty.
                    LinearIndeterminateDrawable.this.currentColorIndex = (LinearIndeterminateDrawable.this.currentColorIndex + 1) % LinearIndeterminateDrawable.this.spec.indicatorColors.length;
                    LinearIndeterminateDrawable.this.colorsDirty = true;
                }
            });
        }
    }

    public final void updateColorsIfDirty() {
        if (this.colorsDirty) {
            // Fills every color slot with the current indicator color at the owner's alpha.
            Arrays.fill(this.colors, ColorAlpha.withAlpha(this.spec.indicatorColors[this.currentColorIndex], this.listener.getAlpha()));
            this.colorsDirty = false;
        }
    }

    public void resetColors() {
        this.currentColorIndex = 0;
        // Back to the first color; only the first two slots are written.
        int colorWithAlpha = ColorAlpha.withAlpha(this.spec.indicatorColors[this.currentColorIndex], this.listener.getAlpha());
        this.colors[0] = colorWithAlpha;
        this.colors[1] = colorWithAlpha;
    }

    public final void updateSegmentBounds(int playtime) {
        for (int d = 0; d < 4; d++) {
            float linearFraction = computeRatio(playtime, SEGMENT_END_OFFSETS[d], SEGMENT_START_OFFSETS[d]);
            // computeRatio turns the play time and index d's offsets into a linear fraction, that
            // index's interpolator shapes it, and the result is clamped to the range 0 to 1.
            this.coordinates[d] = Math.max(0.0f, Math.min(1.0f, this.interpolators[d].getInterpolation(linearFraction)));
        }
    }

    @Override
    public void onUpdate(AnimatableDrawable.AnimationCallbacks callback) {
        this.endListener = callback;
    }

    @Override
    public void start() {
        if (this.animator != null) {
            this.animator.cancel();
        }
    }

    @Override
    public void stop() {
        resetColors();
    }

    @Override
    public void cancel() {
        // When visible, the repeat count drops to 0, so the running cycle ends normally and
        // onAnimationEnd calls endListener, which must already be set through onUpdate; when
        // hidden, the animator is cancelled at once without notifying it.
        if (this.listener.isVisible()) {
            this.endRequested = true;
            this.animator.setRepeatCount(0);
            return;
        }
        start();
    }

    @Override
    public void pause() {
        ensureAnimator();
        // Colors are reset before starting, so each run begins with the first indicator color.
        resetColors();
        this.animator.start();
    }

    @Override
    public void resume() {
        this.endListener = null;
    }
}
