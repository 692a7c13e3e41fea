package com.baidu;

import java.util.HashMap;
import java.util.Map;

/**
 * The table of module implementations: each module interface is bound to the class that supplies
 * it ({@link #register}), and {@link #findModule} makes a new instance of that class. The module
 * registrars fill it at start; {@link ServiceLocator2} keeps the instances it makes.
 */
public final class ClassRegistry {
    private static final Map<Class<?>, Class<?>> IMPLEMENTATIONS = new HashMap<>();

    private ClassRegistry() {
    }

    /** Binds a module interface to the class that implements it; a later binding wins. */
    public static synchronized void register(Class<?> module, Class<?> implementation) {
        IMPLEMENTATIONS.put(module, implementation);
    }

    /** Whether a class is bound to this module. */
    public static synchronized boolean has(Class<?> module) {
        return IMPLEMENTATIONS.containsKey(module);
    }

    /**
     * A new instance of the class bound to this module, or null when none is bound or it cannot
     * be made (no public no-argument constructor).
     */
    public static <T> T findModule(Class<T> module) {
        Class<?> implementation;
        synchronized (ClassRegistry.class) {
            implementation = IMPLEMENTATIONS.get(module);
        }
        if (implementation == null) {
            return null;
        }
        try {
            return module.cast(implementation.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }
}
