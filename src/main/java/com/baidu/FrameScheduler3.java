package com.baidu;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs listeners once per display frame on the main thread: on every frame each listener is told
 * that a frame was added and, once it ran, removed. Frames are requested only while listeners
 * are registered.
 */
public final class FrameScheduler3 {

    private static FrameScheduler3 instance;

    public final List<ItemChangeListener> listeners = new ArrayList<>();
    public boolean scheduled;
    /** Set while some listener runs an animation with no end. */
    public boolean isInfiniteAnimation;

    private final Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            scheduled = false;
            runFrame();
        }
    };

    private FrameScheduler3() {
    }

    /** The scheduler of the main thread. */
    public static synchronized FrameScheduler3 getInstance() {
        if (instance == null) {
            instance = new FrameScheduler3();
        }
        return instance;
    }

    public synchronized void addListener(ItemChangeListener listener) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        schedule();
    }

    public synchronized void removeListener(ItemChangeListener listener) {
        listeners.remove(listener);
    }

    public synchronized void removeAllListeners() {
        listeners.clear();
    }

    public void runFrame() {
        if (listeners.isEmpty()) {
            return;
        }
        AnimationFrame frame = new AnimationFrame();
        // A copy, so listeners may remove themselves while the frame runs.
        List<ItemChangeListener> current;
        synchronized (this) {
            current = new ArrayList<>(listeners);
        }
        for (ItemChangeListener l : current) {
            l.onAdded(frame);
        }
        for (ItemChangeListener l : current) {
            l.onRemoved(frame);
        }
        if (!listeners.isEmpty()) {
            schedule();
        }
    }

    private void schedule() {
        if (scheduled) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Choreographer callbacks run on the main thread's looper.
            new Handler(Looper.getMainLooper()).post(this::schedule);
            return;
        }
        scheduled = true;
        Choreographer.getInstance().postFrameCallback(frameCallback);
    }
}
