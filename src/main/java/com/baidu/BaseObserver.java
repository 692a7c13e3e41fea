package com.baidu;

import android.content.Context;

import com.baidu.input.modular.ObservableImeService;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Base of the observers that the core modules (input core, panel, settings, international) bind
 * to the service. At service creation it runs its set-up steps in order:
 * {@link #initHardwareAcceleration()}, {@link #initialize()}, then {@link #onCoreInit()}; work that
 * may run off the main thread goes to the executor made once by {@link #createExecutor()}
 * through {@link #runAsync(Runnable)} and {@link #submitAsync(Runnable)}. These observers are
 * critical to the keyboard.
 */
public abstract class BaseObserver extends ImeServiceBase {

    /** The service, as a context. */
    protected final Context context;

    private ExecutorService executor;
    private boolean executorMade;

    public BaseObserver(ObservableImeService service) {
        super(service);
        this.context = service;
    }

    /** Makes the executor for this observer's background work; null runs it inline. */
    protected abstract ExecutorService createExecutor();

    /** The executor made by {@link #createExecutor()} on first use. */
    @Override
    public final synchronized ExecutorService getExecutor() {
        if (!executorMade) {
            executor = createExecutor();
            executorMade = true;
        }
        return executor;
    }

    @Override
    public boolean isCritical() {
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initHardwareAcceleration();
        initialize();
        onCoreInit();
    }

    /** First set-up step: asks for the window's hardware acceleration where wanted. */
    public void initHardwareAcceleration() {
    }

    /** Second set-up step: takes the service's resources and makes the observer's state. */
    public void initialize() {
    }

    /** Last set-up step: starts the input core parts that this observer owns. */
    public void onCoreInit() {
    }

    /** Runs a task on this observer's executor (inline when it has none). */
    protected void runAsync(Runnable task) {
        submitTask(task);
    }

    /** As {@link #runAsync(Runnable)}, returning a future that completes with the task. */
    protected Future<?> submitAsync(Runnable task) {
        FutureTask<Void> future = new FutureTask<>(task, null);
        submitTask(future);
        return future;
    }
}
