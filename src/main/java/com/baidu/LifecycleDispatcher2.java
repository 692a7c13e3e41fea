/*
 * Turns host callbacks into LifecycleRegistry events posted on the Handler's queue. handleEvent is
 * the single path for every event. The pendingTask field links one call to the next, so each event
 * reaches the registry at most once, and no later than the event after it.
 */
package com.baidu;

import androidx.lifecycle.LifecycleRegistry;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;

/**
 * 按顺序分发生命周期事件：新事件排到主线程队列最前，分发前先执行上一个尚未执行的事件
 */
public class LifecycleDispatcher2 {

    public static class EventDispatchRunnable implements Runnable {
        /**
         * Prevents a double dispatch: handleEvent may run a task directly, and the copy still in
         * the queue then does nothing.
         */
        public boolean executed = false;
        public final LifecycleRegistry registry;
        public final Lifecycle.Event event;

        public EventDispatchRunnable(LifecycleRegistry registry, Lifecycle.Event event) {
            this.registry = registry;
            this.event = event;
        }

        @Override
        public void run() {
            if (!executed) {
                registry.handleLifecycleEvent(event);
                executed = true;
            }
        }
    }

    public final LifecycleRegistry registry;
    public EventDispatchRunnable pendingTask;
    public final Handler handler;

    public LifecycleDispatcher2(LifecycleHolder holder) {
        registry = new LifecycleRegistry(holder);
        // The no-argument Handler binds to the looper of the constructing thread, so the
        // dispatcher must be created on a thread that has one.
        handler = new Handler();
    }

    public final void handleEvent(Lifecycle.Event event) {
        // Flushing the previous task first keeps events in order; without it, postAtFrontOfQueue
        // would put the newer event ahead of an older one that is still queued.
        if (pendingTask != null) {
            pendingTask.run();
        }
        pendingTask = new EventDispatchRunnable(registry, event);
        handler.postAtFrontOfQueue(pendingTask);
    }

    public void onCreate() {
        handleEvent(Lifecycle.Event.ON_CREATE);
    }

    public void onStart() {
        handleEvent(Lifecycle.Event.ON_START);
    }

    /**
     * A stop is followed at once by ON_DESTROY; the second call flushes the first call's task, so
     * ON_STOP reaches the registry before ON_DESTROY is queued.
     */
    public void onStop() {
        handleEvent(Lifecycle.Event.ON_STOP);
        handleEvent(Lifecycle.Event.ON_DESTROY);
    }

    public void onRestart() {
        handleEvent(Lifecycle.Event.ON_START);
    }

    public Lifecycle getLifecycle() {
        return registry;
    }
}
