package com.baidu;

import android.content.Context;

/**
 * Finds the IME's services (stats, predictors, ...) by the class that they serve, through
 * {@link ModuleManager2}. All lookups are the same; the names are the ones its callers use.
 */
public final class ServiceLocator5 {

    /** The application context that services without a no-argument constructor are made with. */
    public static Context context;

    private ServiceLocator5() {
    }

    /** Keeps the application context the services are made with. */
    public static void init(Context context) {
        ServiceLocator5.context = context.getApplicationContext();
    }

    /**
     * Registers the class itself as its service: on first lookup it is made with its no-argument
     * constructor, or lacking one with its (Context) one (the stats modules). An instance or
     * factory registered before stays.
     */
    public static <T> void register(Class<T> type) {
        if (type == null || ModuleManager2.has(type)) {
            return;
        }
        ModuleManager2.registerFactory(type, () -> newInstance(type));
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

    private static <T> T newInstance(Class<T> type) {
        try {
            try {
                return type.getDeclaredConstructor().newInstance();
            } catch (NoSuchMethodException e) {
                return type.getDeclaredConstructor(Context.class).newInstance(context);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make service " + type.getName(), e);
        }
    }

    /**
     * Registers impl as the service serving type: on first lookup of type an impl is made with its
     * no-argument constructor. An instance or factory registered before stays.
     */
    public static <T> void register(Class<T> type, Class<? extends T> impl) {
        if (type == null || impl == null || ModuleManager2.has(type)) {
            return;
        }
        ModuleManager2.registerFactory(type, () -> newInstance(impl));
    }
}
