/*
 * When the service is created, runs the base onCreate and then sets a LogoMenuActivityCallback as
 * the key listener on ImeHost's mode controller. It reports itself as not critical and hands back
 * ThreadPool2's work executor.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.modular.ObservableImeService;

import java.util.concurrent.ExecutorService;

/**
 * Not critical to the keyboard; supplies ThreadPool2's work executor.
 */
public final class ImeLogoMenuModule extends ImeServiceBase {
    @Override
    public boolean isCritical() {
        return false;
    }

    public ImeLogoMenuModule(ObservableImeService observableImeService) {
        super(observableImeService);
        AppMethodBeat.i(146497);
        AppMethodBeat.o(146497);
    }

    @Override
    public ExecutorService getExecutor() {
        AppMethodBeat.i(146498);
        ExecutorService executor = ThreadPool2.getWorkExecutor();
        AppMethodBeat.o(146498);
        return executor;
    }

    @Override
    public void onCreate() {
        AppMethodBeat.i(146499);
        super.onCreate();
        ModuleManager2.get(ImeHost.class).getModeController().setKeyListener(new LogoMenuActivityCallback());
        AppMethodBeat.o(146499);
    }
}
