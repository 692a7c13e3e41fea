package com.baidu;

import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import com.baidu.input.modular.ObservableImeService;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A lifecycle observer of an {@link ObservableImeService}. Modules build one per service
 * ({@code buildObserver(ObservableImeService)}) and bind it with
 * {@link ObservableImeService#bindLifecycle(ImeServiceBase)}; from then on the service calls the
 * {@code on...} methods below on the main thread, in the order the observers were bound.
 * <p>
 * Each observer names the executor for its own background work ({@link #getExecutor()}, used by
 * {@link #submitTask(Runnable)}) and says whether it is critical to the keyboard
 * ({@link #isCritical()}): a failure in a critical observer stops the service's callback, a failure
 * in any other observer is logged and the remaining observers still run.
 */
public abstract class ImeServiceBase {

    private static final String TAG = "ImeServiceBase";

    private final ObservableImeService imeService;

    /** True while the observer is bound to its service. */
    private volatile boolean active;

    /** Tasks handed to {@link #submitTask(Runnable)} that have not finished yet. */
    private final AtomicInteger pendingTasks = new AtomicInteger();

    public ImeServiceBase(ObservableImeService imeService) {
        this.imeService = imeService;
    }

    /** The service this observer watches. */
    public ObservableImeService getImeService() {
        return imeService;
    }

    /** The service this observer watches; same as {@link #getImeService()}. */
    public ObservableImeService getService() {
        return imeService;
    }

    /**
     * The executor that runs this observer's background work, or null when it has none (its tasks
     * then run on the calling thread).
     */
    public abstract ExecutorService getExecutor();

    /**
     * Whether the keyboard cannot work without this observer. An exception thrown by a critical
     * observer propagates out of the service's callback; one thrown by any other observer is
     * logged and swallowed.
     */
    public abstract boolean isCritical();

    /** Whether the observer is bound to its service (bound and not yet unbound). */
    public boolean isActive() {
        return active;
    }

    /** Called by the service when the observer is bound. */
    public void onBind() {
        active = true;
    }

    /** Called by the service when the observer is unbound; releases what it holds. */
    public void onUnbind() {
        active = false;
        release();
    }

    /**
     * Runs a task on {@link #getExecutor()}, or at once on the calling thread when the observer
     * has no executor. {@link #isIdle()} reports false until every submitted task has finished.
     */
    public void submitTask(final Runnable task) {
        ExecutorService executor = getExecutor();
        pendingTasks.incrementAndGet();
        Runnable tracked = new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } finally {
                    pendingTasks.decrementAndGet();
                }
            }
        };
        if (executor == null) {
            tracked.run();
            return;
        }
        try {
            executor.execute(tracked);
        } catch (RuntimeException e) {
            // A shut-down executor refuses the task; it counts as done.
            pendingTasks.decrementAndGet();
            Logger5.error(TAG, "task refused by executor", e);
        }
    }

    /** True when no task handed to {@link #submitTask(Runnable)} is still pending. */
    public boolean isIdle() {
        return pendingTasks.get() == 0;
    }

    /** The service has been created (called from its {@code onCreate}). */
    public void onCreate() {
    }

    /** The service's {@code onCreate} has fully returned (posted to the main thread). */
    public void onAfterCreate() {
    }

    /** The service has made its input interface (from {@code onInitializeInterface}). */
    public void onInitializeInterface() {
    }

    /** An editor has bound to the service. */
    public void onStartInput(EditorInfo editorInfo, boolean restarting) {
    }

    /** The input view is being shown for an editor. */
    public void onStartInputView(EditorInfo editorInfo, boolean restarting) {
    }

    /**
     * The service has finished setting up its input view for this editor; called right after
     * {@link #onStartInputView(EditorInfo, boolean)} has reached every observer.
     */
    public void onInitFinish(EditorInfo editorInfo, boolean restarting) {
    }

    /** The input view is going away. */
    public void onFinishInputView(boolean finishingInput) {
    }

    /** The editor has unbound from the service. */
    public void onFinishInput() {
    }

    /** The user touched the editor (see {@code InputMethodService.onViewClicked}). */
    public void onViewClicked(boolean focusChanged) {
    }

    /** The selection or the composing span of the editor moved. */
    public void onUpdateSelection(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd,
                                  int candidatesStart, int candidatesEnd) {
    }

    /** The keyboard window is shown. */
    public void onWindowShown() {
    }

    /** The keyboard window is hidden. */
    public void onWindowHidden() {
    }

    /** The configuration changes; called before the service applies it. */
    public void onConfigurationChanged(Configuration newConfig) {
    }

    /** The configuration has changed and the service has applied it. */
    public void onConfigurationUpdated(Configuration newConfig) {
    }

    /**
     * A key went down. Returns 1 when this observer handled it (the service then reports it as
     * handled), 0 when the key must be reported as not handled, and -1 to leave it to the next
     * observer and the service.
     */
    public int onKeyDown(int keyCode, KeyEvent event) {
        return -1;
    }

    /** A key went up; results as for {@link #onKeyDown(int, KeyEvent)}. */
    public int onKeyUp(int keyCode, KeyEvent event) {
        return -1;
    }

    /** The service is being destroyed. */
    public void onDestroy() {
    }

    /** Drops what the observer holds; called when it is unbound. */
    public void release() {
    }
}
