/*
 * Stores the settings for animating an int from startValue to endValue: an interpolator, a repeat
 * count and mode, and optional start, update, progress, end and cancel callbacks. The class only
 * holds these values, and running and progress are public fields left for the code that plays the
 * animation. The many constructors funnel into three that assign fields: one taking start,
 * progress, end and cancel listeners, one taking progress and end listeners, and one taking start,
 * update and end listeners. Overloads that take no interpolator create a new LinearInterpolator.
 */
package com.baidu;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ValueAnimation {
    public interface StartListener {
        void onStart();
    }

    public interface UpdateListener {
        void onUpdate(float f, int i);
    }

    public interface ProgressListener {
        void onProgress(float f);
    }

    public interface EndListener {
        void onEnd();
    }

    public interface CancelListener {
        void onCancel();
    }

    public int endValue;

    public Interpolator interpolator;

    public ProgressListener progressListener;

    /**
     * Defaults to 1; setRepeat stores any value without checks.
     */
    public int repeatCount = 1;

    public int repeatMode = 0;

    public int startValue;

    public StartListener startListener;
    public boolean running;
    public UpdateListener updateListener;
    public CancelListener cancelListener;
    public EndListener endListener;

    /**
     * Delegates with a null CancelListener, so this and the seven-argument constructor are the
     * only ones that pair a startListener with a ProgressListener.
     */
    public ValueAnimation(int startValue, int endValue, Interpolator interpolator, StartListener startListener, ProgressListener progressListener, EndListener endListener) {
        this(startValue, endValue, interpolator, startListener, progressListener, endListener, null);
    }

    public void setRepeat(int repeatCount, int repeatMode ) {
        this.repeatCount = repeatCount;
        this.repeatMode = repeatMode;
    }

    public void setEndValue(int end) {
        this.endValue = end;
    }

    public int getEndValue() {
        return endValue;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public ValueAnimation(int startValue, int endValue, Interpolator interpolator, StartListener startListener, ProgressListener progressListener, EndListener endListener, CancelListener cancelListener) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startListener = startListener;
        this.progressListener = progressListener;
        this.endListener = endListener;
        this.cancelListener = cancelListener;
    }

    public float progress = 0f;

    public ValueAnimation(int startValue, int endValue, ProgressListener progressListener) {
        // Java requires this(...) to come first, so the tracing calls follow the delegation; the
        // trailing null selects the overload taking a ProgressListener and an EndListener.
        this(startValue, endValue, new LinearInterpolator(), progressListener, null);
        AppMethodBeat.i(85807);
        AppMethodBeat.o(85807);
    }

    /**
     * A bare null listener would fit both this overload and the ProgressListener one, and Java
     * rejects that as ambiguous; pass a typed variable or a cast instead.
     */
    public ValueAnimation(int startValue, int endValue, UpdateListener listener) {
        // Because listener is an UpdateListener, this resolves to the overload that forwards to
        // the start, update and end constructor with no start listener.
        this(startValue, endValue, new LinearInterpolator(), listener, null);
        AppMethodBeat.i(85810);
        AppMethodBeat.o(85810);
    }

    public ValueAnimation(int startValue, int endValue, ProgressListener progressListener, EndListener endListener) {
        this(startValue, endValue, new LinearInterpolator(), progressListener, endListener);
        AppMethodBeat.i(85813);
        AppMethodBeat.o(85813);
    }

    /**
     * The parameter is an UpdateListener and ends up in updateListener.
     */
    public ValueAnimation(int startValue, int endValue, UpdateListener progressListener, EndListener endListener) {
        this(startValue, endValue, new LinearInterpolator(), progressListener, endListener);
        AppMethodBeat.i(85816);
        AppMethodBeat.o(85816);
    }

    public ValueAnimation(int startValue, int endValue, StartListener
            startListener, UpdateListener updateListener, EndListener endListener) {
        this(startValue, endValue, new LinearInterpolator(), startListener, updateListener, endListener);
        AppMethodBeat.i(85821);
        AppMethodBeat.o(85821);
    }

    /**
     * Resolves to the progress-and-end overload, so endListener stays null.
     */
    public ValueAnimation(int startValue, int endValue, Interpolator interpolator, ProgressListener progressListener) {
        this(startValue, endValue, interpolator, progressListener, null);
    }

    public ValueAnimation(int startValue, int endValue, Interpolator interpolator, UpdateListener listener) {
        this(startValue, endValue, interpolator, listener, null);
    }

    /**
     * Leaves startListener, updateListener and cancelListener null.
     */
    public ValueAnimation(int startValue, int endValue, Interpolator interpolator, ProgressListener progressListener, EndListener endListener) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.progressListener = progressListener;
        this.endListener = endListener;
    }

    public ValueAnimation(int startValue, int endValue, Interpolator interpolator, UpdateListener progressListener, EndListener endListener) {
        this(startValue, endValue, interpolator, null, progressListener, endListener);
    }

    /**
     * Leaves progressListener and cancelListener null.
     */
    public ValueAnimation(int startValue, int endValue, Interpolator
            interpolator, StartListener startListener, UpdateListener updateListener, EndListener endListener) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startListener = startListener;
        this.updateListener = updateListener;
        this.endListener = endListener;
    }
}
