package com.baidu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

import com.torviria.widget.vclickdrawable.VListItemSelectorDrawable;

/**
 * The press fill of a {@link VListItemSelectorDrawable}: on press it fades in from the start alpha
 * to the drawable's press alpha, on release it fades out to the end alpha and is finished. Without
 * animation both steps happen at once.
 */
public class HighlightLayer extends SelectorLayer {
    /** Length of a fade, in milliseconds. */
    public static final long DURATION = 250L;

    public final VListItemSelectorDrawable owner;
    public final boolean animate;
    public int startValue;
    public int endValue;
    public long delay;
    public TimeInterpolator enterInterpolator;
    public TimeInterpolator exitInterpolator;
    public ValueAnimator animator;
    public int alpha;
    public boolean exiting;
    public boolean finished;

    public HighlightLayer(VListItemSelectorDrawable owner, boolean animate) {
        this.owner = owner;
        this.animate = animate;
        onBoundsChange();
    }

    public void setStartValue(int startValue) {
        this.startValue = startValue;
    }

    public void setEndValue(int endValue) {
        this.endValue = endValue;
    }

    public void setDelay(int delay) {
        this.delay = Math.max(0, delay);
    }

    public void setEnterInterpolator(TimeInterpolator interpolator) {
        this.enterInterpolator = interpolator;
    }

    public void setExitInterpolator(TimeInterpolator interpolator) {
        this.exitInterpolator = interpolator;
    }

    /** Gets ready for a new press: shown at the start alpha, not finished. */
    public void setupEnter() {
        cancelAnimator();
        exiting = false;
        finished = false;
        alpha = startValue;
    }

    /** Fades in to the press alpha. */
    public void startEnter() {
        fadeTo(owner.getPressAlpha(), enterInterpolator, false);
    }

    /** Fades out to the end alpha; the layer is finished afterwards. */
    public void startExit() {
        exiting = true;
        fadeTo(endValue, exitInterpolator, true);
    }

    private void fadeTo(int target, TimeInterpolator interpolator, final boolean finishAtEnd) {
        cancelAnimator();
        if (!animate) {
            alpha = target;
            finished = finishAtEnd;
            owner.invalidateSelf();
            return;
        }
        animator = ValueAnimator.ofInt(alpha, target);
        animator.setDuration(DURATION);
        animator.setStartDelay(delay);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        animator.addUpdateListener(animation -> {
            alpha = (Integer) animation.getAnimatedValue();
            owner.invalidateSelf();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (finishAtEnd) {
                    finished = true;
                    owner.invalidateSelf();
                }
            }
        });
        animator.start();
    }

    private void cancelAnimator() {
        if (animator != null) {
            ValueAnimator running = animator;
            animator = null;
            running.removeAllListeners();
            running.cancel();
        }
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public boolean isFinished() {
        return finished;
    }

    @Override
    public void end() {
        cancelAnimator();
        alpha = exiting ? endValue : alpha;
        finished = true;
    }

    @Override
    public void onBoundsChange() {
        bounds.set(owner.getBounds());
    }
}
