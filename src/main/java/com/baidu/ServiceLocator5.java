package com.baidu;

import android.app.Application;
import android.content.Context;

/**
 * Finds the IME's services (stats, predictors, ...) by the class that they serve, in the module
 * registry ({@link ServiceLocator2}). All lookups are the same; the names are the ones its callers
 * use.
 */
public final class ServiceLocator5 {

    private ServiceLocator5() {
    }

    /** Keeps the application that services without a no-argument constructor are made with. */
    public static void init(Context context) {
        if (ServiceLocator2.application == null) {
            ServiceLocator2.init((Application) context.getApplicationContext());
        }
    }

    /**
     * Registers the class itself as its service: on first lookup it is made with its no-argument
     * constructor, or lacking one with its (Context) one (the stats modules). An instance or
     * class registered before stays.
     */
    public static <T> void register(Class<T> type) {
        register(type, type);
    }

    /** The service serving the class; fails with IllegalStateException while none is registered. */
    public static <T> T get(Class<T> type) {
        return ModuleManager2.get(type);
    }

    /** Same as {@link #get}. */
    public static <T> T getService(Class<T> type) {
        return get(type);
    }

    /** Same as {@link #get}. */
    public static <T> T getStats(Class<T> type) {
        return get(type);
    }

    /** Same as {@link #get}. */
    public static <T> T locate(Class<T> type) {
        return get(type);
    }

    /** Same as {@link #get}. */
    public static <T> T obtain(Class<T> type) {
        return get(type);
    }

    /** Same as {@link #get}. */
    public static <T> T of(Class<T> type) {
        return get(type);
    }

    /**
     * Registers impl as the service serving type: on first lookup of type an impl is made. An
     * instance or class registered before stays.
     */
    public static <T> void register(Class<T> type, Class<? extends T> impl) {
        if (type == null || impl == null || ServiceLocator2.has(type)) {
            return;
        }
        ClassRegistry.register(type, impl);
    }
}
