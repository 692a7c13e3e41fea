package com.baidu.input.shopbase.utils;

import com.baidu.ClassRegistry;

/**
 * Fallback implementations of modules, used when the module registry holds no instance of a
 * module: a fresh instance of the class that the registrars bound to it, or null when none is.
 */
public final class FallbackImplFactory {
    public static final FallbackImplFactory INSTANCE = new FallbackImplFactory();

    private FallbackImplFactory() {
    }

    /** A new fallback for this module, or null when it has none. */
    public <T> T create(Class<T> module) {
        return ClassRegistry.findModule(module);
    }
}
