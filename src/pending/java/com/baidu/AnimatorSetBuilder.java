/*
 * Groups ViewAnimations and starts them together with a shared start delay, interpolator and
 * listener. Every setter and add is ignored while started. started clears through cancel, or when
 * every animation has reported onViewDetached. The inner adapter turns the first update into one
 * start notice and the last detach into one end notice, both with a null view.
 */
package com.baidu;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Iterator;

public class AnimatorSetBuilder {
    public final ArrayList<ViewAnimation> animators = new ArrayList();
    public Interpolator interpolator;
    /**
     * Installed on each animation only when a listener is set; it counts detaches against the
     * number of animations.
     */
    public final ViewAnimationListenerAdapter animatorListener = new ViewAnimationListenerAdapter() {
        int endedCount;
        boolean startNotified;

        {
            this.endedCount = 0;
            this.startNotified = false;
        }

        public void reset() {
            this.endedCount = 0;
            this.startNotified = false;
            AnimatorSetBuilder.this.resetState();
        }

        @Override
        public void onViewUpdated(View view) {
            if (!this.startNotified) {
                this.startNotified = true;
                if (AnimatorSetBuilder.this.listener != null) {
                    AnimatorSetBuilder.this.listener.onViewUpdated(null);
                }
            }
        }

        @Override
        public void onViewDetached(View view) {
            this.endedCount++;
            // With three animations the third detach notifies the listener and resets, so the set
            // can be started again.
            if (this.endedCount == AnimatorSetBuilder.this.animators.size()) {
                if (AnimatorSetBuilder.this.listener != null) {
                    AnimatorSetBuilder.this.listener.onViewDetached(null);
                }
                reset();
            }
        }
    };
    /**
     * -1 means keep each animation's own delay; start() applies only values of zero or more.
     */
    public long startDelay = -1;
    public boolean started = false;
    public ViewAnimationListener listener = null;

    public AnimatorSetBuilder addAnimator(ViewAnimation animation) {
        if (!this.started) {
            this.animators.add(animation);
        }
        return this;
    }

    public void resetState() {
        this.started = false;
    }

    /**
     * The second animation is delayed by the first one's duration, e.g. 300 ms, but a set-wide
     * delay of zero or more applied in start() overrides that.
     */
    public AnimatorSetBuilder addSequence(ViewAnimation first, ViewAnimation second) {
        if (!this.started) {
            this.animators.add(first);
            second.setStartDelay(first.getDuration());
            this.animators.add(second);
        }
        return this;
    }

    public void cancel() {
        if (this.started) {
            Iterator<ViewAnimation> it = this.animators.iterator();
            while (it.hasNext()) {
                it.next().cancel();
            }
            // The animations are cancelled but the adapter's detach count is left as it is.
            this.started = false;
        }
    }

    public void start() {
        if (!this.started) {
            for (ViewAnimation animation : this.animators) {
                if (this.startDelay >= 0) {
                    animation.setStartDelay(this.startDelay);
                }
                if (this.interpolator != null) {
                    animation.setInterpolator(this.interpolator);
                }
                if (this.listener != null) {
                    animation.setListener(this.animatorListener);
                }
                animation.start();
            }
            this.started = true;
        }
    }

    public AnimatorSetBuilder setListener(ViewAnimationListener listener) {
        if (!this.started) {
            this.listener = listener;
        }
        return this;
    }

    public AnimatorSetBuilder setStartDelay(long delay) {
        if (!this.started) {
            this.startDelay = delay;
        }
        return this;
    }

    public AnimatorSetBuilder setInterpolator(Interpolator interpolator) {
        if (!this.started) {
            this.interpolator = interpolator;
        }
        return this;
    }
}
