package com.baidu.input.shopbase.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Fallback implementations of modules, used when a module is not registered (a build that leaves
 * the module out). A fallback is bound with {@link #register}; {@link #create} makes a new one, or
 * gives null when the module has none.
 */
public final class FallbackImplFactory {
    public static final FallbackImplFactory INSTANCE = new FallbackImplFactory();

    private final Map<Class<?>, Class<?>> fallbacks = new HashMap<>();

    private FallbackImplFactory() {
    }

    /** Binds the class whose instances stand in for this module when it is missing. */
    public synchronized <T> void register(Class<T> module, Class<? extends T> fallback) {
        fallbacks.put(module, fallback);
    }

    /** A new fallback for this module, or null when it has none or it cannot be made. */
    public <T> T create(Class<T> module) {
        Class<?> fallback;
        synchronized (this) {
            fallback = fallbacks.get(module);
        }
        if (fallback == null) {
            return null;
        }
        try {
            return module.cast(fallback.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }
}
