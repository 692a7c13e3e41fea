package com.baidu;

import android.util.Property;
import android.view.Choreographer;

import java.util.ArrayList;

/**
 * Base of the frame-driven (physics) animations: moves one float value, either a {@link Property}
 * of a target object or a {@link FloatHolder}, once per display frame until
 * {@link #updateValueAndVelocity} says it has come to rest, and reports every step and the end to
 * its listeners. Must be started on a thread with a Looper (the main thread).
 */
public abstract class AnimationBase implements Choreographer.FrameCallback {

    /** Told of every step of an animation. */
    public interface OnUpdateListener {
        void onAnimationUpdate(AnimationBase animation, float value, float velocity);
    }

    /** Told once an animation has ended, or was cancelled. */
    public interface OnEndListener {
        void onAnimationEnd(AnimationBase animation, boolean canceled, float value, float velocity);
    }

    /** The animated object, or null when a FloatHolder is animated. */
    public final Object target;
    /** The animated property of {@link #target}, or null when a FloatHolder is animated. */
    public final Property property;
    /** The animated box when no property is used. */
    public final FloatHolder holder;
    /** Current value. */
    public float value;
    /** Current velocity, in units per second. */
    public float velocity;
    /** The smallest change of the value that can be seen; the rest test uses it. */
    public float minimumVisibleChange;
    public boolean startValueSet;
    public boolean running;
    public long lastFrameTimeNanos;
    public final ArrayList<OnUpdateListener> updateListeners = new ArrayList<>();
    public final ArrayList<OnEndListener> endListeners = new ArrayList<>();

    /** Animates the given property of the target. */
    public AnimationBase(Object target, Property property) {
        this.target = target;
        this.property = property;
        this.holder = null;
        this.minimumVisibleChange = 1.0f;
    }

    /** Animates the value of the holder (values such as 0..1, so a fine rest threshold). */
    public AnimationBase(FloatHolder holder) {
        this.target = holder;
        this.property = null;
        this.holder = holder;
        this.minimumVisibleChange = 0.002f;
    }

    /** Moves the value one step of deltaMillis; returns true once it is at rest. */
    public abstract boolean updateValueAndVelocity(long deltaMillis);

    /** Sets the value that the animation starts from. */
    public AnimationBase setStartValue(float startValue) {
        this.value = startValue;
        this.startValueSet = true;
        return this;
    }

    /** Sets the starting velocity, in units per second. */
    public AnimationBase setStartVelocity(float startVelocity) {
        this.velocity = startVelocity;
        return this;
    }

    /** Sets the smallest visible change of the value (must be positive). */
    public AnimationBase setMinimumVisibleChange(float minimumVisibleChange) {
        if (minimumVisibleChange <= 0) {
            throw new IllegalArgumentException("Minimum visible change must be positive.");
        }
        this.minimumVisibleChange = minimumVisibleChange;
        return this;
    }

    public AnimationBase addUpdateListener(OnUpdateListener listener) {
        if (listener != null && !updateListeners.contains(listener)) {
            updateListeners.add(listener);
        }
        return this;
    }

    public void removeUpdateListener(OnUpdateListener listener) {
        updateListeners.remove(listener);
    }

    public AnimationBase addEndListener(OnEndListener listener) {
        if (listener != null && !endListeners.contains(listener)) {
            endListeners.add(listener);
        }
        return this;
    }

    public void removeEndListener(OnEndListener listener) {
        endListeners.remove(listener);
    }

    public boolean isRunning() {
        return running;
    }

    /** Starts the animation from its start value (or the current value); no-op while running. */
    public void start() {
        if (running) {
            return;
        }
        if (!startValueSet) {
            value = readValue();
        }
        running = true;
        lastFrameTimeNanos = 0;
        onStart();
        Choreographer.getInstance().postFrameCallback(this);
    }

    /** Called when the animation starts, before the first frame. */
    public void onStart() {
    }

    /** Stops the animation where it is; its end listeners hear canceled = true. */
    public void cancel() {
        if (running) {
            Choreographer.getInstance().removeFrameCallback(this);
            end(true);
        }
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        if (!running) {
            return;
        }
        if (lastFrameTimeNanos == 0) {
            lastFrameTimeNanos = frameTimeNanos;
            writeValue(value);
            Choreographer.getInstance().postFrameCallback(this);
            return;
        }
        long deltaMillis = (frameTimeNanos - lastFrameTimeNanos) / 1000000L;
        lastFrameTimeNanos = frameTimeNanos;
        boolean finished = updateValueAndVelocity(deltaMillis);
        writeValue(value);
        for (OnUpdateListener listener : new ArrayList<>(updateListeners)) {
            listener.onAnimationUpdate(this, value, velocity);
        }
        if (finished) {
            end(false);
        } else {
            Choreographer.getInstance().postFrameCallback(this);
        }
    }

    private void end(boolean canceled) {
        running = false;
        startValueSet = false;
        lastFrameTimeNanos = 0;
        for (OnEndListener listener : new ArrayList<>(endListeners)) {
            listener.onAnimationEnd(this, canceled, value, velocity);
        }
    }

    /** Reads the animated value from the holder or the property (0 if it is no number). */
    public float readValue() {
        if (holder != null) {
            return holder.getValue();
        }
        if (property != null && target != null) {
            Object v = property.get(target);
            if (v instanceof Number) {
                return ((Number) v).floatValue();
            }
        }
        return 0.0f;
    }

    /** Writes the animated value to the holder or the property. */
    @SuppressWarnings("unchecked")
    public void writeValue(float newValue) {
        if (holder != null) {
            holder.setValue(newValue);
        } else if (property != null && target != null) {
            property.set(target, Float.valueOf(newValue));
        }
    }
}
