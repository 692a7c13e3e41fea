/*
 * Animates a progress indicator through two ObjectAnimators that drive the ANIMATION_FRACTION
 * property. start creates the animators if needed, resets the colors and runs a one-second loop
 * from 0 to 1 that moves to the next indicator color on each repeat. Every fraction update moves
 * the two positions entries, refreshes the colors when a new cycle has begun, and invalidates the
 * drawable. animateToEnd stops the loop and runs the end animator from the current fraction to 1,
 * after which the registered end callback is told.
 */
package com.baidu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Property;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Arrays;

public final class AnimatedProgressDrawable extends BaseDrawable {
    /**
     * Links both animators to getAnimationFraction and setAnimationFraction; it is built in the
     * static block.
     */
    public static final Property<AnimatedProgressDrawable, Float> ANIMATION_FRACTION;
    public ObjectAnimator cycleAnimator;
    public final ArcConfig spec;

    public int colorIndex = 0;
    /**
     * Holds the current animation fraction, from 0 to 1, as written by the animators.
     */
    public float viewBottom;
    public ObjectAnimator endAnimator;
    /**
     * Set on each loop repeat and cleared by updateColors, so the colors array is refilled once
     * per cycle rather than on every frame.
     */
    public boolean colorsDirty;
    public IndicatorAnimatable.AnimationEndCallback animationEndListener = null;

    @SuppressLint({"RestrictedApi"})
    public AnimatedProgressDrawable(Context context, ArcConfig arcConfig) {
        super(1);
        this.spec = arcConfig;
    }

