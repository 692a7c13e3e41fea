package com.baidu.input.modular;

import android.content.res.Configuration;
import android.inputmethodservice.InputMethodService;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import com.baidu.ImeServiceBase;
import com.baidu.Logger5;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An input method service whose lifecycle is watched by {@link ImeServiceBase} observers. Modules
 * bind their observer with {@link #bindLifecycle(ImeServiceBase)}; each callback of the service is
 * then passed to every bound observer, on the main thread, in the order they were bound. A
 * failure in an observer that is not {@link ImeServiceBase#isCritical() critical} is logged and
 * the other observers still run.
 */
public abstract class ObservableImeService extends InputMethodService {

    private static final String TAG = "ObservableImeService";

    /** Bound observers, in binding order. */
    private final List<ImeServiceBase> observers = new CopyOnWriteArrayList<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private volatile boolean created;
    private volatile boolean afterCreated;
    private volatile boolean destroyed;
    private volatile boolean serviceInitialFinished;

    /**
     * Binds an observer to this service. An observer bound after the service was created gets
     * the create callbacks it missed at once. Binding the same observer twice does nothing.
     */
    public void bindLifecycle(ImeServiceBase observer) {
        if (observer == null || observers.contains(observer)) {
            return;
        }
        observers.add(observer);
        observer.onBind();
        if (created && !destroyed) {
            notifyOne(observer, ImeServiceBase::onCreate);
            if (afterCreated) {
                notifyOne(observer, ImeServiceBase::onAfterCreate);
            }
        }
    }

    /** Unbinds an observer: it gets no more callbacks and releases what it holds. */
    public void unbindLifecycle(ImeServiceBase observer) {
        if (observer != null && observers.remove(observer)) {
            observer.onUnbind();
        }
    }

    /** The bound observers, in binding order (read-only). */
    public List<ImeServiceBase> getObservers() {
        return Collections.unmodifiableList(observers);
    }

    /** True once {@link #onDestroy()} has begun. */
    public boolean isDestroyed() {
        return destroyed;
    }

    /** True once the service has set up an input view for the first time. */
    public boolean isServiceInitialFinished() {
        return serviceInitialFinished;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        created = true;
        notifyAll(ImeServiceBase::onCreate);
        // Runs once the whole onCreate chain (subclasses included) has returned.
        mainHandler.post(() -> {
            if (destroyed) {
                return;
            }
            afterCreated = true;
            notifyAll(ImeServiceBase::onAfterCreate);
        });
    }

    @Override
    public void onInitializeInterface() {
        super.onInitializeInterface();
        notifyAll(ImeServiceBase::onInitializeInterface);
    }

    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        super.onStartInput(attribute, restarting);
        notifyAll(o -> o.onStartInput(attribute, restarting));
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        notifyAll(o -> o.onStartInputView(info, restarting));
        notifyAll(o -> o.onInitFinish(info, restarting));
        serviceInitialFinished = true;
    }

    @Override
    public void onFinishInputView(boolean finishingInput) {
        notifyAll(o -> o.onFinishInputView(finishingInput));
        super.onFinishInputView(finishingInput);
    }

    @Override
    public void onFinishInput() {
        notifyAll(ImeServiceBase::onFinishInput);
        super.onFinishInput();
    }

    @Override
    public void onViewClicked(boolean focusChanged) {
        super.onViewClicked(focusChanged);
        notifyAll(o -> o.onViewClicked(focusChanged));
    }

    @Override
    public void onUpdateSelection(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd,
                                  int candidatesStart, int candidatesEnd) {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart,
                candidatesEnd);
        notifyAll(o -> o.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd,
                candidatesStart, candidatesEnd));
    }

    @Override
    public void onWindowShown() {
        super.onWindowShown();
        notifyAll(ImeServiceBase::onWindowShown);
    }

    @Override
    public void onWindowHidden() {
        super.onWindowHidden();
        notifyAll(ImeServiceBase::onWindowHidden);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        notifyAll(o -> o.onConfigurationChanged(newConfig));
        super.onConfigurationChanged(newConfig);
        notifyAll(o -> o.onConfigurationUpdated(newConfig));
    }

    /** The first observer that answers 1 or 0 decides; otherwise the service handles the key. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        for (ImeServiceBase observer : observers) {
            int result = askOne(observer, true, keyCode, event);
            if (result >= 0) {
                return result == 1;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /** As {@link #onKeyDown(int, KeyEvent)}, for a key going up. */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        for (ImeServiceBase observer : observers) {
            int result = askOne(observer, false, keyCode, event);
            if (result >= 0) {
                return result == 1;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        mainHandler.removeCallbacksAndMessages(null);
        notifyAll(ImeServiceBase::onDestroy);
        super.onDestroy();
    }

    /** One lifecycle callback, as passed to every observer. */
    private interface Callback {
        void call(ImeServiceBase observer);
    }

    private void notifyAll(Callback callback) {
        for (ImeServiceBase observer : observers) {
            notifyOne(observer, callback);
        }
    }

    private void notifyOne(ImeServiceBase observer, Callback callback) {
        try {
            callback.call(observer);
        } catch (RuntimeException e) {
            if (observer.isCritical()) {
                throw e;
            }
            Logger5.error(TAG, "observer " + observer.getClass().getName() + " failed", e);
        }
    }

    private int askOne(ImeServiceBase observer, boolean down, int keyCode, KeyEvent event) {
        try {
            return down ? observer.onKeyDown(keyCode, event) : observer.onKeyUp(keyCode, event);
        } catch (RuntimeException e) {
            if (observer.isCritical()) {
                throw e;
            }
            Logger5.error(TAG, "observer " + observer.getClass().getName() + " failed", e);
            return -1;
        }
    }

    private volatile boolean moduleInitialFinished;

    /** Marks that the modules have finished their first initialisation (called from a worker thread). */
    public void notifyModuleFinishInitial() {
        moduleInitialFinished = true;
    }

    /** True once {@link #notifyModuleFinishInitial()} has been called. */
    public boolean isModuleInitialFinished() {
        return moduleInitialFinished;
    }
}
