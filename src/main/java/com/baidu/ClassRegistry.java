package com.baidu;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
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
     * A new instance of the class bound to this module, made with its no-argument constructor or,
     * lacking one, with its (Context) one and the application; null when no class is bound. A
     * bound class that cannot be made fails with IllegalStateException.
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
            Object instance;
            try {
                instance = implementation.getDeclaredConstructor().newInstance();
            } catch (NoSuchMethodException e) {
                instance = implementation.getDeclaredConstructor(Context.class).newInstance(ServiceLocator2.application);
            }
            return module.cast(instance);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Cannot make module " + module.getName(), e.getCause());
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalStateException("Cannot make module " + module.getName(), e);
        }
    }
}
