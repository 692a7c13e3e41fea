package com.baidu.simeji;

import com.baidu.simeji.output.IKeyboardRouter;

/**
 * Process-wide holder of the keyboard router. The keyboard side installs its router with
 * {@link #setRouter}; helpers outside the keyboard reach it through {@code instance().getRouter()}.
 */
public class CoreKeyboard {

    private static final CoreKeyboard INSTANCE = new CoreKeyboard();

    private volatile IKeyboardRouter router;

    private CoreKeyboard() {
    }

    /**
     * The single shared instance.
     */
    public static CoreKeyboard instance() {
        return INSTANCE;
    }

    /**
     * The router installed by the keyboard, or null before one is set.
     */
    public IKeyboardRouter getRouter() {
        return router;
    }

    /**
     * Installs the router that later calls go to; a later call replaces it.
     */
    public void setRouter(IKeyboardRouter router) {
        this.router = router;
    }
}
