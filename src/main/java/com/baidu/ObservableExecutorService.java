/*
 * An ImeServiceBase over the given ObservableImeService that supplies no executor (getExecutor
 * returns null) and is not critical.
 */
package com.baidu;

import com.baidu.input.modular.ObservableImeService;

import java.util.concurrent.ExecutorService;

public class ObservableExecutorService extends ImeServiceBase{

    public ObservableExecutorService(ObservableImeService imeService) {
        super(imeService);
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
