/*
 * Base for progress-reporting tasks. A subclass supplies doWork and the start and stop steps; this
 * class tracks running and paused state, maps raw progress 0..100 onto a configurable sub-range,
 * and reports changes to one StateListener with a state code. The worker joins WorkerRegistry
 * through setTaskId or one of the init methods, and release and finish remove it again.
 * startWorker and stopWorker hold the object lock; the other methods do not.
 */
package com.baidu;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseWorker implements BaseTaskInterface, ProgressTaskInterface {

    public boolean paused;

    public AtomicBoolean running;

    public int maxValue;

    public int minValue;

    public StateListener listener;

    public Object attachment;

    public int taskId = -1;

    public int progress = 0;

    public void setListener(StateListener listener) {
        this.listener = listener;
    }

    /**
     * Registers and activates under the new id at once, with no mode check, unlike init.
     */
    public void setTaskId(int id) {
        taskId = id;
        WorkerRegistry.register(taskId, this);
        WorkerRegistry.activate(id);
    }

    public int getTaskId() {
        return taskId;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        notifyListener(2);
    }

    public Object getAttachment() {
        return attachment;
    }

    public BaseWorker() {
        paused = false;
        running = new AtomicBoolean(false);
        minValue = 0;
        maxValue = 100;
    }

    public boolean isRunning() {
        return running.get();
    }

    public boolean isPaused() {
        return paused;
    }

    public void notifyProgressChanged() {
        notifyListener(1);
    }

    public synchronized void startWorker() {
        running.set(true);
        start();
    }

    public synchronized void stopWorker() {
        stop();
        running.set(false);
    }

    public void setAttachment(Object attachment) {
        this.attachment = attachment;
    }

    public abstract boolean doWork();

    /**
     * State codes sent in this class: 1 from notifyProgressChanged, 2 from setProgress and 3 from
     * finish. Without a listener the call does nothing.
     */
    public final void notifyListener(int what) {
        if (listener != null)
            listener.onStateChanged(this, what);
    }

    /**
     * Registers and activates now when AppConfig3.mode is at least idleStatus; otherwise hands the
     * worker to registerDeferred with that same status.
     */
    public void init(int id, int idleStatus, Context context) {
        taskId = id;
        NetworkUtil.refreshOperator(context);
        if (AppConfig3.mode >= idleStatus) {
            WorkerRegistry.register(id, this);
            WorkerRegistry.activate(id);
        } else {
            WorkerRegistry.registerDeferred(context, this, idleStatus);
        }
    }

    public int getScaledProgress() {
        return scale(progress);
    }

    /**
     * Unregisters before stopping, so the registry drops the worker before stop() runs.
     */
    public void release() {
        WorkerRegistry.unregister(taskId, this);
        stopWorker();
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * Like init, except the deferred path passes fallbackStatus; the mode is still compared with
     * idleStatus.
     */
    public void initWithFallback(int id, int idleStatus, int fallbackStatus, Context context) {
        taskId = id;
        NetworkUtil.refreshOperator(context);
        if (AppConfig3.mode >= idleStatus) {
            WorkerRegistry.register(id, this);
            WorkerRegistry.activate(id);
        } else {
            WorkerRegistry.registerDeferred(context, this, fallbackStatus);
        }
    }

    /**
     * Ends the run without calling stop(). It records paused so that getStatus reports stopped or
     * idle, sends code 3, then unregisters.
     */
    public void finish(boolean paused) {
        running.set(false);
        this.paused = paused;
        notifyListener(3);
        WorkerRegistry.unregister(taskId, this);
    }

    /**
     * Both bounds must lie in 0..100 or nothing changes; min above max is accepted and makes scale
     * count down.
     */
    public void setRange(int min, int max) {
        if (min < 0 || min > 100 || max < 0 || max > 100) {
            return;
        } else {
            minValue = min;
            maxValue = max;
            return;
        }
    }

    /**
     * Linear map with integer division, clamped at both ends. With range 20..60, progress 50 gives
     * 20 + 40 * 50 / 100 = 40, and -5 gives 20.
     */
    public final int scale(int progress) {
        if (progress < 0)
            return minValue;
        if (progress >= 100)
            return maxValue;
        return minValue + (maxValue - minValue) * progress / 100;
    }

    public interface StateListener {
        void onStateChanged(BaseWorker worker, int state);
    }

    /** The worker is neither running nor stopped early. */
    public static final int STATUS_IDLE = 0;
    /** The worker runs. */
    public static final int STATUS_RUNNING = 1;
    /** The worker ended before its work was done (stopped or paused). */
    public static final int STATUS_STOPPED = 2;

    /** Where the worker stands: {@link #STATUS_IDLE}, {@link #STATUS_RUNNING} or {@link #STATUS_STOPPED}. */
    public int getStatus() {
        if (running != null && running.get()) {
            return STATUS_RUNNING;
        }
        return paused ? STATUS_STOPPED : STATUS_IDLE;
    }
}
