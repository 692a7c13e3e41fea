package com.baidu;

/**
 * Binds the host of the input window's modules: ImeHost is served by ImeViewDelegate, whose
 * panel the input method service binds to its lifecycle.
 */
public class CocoDelegateRegistry {
    public static void register() {
        ClassRegistry.register(ImeHost.class, ImeViewDelegate.class);
    }
}
