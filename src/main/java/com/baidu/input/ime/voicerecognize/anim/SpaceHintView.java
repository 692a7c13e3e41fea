package com.baidu.input.ime.voicerecognize.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The breathing circle of the space-key voice hint (layout voice_space_hint, id breath_image): it
 * pulses in size and opacity a few times and then tells its caller that the breathing is over.
 */
public class SpaceHintView extends ImageView {
    /** Length of one half breath (in or out), in milliseconds. */
    private static final long HALF_BREATH_MS = 500L;
    /** Extra half breaths after the first: three full breaths in all. */
    private static final int REPEATS = 5;

    private ObjectAnimator breathAnimator;

    public SpaceHintView(Context context) {
        super(context);
    }

    public SpaceHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpaceHintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts the breathing; {@code onEnd} runs when it has played out, and not when it is cancelled
     * through {@link #cancelBreathAnimation()}. A breathing already running is cancelled first.
     */
    public void startBreathAnimation(final Runnable onEnd) {
        cancelBreathAnimation();
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat("scaleX", 1f, 0.8f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 0.8f),
                PropertyValuesHolder.ofFloat("alpha", 1f, 0.6f));
        animator.setDuration(HALF_BREATH_MS);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(REPEATS);
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (breathAnimator == animation) {
                    breathAnimator = null;
                }
                if (!cancelled && onEnd != null) {
                    onEnd.run();
                }
            }
        });
        breathAnimator = animator;
        animator.start();
    }

    /** Stops the breathing without running its end callback and restores the circle's size. */
    public void cancelBreathAnimation() {
        ObjectAnimator animator = breathAnimator;
        breathAnimator = null;
        if (animator != null) {
            animator.cancel();
            setScaleX(1f);
            setScaleY(1f);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelBreathAnimation();
        super.onDetachedFromWindow();
    }
}
