package com.baidu;

import com.baidu.input.modular.ObservableImeService;

import java.util.concurrent.ExecutorService;

/**
 * The member module's observer of the keyboard's service ({@link VipProductController} makes one
 * per service). No member products are offered on the keyboard, so it follows the service's
 * lifecycle with the base behaviour only; its tasks run on the calling thread.
 */
public final class ProductView extends ImeServiceBase {

    public ProductView(ObservableImeService imeService) {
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
