package com.baidu;

import android.content.Context;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.util.SparseArray;
import android.util.SparseLongArray;

import java.util.ArrayList;
import java.util.List;

/**
 * A render tree that runs its own animations: ValueAnimation timelines grouped in numbered channels,
 * advanced on every draw at the chosen frame rate. It is the painter that LightEffectUtils installs
 * into a view's drawable slot (attach type) and that asks the view to redraw through its callbacks.
 */
public abstract class AnimationScheduler extends RenderTree {

    /** Told each time the animations advance to a new frame. */
    public interface FrameUpdateListener {
        void onFrameUpdate(long time);
    }

    public final SparseArray<List<ValueAnimation>> animators = new SparseArray<>();
    /** Start time (uptime ms) of each running channel; paused channels keep their elapsed time. */
    public final SparseLongArray channelStart = new SparseLongArray();
    public final SparseLongArray pausedElapsed = new SparseLongArray();
    public int fps = 60;
    public long lastFrameTime;
    public int attachType = -1;
    public Runnable redrawCallback;
    public FrameUpdateListener frameUpdateListener;
    public int viewWidth;
    public int viewHeight;
    public int densityDpi;

    public AnimationScheduler(Context context) {
        super(context);
    }

    public AnimationScheduler(Context context, String label) {
        super(context, label);
    }

    public void setAttachType(int attachType) {
        this.attachType = attachType;
    }

    /** The drawable slot of the host view (0..3), or -1 when not attached. */
    public int getAttachType() {
        return attachType;
    }

    public void setRedrawCallback(Runnable redrawCallback) {
        this.redrawCallback = redrawCallback;
        setInvalidateCallback(redrawCallback);
    }

    public void setFrameUpdateListener(FrameUpdateListener frameUpdateListener) {
        this.frameUpdateListener = frameUpdateListener;
    }

    /** Whether this painter only draws on hardware-accelerated canvases. */
    public boolean requiresHardwareAcceleration() {
        return false;
    }

    public void setFps(int fps) {
        this.fps = fps > 0 ? fps : 60;
    }

    public int getFps() {
        return fps;
    }

    /** Adds a timeline to a channel; it runs when the channel is started. */
    public void addAnimator(int channel, ValueAnimation task) {
        if (task == null) {
            return;
        }
        List<ValueAnimation> list = animators.get(channel);
        if (list == null) {
            list = new ArrayList<>();
            animators.put(channel, list);
        }
        if (!list.contains(task)) {
            list.add(task);
        }
    }

    /** Adds a timeline to the default channel 0. */
    public void addAnimator(ValueAnimation task) {
        addAnimator(0, task);
    }

    public void removeAnimator(ValueAnimation task) {
        removeAnimator(0, task);
    }

    public void removeAnimator(int channel, ValueAnimation task) {
        List<ValueAnimation> list = animators.get(channel);
        if (list != null && list.remove(task) && task.running) {
            task.running = false;
            if (task.cancelListener != null) {
                task.cancelListener.onCancel();
            }
        }
    }

    /** Starts a channel from its beginning, or resumes it where pauseAnimator left it. */
    public void startAnimator(int channel) {
        long now = SystemClock.uptimeMillis();
        long elapsed = pausedElapsed.get(channel, 0L);
        pausedElapsed.delete(channel);
        channelStart.put(channel, now - elapsed);
        List<ValueAnimation> list = animators.get(channel);
        if (list != null && elapsed == 0L) {
            for (ValueAnimation task : new ArrayList<>(list)) {
                task.running = false;
            }
        }
        requestRedraw();
    }

    public void pauseAnimator(int channel) {
        int index = channelStart.indexOfKey(channel);
        if (index < 0) {
            return;
        }
        pausedElapsed.put(channel, SystemClock.uptimeMillis() - channelStart.valueAt(index));
        channelStart.delete(channel);
    }

    public void stopAnimator(int channel) {
        channelStart.delete(channel);
        pausedElapsed.delete(channel);
        List<ValueAnimation> list = animators.get(channel);
        if (list != null) {
            for (ValueAnimation task : new ArrayList<>(list)) {
                if (task.running) {
                    task.running = false;
                    if (task.cancelListener != null) {
                        task.cancelListener.onCancel();
                    }
                }
            }
        }
    }

    /** Starts (or resumes) every channel that holds timelines. */
    public void playAnimator() {
        for (int i = 0; i < animators.size(); i++) {
            startAnimator(animators.keyAt(i));
        }
    }

