/*
 * Callers add animations, call start to mark them running and fire their start listeners, then
 * pass each frame's timestamp to update, which returns true once no running animation is left
 * unfinished. For each running animation, update turns the elapsed milliseconds into a raw
 * position f, counted from startValue in units of endValue. It then passes f to
 * hasIterationChanged, computeProgress and isFinished, which read repeatMode and repeatCount to
 * detect pass boundaries, choose the direction of each pass and decide the end. Listeners receive
 * the value shaped by the animation's interpolator.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Drives a list of ValueAnimation objects from frame timestamps in nanoseconds, keeping its own clock in
 * whole milliseconds.
 */
public class AnimationTimeline {
    public ArrayList<ValueAnimation> animations;
    /**
     * Milliseconds counted since the first update call; start does not reset it, so each
     * animation's startValue is measured against this clock.
     */
    public long elapsedTime;
    public SlotController host;
    /**
     * Nanosecond timestamp of the last whole millisecond counted, or 0 before the first update; 0
     * is the marker, so a first timestamp of exactly 0 makes the next call start over.
     */
    public long lastFrameTime;
    /**
     * Set in this class only by copy, to the timeline it was copied from.
     */
    public AnimationTimeline parent;

    public AnimationTimeline(SlotController slotController) {
        AppMethodBeat.i(88994);
        this.animations = new ArrayList<>();
        this.lastFrameTime = 0L;
        this.elapsedTime = 0L;
        this.parent = null;
        this.host = null;
        this.host = slotController;
        AppMethodBeat.o(88994);
    }

    public boolean update(long j) {
        AppMethodBeat.i(88995);
        int i = 0;
        if (this.lastFrameTime != 0) {
            // nanoseconds to milliseconds
            i = (int) ((j - this.lastFrameTime) / 1.0E6);
            // The cast truncates each frame, so 16,666,667 ns counts as 16 ms, and the leftover
            // nanoseconds stay behind in lastFrameTime so they count on a later frame.
            this.elapsedTime += i;
        }
        // Example: last at 1,000,000 ns and j at 17,666,667 ns give i = 16, and last becomes
        // 17,000,000, not j.
        this.lastFrameTime = this.lastFrameTime != 0 ? this.lastFrameTime + i * 1000000L : j;
        // Stays true only if every running animation finishes on this frame; an empty list, or one
        // with nothing running, also returns true.
        boolean z2 = true;
        Iterator<ValueAnimation> it = this.animations.iterator();
        while (it.hasNext()) {
            ValueAnimation next = it.next();
            if (next.running) {
                // Example: startValue 100, endValue 400 and elapsedTime 300 give f = 0.5; at 900,
                // f = 2.0, the end of a second pass. The division is in float, so an endValue of 0
                // yields Infinity after the start, or NaN exactly at it.
                float f = this.elapsedTime < next.startValue ? 0.0f : (this.elapsedTime - next.startValue) * 1.0f / next.endValue;
                // Because of the &&, hasIterationChanged, which also stores f into progress, runs
                // only for animations that have a cancel listener.
                if (next.cancelListener != null && hasIterationChanged(next, f)) {
                    next.cancelListener.onCancel();
                }
                // A progress listener takes precedence; the update listener is called only when
                // none is set, and it also gets this frame's step i in milliseconds.
                if (next.progressListener != null) {
                    next.progressListener.onProgress(next.interpolator.getInterpolation(computeProgress(next, f)));
                } else if (next.updateListener != null) {
                    next.updateListener.onUpdate(next.interpolator.getInterpolation(computeProgress(next, f)), i);
                }
                // A finished animation stops running but stays in the list, so a later start runs
                // it again.
                if (isFinished(next, f)) {
                    next.running = false;
                    if (next.endListener != null) {
                        next.endListener.onEnd();
                    }
                } else {
                    z2 = false;
                }
            }
        }
        AppMethodBeat.o(88995);
        return z2;
    }

