/*
 * Ties PlManager's single instance to an ObservableImeService's lifecycle. init runs after the
 * base class's onCreate, and release runs after the base class's onDestroy.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.modular.ObservableImeService;
import com.baidu.input.pl.impl.PlManager;

import java.util.concurrent.ExecutorService;

public final class ObservableImeHost extends ImeServiceBase {
    public ObservableImeHost(ObservableImeService observableImeService) {
        super(observableImeService);
    }

    @Override
    public ExecutorService getExecutor() {
        AppMethodBeat.i(45221);
        // getVoidValue returns null and the class is final, so this always returns null and
        // callers must cope with having no executor.
        ExecutorService executorService = (ExecutorService) (Object) getVoidValue();
        AppMethodBeat.o(45221);
        return executorService;
    }

    @Override
    public boolean isCritical() {
        // Not critical: a failure here must not stop the keyboard.
        return false;
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(45216);
        // The base class tears down first, so PlManager is released last.
        super.onDestroy();
        PlManager.instance.release();
        AppMethodBeat.o(45216);
    }

    public Void getVoidValue() {
        return null;
    }

    @Override
    public void onCreate() {
        AppMethodBeat.i(45212);
        super.onCreate();
        PlManager.instance.init();
        AppMethodBeat.o(45212);
    }
}