    /** Pauses every running channel; playAnimator resumes them where they stopped. */
    public void pauseAnimator() {
        for (int i = channelStart.size() - 1; i >= 0; i--) {
            pauseAnimator(channelStart.keyAt(i));
        }
    }

    /** Stops every channel. */
    public void stopAnimator() {
        for (int i = 0; i < animators.size(); i++) {
            stopAnimator(animators.keyAt(i));
        }
    }

    public boolean isAnimatorRunning(int channel) {
        return channelStart.indexOfKey(channel) >= 0;
    }

    /** Advances the running channels to the current time, then draws. */
    @Override
    public void draw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        if (channelStart.size() > 0) {
            advance(now);
        }
        onDraw(canvas);
        if (channelStart.size() > 0) {
            if (frameUpdateListener != null && now - lastFrameTime >= 1000L / fps) {
                lastFrameTime = now;
                frameUpdateListener.onFrameUpdate(now);
            } else {
                requestRedraw();
            }
        }
    }

    /** Draws the tree's nodes; subclasses draw more around it. */
    public void onDraw(Canvas canvas) {
        super.draw(canvas);
    }

    private void advance(long now) {
        for (int i = channelStart.size() - 1; i >= 0; i--) {
            int channel = channelStart.keyAt(i);
            long elapsed = now - channelStart.valueAt(i);
            List<ValueAnimation> list = animators.get(channel);
            boolean anyRunning = false;
            if (list != null) {
                for (ValueAnimation task : new ArrayList<>(list)) {
                    anyRunning |= step(task, elapsed);
                }
            }
            if (!anyRunning) {
                channelStart.delete(channel);
            }
        }
    }

    /**
     * Runs one timeline: startValue is its delay and endValue its end (ms). ValueAnimation keeps the repeat
     * mode (1 restart, 2 reverse) in repeatCount and the count (-1 endless) in repeatMode, the order
     * of setRepeat's callers. Returns whether the task still runs.
     */
    private boolean step(ValueAnimation task, long elapsed) {
        long delay = task.startValue;
        long duration = Math.max(1, task.endValue - task.startValue);
        if (elapsed < delay) {
            return true;
        }
        if (!task.running) {
            task.running = true;
            if (task.startListener != null) {
                task.startListener.onStart();
            }
        }
        long t = elapsed - delay;
        int mode = task.repeatCount;
        int repeats = task.repeatMode;
        long cycle = t / duration;
        boolean endless = repeats < 0 || repeats == Integer.MAX_VALUE;
        boolean finished = !endless && cycle > Math.max(0, repeats);
        float fraction;
        if (finished) {
            fraction = (mode == 2 && repeats % 2 == 1) ? 0f : 1f;
        } else {
            fraction = (t % duration) / (float) duration;
            if (mode == 2 && cycle % 2 == 1) {
                fraction = 1f - fraction;
            }
        }
        float value = task.interpolator != null ? task.interpolator.getInterpolation(fraction) : fraction;
        task.progress = value;
        if (task.progressListener != null) {
            task.progressListener.onProgress(value);
        }
        if (task.updateListener != null) {
            task.updateListener.onUpdate(value, (int) cycle);
        }
        if (finished) {
            task.running = false;
            if (task.endListener != null) {
                task.endListener.onEnd();
            }
            return false;
        }
        return true;
    }

    private void requestRedraw() {
        if (redrawCallback != null) {
            redrawCallback.run();
        }
    }

    @Override
    public void onSizeChanged2(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged2(width, height, oldWidth, oldHeight);
        onSizeChanged(width, height, oldWidth, oldHeight);
    }

    /** Called when the host drawable's size changes. */
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
    }

    /** Receives an event (id and arguments) sent to the effect; subclasses act on the ids they know. */
    public void onEvent(int eventId, Object... params) {
    }

    /** Receives a parameter update (command and values); subclasses act on the commands they know. */
    public void updateParams(int cmd, Object... objects) {
    }

    public void setViewSize(int width, int height, int densityDpi, int fps) {
        this.viewWidth = width;
        this.viewHeight = height;
        this.densityDpi = densityDpi;
        setFps(fps);
    }

    public void setBounds(int left, int top, int right, int bottom) {
        onSizeChanged2(right - left, bottom - top, this.width, this.height);
    }
}
