/*
 * Animates one float from a start value to an end value over a duration in milliseconds. start
 * records the elapsedRealtime clock, and each update call recomputes currentValue through an
 * accelerate-decelerate curve until the time is up.
 */
package com.baidu;

import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class FloatTweener {
    public long duration;
    public boolean finished;
    public final Interpolator interpolator;
    public float startValue;
    public long startTime;
    public float endValue;
    public float currentValue;

    /**
     * Begins finished with a 250 ms duration, so update returns false until start is called.
     */
    public FloatTweener() {
        AppMethodBeat.i(122315);
        this.finished = true;
        this.duration = 250L;
        this.interpolator = new AccelerateDecelerateInterpolator();
        AppMethodBeat.o(122315);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Stops updates without moving currentValue to endValue; it keeps whatever update last
     * computed.
     */
    public void finish() {
        this.finished = true;
    }

    public float getCurrentValue() {
        return this.currentValue;
    }

    public boolean isFinished() {
        return this.finished;
    }

    public void start(float f, float f2) {
        AppMethodBeat.i(122329);
        this.finished = false;
        this.startTime = SystemClock.elapsedRealtime();
        this.startValue = f;
        this.endValue = f2;
        this.currentValue = f;
        AppMethodBeat.o(122329);
    }

    public boolean update() {
        AppMethodBeat.i(122334);
        if (this.finished) {
            AppMethodBeat.o(122334);
            return false;
        }
        long elapsedRealtime = SystemClock.elapsedRealtime() - this.startTime;
        // A zero duration reaches this branch on the first update and snaps straight to the end
        // value.
        if (elapsedRealtime >= this.duration) {
            this.finished = true;
            this.currentValue = this.endValue;
            AppMethodBeat.o(122334);
            return false;
        }
        // Example: start(0, 100) with 250 ms; at 125 ms the fraction is 0.5, the interpolator maps
        // it to 0.5, and lerp gives 50.
        this.currentValue = lerp(this.startValue, this.endValue, this.interpolator.getInterpolation(((float) elapsedRealtime) / ((float) this.duration)));
        AppMethodBeat.o(122334);
        return true;
    }

    public static float lerp(float f, float f2, float f3) {
        return ((f2 - f) * f3) + f;
    }
}
