package com.baidu;

import com.baidu.input.modular.ObservableImeService;

/**
 * The member module's observer of the keyboard's service ({@link VipProductController} makes one
 * per service). No member products are offered on the keyboard, so it follows the service's
 * lifecycle with the base behaviour only: the plain observer, with no executor of its own.
 */
public final class ProductView extends ObservableExecutorService {

    public ProductView(ObservableImeService imeService) {
        super(imeService);
    }
}
