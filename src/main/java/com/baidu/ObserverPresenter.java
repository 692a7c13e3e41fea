package com.baidu;

import android.app.Application;

import com.baidu.input.modular.ObservableImeService;

public abstract class ObserverPresenter<T extends ImeServiceBase> extends BaseCandidate {

    public T observer;

    public T createObserver(ObservableImeService service) {

        // Each call replaces any observer built earlier.
        observer = buildObserver(service);

        return observer;
    }

    public T requireObserver() {
        if (observer == null) throw new IllegalStateException("observer is not created yet");
        return observer;
    }

    public abstract T buildObserver(ObservableImeService service);

    /**
     * createObserver must have run first, since observer is dereferenced without a check.
     */
    public ObservableImeService getService() {
        return observer.getImeService();
    }

    @Override
    public void onRelease() {

    }

    /** The application that the module was attached to; null before {@link #attach}. */
    public Application application;

    /** The module is attached to the application (before its service observer is created). */
    public void attach(Application app) {
        this.application = app;
    }
}
