package com.baidu.input.skin;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs the skin's loading work (its resources, the keyboard's images) one task after the other on
 * a thread of its own, so the keyboard stays responsive while a skin loads. An urgent task goes
 * before the waiting ones. {@link #isLoading()} tells whether any task waits or runs. The skin
 * preview's handler is kept beside it, for the preview that a loading skin shows.
 */
public class SkinLoadHandler {
    private static final String TAG = "SkinLoadHandler";

    private final Object owner;
    private final AtomicInteger pending = new AtomicInteger();
    private HandlerThread thread;
    private Handler handler;
    private SkinPreviewHandler previewHandler;
    private int generation;

    /** A handler for the skin state of {@code owner} (the object that loads the skin). */
    public SkinLoadHandler(Object owner) {
        this.owner = owner;
    }

    public void setPreviewHandler(SkinPreviewHandler previewHandler) {
        this.previewHandler = previewHandler;
    }

    public SkinPreviewHandler getPreviewHandler() {
        return previewHandler;
    }

    private synchronized Handler handler() {
        if (handler == null) {
            thread = new HandlerThread("skin-load");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    /** Queues a task under a name (for the log); an urgent one runs before the waiting tasks. */
    public void post(boolean urgent, final String name, final Runnable task) {
        if (task == null) {
            return;
        }
        final int gen;
        synchronized (this) {
            gen = generation;
            pending.incrementAndGet();
        }
        Runnable wrapped = new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } catch (RuntimeException e) {
                    Log.e(TAG, "skin task failed: " + name, e);
                } finally {
                    synchronized (SkinLoadHandler.this) {
                        if (gen == generation) {
                            pending.decrementAndGet();
                        }
                    }
                }
            }
        };
        if (urgent) {
            handler().postAtFrontOfQueue(wrapped);
        } else {
            handler().post(wrapped);
        }
    }

    /** Whether a task waits or runs. */
    public boolean isLoading() {
        return pending.get() > 0;
    }

    /** Drops the waiting tasks and stops the thread; a later post starts a new one. */
    public synchronized void quit() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            thread.quit();
            handler = null;
            thread = null;
            generation++;
            pending.set(0);
        }
    }

    @Override
    public String toString() {
        return "SkinLoadHandler[" + owner + "]";
    }
}
