package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * The item that an {@link AnimParam} lays out in a rect ({@link AnimParam#layoutFor}): it plays the
 * param over the param's duration, which moves, fades or scales the item's layer state (its
 * bounds, alpha and matrix), and draws through its renderer ({@link #setEffect}) in that state.
 */
public class AnimRectLayout extends AnimBase {
    /** One paint shared by every instance for drawing. */
    public static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final AnimParam param;
    /** The bounds, alpha and matrix that the param animates. */
    public final LayerState state;
    /** The start and end values of the param's run. */
    public final AnimValues values;
    public AnimRenderer renderer;
    public Rect clipBounds;
    public float scale = 1f;
    public long startTime;
    public long pausedAt;
    public boolean running;
    public boolean paused;
    public boolean finished;
    public boolean hidden;
    public AdEvent readyCondition;
    public StateListener onRemoveListener;
    public final List<StateListener> stateListeners = new ArrayList<>();
    public final List<AnimCallback> callbacks = new ArrayList<>();

    public AnimRectLayout(AnimParam param, Rect viewpoint) {
        this.param = param;
        this.state = new LayerState(viewpoint == null ? new Rect() : viewpoint);
        this.values = param.createValue();
    }

    @Override
    public boolean isAnimatable() {
        return true;
    }

    @Override
    public Rect getBounds() {
        return state.bounds;
    }

    @Override
    public boolean isAnimating() {
        return running && !finished && !paused;
    }

    @Override
    public boolean isEnabled() {
        return param.isEnabled();
    }

    @Override
    public boolean isHidden() {
        return hidden || !param.isEnabled();
    }

    @Override
    public void remove() {
        stop();
        hidden = true;
        if (onRemoveListener != null) {
            onRemoveListener.onReset();
        }
    }

    /** Sets the layer's alpha from a level of 0 (clear) to 6 (opaque). */
    @Override
    public void setAlpha(byte alpha) {
        int level = Math.max(0, Math.min(6, alpha));
        state.alpha = level * 255 / 6;
        state.savedAlpha = state.alpha;
    }

    @Override
    public void setBounds(Rect rect) {
        state.setBounds(rect);
    }

    @Override
    public void setClipBounds(Rect rect) {
        clipBounds = rect == null ? null : new Rect(rect);
    }

    @Override
    public void setEffect(AnimRenderer animationEffect) {
        renderer = animationEffect;
    }

    @Override
    public void setOnRemoveListener(StateListener stateListener) {
        onRemoveListener = stateListener;
    }

    @Override
    public void addStateListener(StateListener stateListener) {
        if (stateListener != null && !stateListeners.contains(stateListener)) {
            stateListeners.add(stateListener);
        }
    }

    @Override
    public void setPosition(int x, int y) {
        Rect bounds = state.bounds;
        if (bounds != null) {
            state.setBounds(x, y, x + bounds.width(), y + bounds.height());
        }
    }

    @Override
    public void setRect(int left, int top, int right, int bottom) {
        state.setBounds(left, top, right, bottom);
    }

    @Override
    public void setScale(float scale) {
        this.scale = scale;
    }

    /** Scales at once (the param plays the movement) and tells the listener. */
    @Override
    public void setScaleAnimated(float scale, StateListener stateListener) {
        setScale(scale);
        if (stateListener != null) {
            stateListener.onPanelChanged(true, false, 0);
        }
    }

    @Override
    public boolean tryAdd(AnimCallback animCallback) {
        if (animCallback == null || callbacks.contains(animCallback)) {
            return false;
        }
        return callbacks.add(animCallback);
    }

    @Override
    public boolean tryRemove(AnimCallback animCallback) {
        return callbacks.remove(animCallback);
    }

    @Override
    public void draw(Canvas canvas) {
        if (renderer == null || isHidden() || canvas == null) {
            return;
        }
        int count = canvas.save();
        if (clipBounds != null) {
            canvas.clipRect(clipBounds);
        }
        if (scale != 1f && state.bounds != null) {
            canvas.scale(scale, scale, state.bounds.exactCenterX(), state.bounds.exactCenterY());
        }
        renderer.draw(canvas, paint, state);
        canvas.restoreToCount(count);
    }

    @Override
    public void drawOverlay(Canvas canvas) {
    }

    @Override
    public void setCallback(AdEvent callback) {
        readyCondition = callback;
    }

    @Override
    public boolean isAdReady() {
        return readyCondition == null || readyCondition.isReady();
    }

    @Override
    public void onAdEvent(AdEvent adEvent) {
        readyCondition = adEvent;
    }

    /** Moves the param on to the time elapsed since the start; at the end the item is finished. */
    @Override
    public void update() {
        if (!running || paused || finished) {
            return;
        }
        int duration = param.getDuration();
        float timeBase = duration <= 0 ? 1f : (SystemClock.uptimeMillis() - startTime) / (float) duration;
        param.update(Math.min(timeBase, 1f), values, state);
        if (timeBase >= 1f) {
            finished = true;
            running = false;
            notifyFinished();
            for (AnimCallback callback : new ArrayList<>(callbacks)) {
                callback.onAnimationEnd();
            }
        }
    }

    @Override
    public void pause() {
        if (running && !paused) {
            paused = true;
            pausedAt = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void resumeTask() {
        if (paused) {
            startTime += SystemClock.uptimeMillis() - pausedAt;
            paused = false;
        }
    }

    @Override
    public void stop() {
        running = false;
        paused = false;
    }

    @Override
    public void start() {
        startTime = SystemClock.uptimeMillis();
        running = true;
        paused = false;
        finished = false;
        hidden = false;
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /** Back to the start: stopped, not finished, the layer state as it was laid out. */
    @Override
    public void reset() {
        running = false;
        paused = false;
        finished = false;
        state.restore();
    }

    @Override
    public boolean isFinished() {
        return finished;
    }
}
