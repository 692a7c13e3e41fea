package com.baidu;

import android.content.Context;

/**
 * Finds the stats modules by their class, like {@link ServiceLocator5} (same registry,
 * {@link ModuleManager2}); a module registered here is made on first lookup from the context
 * given to {@link #init}, through its no-argument constructor or, lacking one, its (Context) one.
 */
public final class StatsLocator {
    public static Context context;

    private StatsLocator() {
    }

    /** Keeps the application context the stats modules are made with. */
    public static void init(Context context) {
        StatsLocator.context = context.getApplicationContext();
    }

    /** Registers the class itself as its module. A module or factory registered before stays. */
    public static <T> void register(Class<T> type) {
        if (ModuleManager2.has(type)) {
            return;
        }
        ModuleManager2.registerFactory(type, () -> newInstance(type));
    }

    public static <T> T get(Class<T> type) {
        return ServiceLocator5.get(type);
    }

    /** Same as {@link #get}. */
    public static <T> T obtain(Class<T> type) {
        return get(type);
    }

    /** Same as {@link #get}. */
    public static <T> T getService(Class<T> type) {
        return get(type);
    }

    /** Same as {@link #get}. */
    public static <T> T locate(Class<T> type) {
        return get(type);
    }

    /** Makes a module with its no-argument constructor, else with its (Context) one. */
    public static <T> T newInstance(Class<T> type) {
        try {
            try {
                return type.getDeclaredConstructor().newInstance();
            } catch (NoSuchMethodException e) {
                return type.getDeclaredConstructor(Context.class).newInstance(context);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make stats module " + type.getName(), e);
        }
    }
}
