package com.baidu;

/**
 * Finds the IME's services (stats, predictors, ...) by the class that they serve, through
 * {@link ModuleManager2}. All lookups are the same; the names are the ones its callers use.
 */
public final class ServiceLocator5 {

    private ServiceLocator5() {
    }

    /**
     * Registers the class itself as its service: on first lookup it is made with its no-argument
     * constructor. An instance or factory registered before stays.
     */
    public static <T> void register(Class<T> type) {
        if (type == null || ModuleManager2.has(type)) {
            return;
        }
        // The stats modules (TraceStats, ...) are made from the context, as StatsLocator makes them
        ModuleManager2.registerFactory(type, () -> StatsLocator.newInstance(type));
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
            return type.getDeclaredConstructor().newInstance();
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
