package com.baidu;

import com.baidu.input.modular.ObservableImeService;

import java.util.concurrent.ExecutorService;

/**
 * The input core module's observer of the input method service ({@link ImeCoreModule}): its work
 * runs on the service's calls, and the keyboard cannot work without it.
 */
public class ImeCoreObserver extends ImeServiceBase {
    public ImeCoreObserver(ObservableImeService service) {
        super(service);
    }

    @Override
    public ExecutorService getExecutor() {
        return null;
    }

    @Override
    public boolean isCritical() {
        return true;
    }
}