    public final void initAnimators() {
        AppMethodBeat.i(116835);
        // Created lazily; later start calls reuse the same animators.
        if (this.cycleAnimator == null) {
            this.cycleAnimator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, 0.0f, 1.0f);
            this.cycleAnimator.setDuration(1000L);
            // A null interpolator gives linear timing, so the fraction grows evenly across the
            // second.
            this.cycleAnimator.setInterpolator(null);
            // A repeat count of -1 repeats without end; only cancel stops this loop.
            this.cycleAnimator.setRepeatCount(-1);
            this.cycleAnimator.addListener(new AnimatorListenerAdapter() {
                @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
                public void onAnimationRepeat(Animator animator) {
                    AppMethodBeat.i(113999);
                    super.onAnimationRepeat(animator);
                    AnimatedProgressDrawable animatedProgressDrawable = AnimatedProgressDrawable.this;
                    // indicatorColors must not be empty, since its length is the divisor. With
                    // three colors the index runs 0, 1, 2, 0.
                    animatedProgressDrawable.colorIndex = (animatedProgressDrawable.colorIndex + 1) % AnimatedProgressDrawable.this.spec.indicatorColors.length;
                    AnimatedProgressDrawable.this.colorsDirty = true;
                    AppMethodBeat.o(113999);
                }
            });
        }
        if (this.endAnimator == null) {
            // The start value given here is replaced by the current fraction each time
            // animateToEnd runs.
            this.endAnimator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, 1.0f);
            this.endAnimator.setDuration(1000L);
            this.endAnimator.setInterpolator(null);
            this.endAnimator.addListener(new AnimatorListenerAdapter() {
                @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
                public void onAnimationEnd(Animator animator) {
                    AppMethodBeat.i(114635);
                    super.onAnimationEnd(animator);
                    AnimatedProgressDrawable.this.cancelAnimators();
                    if (AnimatedProgressDrawable.this.animationEndListener != null) {
                        AnimatedProgressDrawable.this.animationEndListener.onEnd(AnimatedProgressDrawable.this.drawable);
                    }
                    AppMethodBeat.o(114635);
                }
            });
        }
        AppMethodBeat.o(116835);
    }

    public void resetColors() {
        AppMethodBeat.i(116889);
        this.colorIndex = 0;
        // Only the first slot is set here; the whole array is refilled when the next repeat marks
        // the colors dirty. Alpha comes from the drawable.
        colors[0] = ColorUtils5.applyAlpha(this.spec.indicatorColors[0], this.drawable.getAlpha());
        AppMethodBeat.o(116889);
    }

    public final float getAnimationFraction() {
        return this.viewBottom;
    }

    @Override // com.baidu.BaseDrawable
    public void start() {
        AppMethodBeat.i(116823);
        initAnimators();
        // Colors are reset before the loop starts, so its first frames use the first indicator
        // color.
        resetColors();
        this.cycleAnimator.start();
        AppMethodBeat.o(116823);
    }

    @Override // com.baidu.BaseDrawable
    public void cancelAnimators() {
        // Cancels only the loop; a running end animator is left to finish.
        AppMethodBeat.i(116841);
        ObjectAnimator objectAnimator = this.cycleAnimator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        AppMethodBeat.o(116841);
    }

    public final void updateColors() {
        AppMethodBeat.i(116881);
        if (this.colorsDirty) {
            Arrays.fill(colors, ColorUtils5.applyAlpha(this.spec.indicatorColors[this.colorIndex], this.drawable.getAlpha()));
            this.colorsDirty = false;
        }
        AppMethodBeat.o(116881);
    }

    @Override // com.baidu.BaseDrawable
    public void resetAnimation() {
        AppMethodBeat.i(116864);
        resetColors();
        AppMethodBeat.o(116864);
    }

    @Override // com.baidu.BaseDrawable
    public void animateToEnd() {
        AppMethodBeat.i(116857);
        ObjectAnimator objectAnimator = this.endAnimator;
        // Returns when start has never created the animators or when the end run is already going,
        // so repeated calls do not restart it.
        if (objectAnimator == null || objectAnimator.isRunning()) {
            AppMethodBeat.o(116857);
            return;
        }
        cancelAnimators();
        // When the drawable is hidden, the loop stops but no end run starts, so the end callback
        // is not called.
        if (this.drawable.isVisible()) {
            this.endAnimator.setFloatValues(this.viewBottom, 1.0f);
            // The duration scales with the distance left, keeping the loop's speed: at fraction
            // 0.25 it is 750 ms, and at 1.0 it is 0.
            this.endAnimator.setDuration((long) ((1.0f - this.viewBottom) * 1000.0f));
            this.endAnimator.start();
        }
        AppMethodBeat.o(116857);
    }

    public final void setOffsets(float f) {
        for (int i = 0; i < 2; i++) {
            // Both entries get the same value, for example 2.5 at fraction 0.5.
            positions[i] = 2.0f + f;
        }
    }

    public void setAnimationFraction(float f) {
        AppMethodBeat.i(116894);
        // Stored first because setOffsets reads it; invalidation comes last, so the next draw sees
        // the new positions and colors.
        this.viewBottom = f;
        setOffsets(this.viewBottom);
        updateColors();
        this.drawable.invalidateSelf();
        AppMethodBeat.o(116894);
    }

    @Override // com.baidu.BaseDrawable
    public void registerCallback(IndicatorAnimatable.AnimationEndCallback callback) {
        // Only one callback is held; registering another replaces it.
        this.animationEndListener = callback;
    }

    @Override // com.baidu.BaseDrawable
    public void unregisterCallback() {
        this.animationEndListener = null;
    }

    static {
        AppMethodBeat.i(116906);
        ANIMATION_FRACTION = new Property<AnimatedProgressDrawable, Float>(Float.class, "animationFraction") {
            @Override // android.util.Property
            public Float get(AnimatedProgressDrawable animatedProgressDrawable) {
                AppMethodBeat.i(114672);
                Float valueOf = Float.valueOf(animatedProgressDrawable.getAnimationFraction());
                AppMethodBeat.o(114672);
                return valueOf;
            }

            @Override // android.util.Property
            public void set(AnimatedProgressDrawable animatedProgressDrawable, Float f) {
                AppMethodBeat.i(114673);
                animatedProgressDrawable.setAnimationFraction(f.floatValue());
                AppMethodBeat.o(114673);
            }
        };
        AppMethodBeat.o(116906);
    }
}