    /**
     * Nulls and animations already present (by equals) are ignored, so each appears at most once.
     */
    public void addAnimation(ValueAnimation task2) {
        AppMethodBeat.i(88996);
        if (task2 != null) {
            if (this.animations.contains(task2)) {
                AppMethodBeat.o(88996);
                return;
            }
            this.animations.add(task2);
        }
        AppMethodBeat.o(88996);
    }

    public void removeAnimation(ValueAnimation task2) {
        AppMethodBeat.i(88997);
        if (task2 != null) {
            this.animations.remove(task2);
        }
        AppMethodBeat.o(88997);
    }

    /**
     * Resets progress to 0 for every animation, running or not, but leaves elapsedTime and
     * lastFrameTime as they are.
     */
    public void start() {
        AppMethodBeat.i(88998);
        Iterator<ValueAnimation> it = this.animations.iterator();
        while (it.hasNext()) {
            ValueAnimation next = it.next();
            next.running = true;
            next.progress = 0.0f;
            if (next.startListener != null) {
                next.startListener.onStart();
            }
        }
        AppMethodBeat.o(88998);
    }

    /**
     * A repeatMode of -1 never ends; any other value of 0 or less ends at f = 1; a positive
     * repeatMode ends once f reaches it, so repeatMode 3 runs until f = 3.0.
     */
    public final boolean isFinished(ValueAnimation task2, float f) {
        if (f < 1.0f) {
            return false;
        }
        if (task2.repeatMode <= 0) {
            if (task2.repeatMode != -1) {
                return true;
            }
            return false;
        }
        if (f >= task2.repeatMode) {
            return true;
        }
        return false;
    }

    /**
     * Past 1.0, a non-repeating animation holds at 1. With repeatCount 1 each pass restarts from 0
     * (f = 2.25 gives 0.25). Otherwise odd passes are mirrored (f = 1.25 gives 0.75), so at whole
     * numbers the result alternates: f = 2.0 gives 0 and f = 3.0 gives 1.
     */
    public final float computeProgress(ValueAnimation task2, float f) {
        float f2;
        AppMethodBeat.i(88999);
        if (f <= 1.0f) {
            AppMethodBeat.o(88999);
            return f;
        }
        if (task2.repeatMode <= 0 && task2.repeatMode != -1) {
            AppMethodBeat.o(88999);
            return 1.0f;
        }
        if (task2.repeatCount == 1) {
            f2 = f - (float) Math.floor(f);
        } else if (((int) Math.floor(f)) % 2 != 0) {
            // odd passes run backwards
            f2 = 1.0f - (f - ((float) Math.floor(f)));
        } else {
            f2 = f - (float) Math.floor(f);
        }
        AppMethodBeat.o(88999);
        return f2;
    }

    /**
     * Otherwise it compares whole-pass counts and stores f: progress 0.9 followed by f = 1.1
     * returns true, and a next call with 1.3 returns false.
     */
    public final boolean hasIterationChanged(ValueAnimation task2, float f) {
        AppMethodBeat.i(89000);
        if (task2.repeatMode <= 0 && task2.repeatMode != -1) {
            AppMethodBeat.o(89000);
            return false;
        }
        float floor = (float) Math.floor(task2.progress);
        float floor2 = (float) Math.floor(f);
        task2.progress = f;
        boolean z = floor != floor2;
        AppMethodBeat.o(89000);
        return z;
    }

    public AnimationTimeline getParent() {
        return this.parent;
    }

    public SlotController getHost() {
        return this.host;
    }

    /**
     * The copy holds the same ValueAnimation objects, so changes to running or progress show in both. Its
     * clock starts at zero.
     */
    public AnimationTimeline copy() {
        AppMethodBeat.i(89001);
        AnimationTimeline animationTimeline = new AnimationTimeline(this.host);
        // addAll copies the references, so adding or removing in one list leaves the other
        // unchanged.
        animationTimeline.animations.addAll(this.animations);
        animationTimeline.parent = this;
        AppMethodBeat.o(89001);
        return animationTimeline;
    }
}
