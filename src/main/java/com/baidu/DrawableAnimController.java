package com.baidu;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plays the frames of an {@link AnimParams} (its drawables, one after the other, over its frame
 * count) in the bounds it is laid out in: the key animations and particle effects of a skin.
 * {@link #start} plays from the first frame, {@link #stop} ends it and tells the listeners.
 */
public class DrawableAnimController extends AnimationSettings {
    /** Time a frame shows when the params give no duration, in ms. */
    private static final long DEFAULT_FRAME_MS = 40L;

    public AnimParams params;
    public final Rect bounds = new Rect();
    public Rect clipBounds;
    public byte alpha = (byte) 0xFF;
    public boolean hidden;
    public boolean running;
    /** Set when the animation played to its end or was stopped; cleared by start and reset. */
    public boolean finished;
    public boolean paused;
    public long startTime;
    public long pausedAt;
    public AnimRenderer effect;
    public AdEvent readyCondition;
    public StateListener removeListener;
    public final List<StateListener> stateListeners = new CopyOnWriteArrayList<>();
    public final List<AnimCallback> callbacks = new CopyOnWriteArrayList<>();

    /** Plays these params (same as {@link #setParams}). */
    public void bind(AnimParams animParams) {
        setParams(animParams);
    }

    /** The params to play; their drawables are made when they have none yet. */
    public void setParams(AnimParams animParams) {
        this.params = animParams;
        if (animParams != null) {
            animParams.ensureDrawables();
        }
    }

    private int frameCount() {
        if (params == null || params.drawables == null) {
            return 0;
        }
        return params.drawables.size();
    }

    private long frameTime() {
        int count = frameCount();
        int duration = params == null ? 0 : params.getDuration();
        return duration > 0 && count > 0 ? Math.max(1L, duration / count) : DEFAULT_FRAME_MS;
    }

    /** The frame that shows now, or -1 when the animation ended. */
    private int currentFrame() {
        int count = frameCount();
        if (count == 0) {
            return -1;
        }
        long now = paused ? pausedAt : SystemClock.uptimeMillis();
        int frame = (int) ((now - startTime) / frameTime());
        return frame < count ? frame : -1;
    }

    @Override
    public void start() {
        startTime = SystemClock.uptimeMillis();
        running = true;
        finished = false;
        paused = false;
    }

    @Override
    public void stop() {
        if (!running) {
            return;
        }
        running = false;
        paused = false;
        finished = true;
        for (AnimCallback callback : callbacks) {
            callback.onAnimationEnd();
        }
    }

    @Override
    public void update() {
        if (running && !paused && currentFrame() < 0) {
            stop();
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
    public boolean isPaused() {
        return paused;
    }

    @Override
    public boolean isFinished() {
        return finished;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void reset() {
        running = false;
        paused = false;
        finished = false;
        startTime = 0L;
    }

    @Override
    public boolean isAnimating() {
        return running && !paused;
    }

    @Override
    public Rect getBounds() {
        return bounds;
    }

    @Override
    public boolean isHidden() {
        return hidden || !isVisible();
    }

    @Override
    public void remove() {
        stop();
        if (removeListener != null) {
            removeListener.onReset();
        }
    }

    @Override
    public void setAlpha(byte alpha) {
        this.alpha = alpha;
    }

    @Override
    public void setBounds(Rect rect) {
        if (rect == null) {
            bounds.setEmpty();
        } else {
            bounds.set(rect);
        }
    }

    @Override
    public void setClipBounds(Rect rect) {
        clipBounds = rect == null ? null : new Rect(rect);
    }

    @Override
    public void setEffect(AnimRenderer animationEffect) {
        this.effect = animationEffect;
    }

    @Override
    public void setOnRemoveListener(StateListener stateListener) {
        this.removeListener = stateListener;
    }

    @Override
    public void addStateListener(StateListener stateListener) {
        if (stateListener != null && !stateListeners.contains(stateListener)) {
            stateListeners.add(stateListener);
        }
    }

    @Override
    public void setPosition(int x, int y) {
        bounds.offsetTo(x, y);
    }

    @Override
    public void setRect(int left, int top, int right, int bottom) {
        bounds.set(left, top, right, bottom);
    }

    @Override
    public void setScaleAnimated(float scale, StateListener stateListener) {
        setScale(scale);
        if (stateListener != null) {
            stateListener.onPanelUpdated(true, false, 0);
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
        if (!running || isHidden() || !isEnabled()) {
            return;
        }
        int frame = currentFrame();
        if (frame < 0) {
            return;
        }
        Drawable drawable = params.drawables.get(frame);
        if (drawable == null) {
            return;
        }
        int save = canvas.save();
        if (clipBounds != null) {
            canvas.clipRect(clipBounds);
        }
        if (scale != 1.0f) {
            canvas.scale(scale, scale, bounds.exactCenterX(), bounds.exactCenterY());
        }
        drawable.setBounds(bounds);
        drawable.setAlpha(alpha & 0xFF);
        drawable.draw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public void drawOverlay(Canvas canvas) {
    }

    @Override
    public void setCallback(AdEvent callback) {
        this.readyCondition = callback;
    }

    @Override
    public boolean isAdReady() {
        return readyCondition == null || isEnabled();
    }

    @Override
    public void onAdEvent(AdEvent adEvent) {
        this.readyCondition = adEvent;
    }
}
