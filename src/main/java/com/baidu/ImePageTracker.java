package com.baidu;

import com.baidu.input.modular.ObservableImeService;

import java.util.concurrent.ExecutorService;

/**
 * The page duration module's observer of the input method service ({@link PageDurationTracker}):
 * it does its work on the service's calls, and the keyboard works without it.
 */
public class ImePageTracker extends ImeServiceBase {
    public ImePageTracker(ObservableImeService service) {
        super(service);
    }

    @Override
    public ExecutorService getExecutor() {
        return null;
    }

    @Override
    public boolean isCritical() {
        return false;
    }
}
