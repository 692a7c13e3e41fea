package com.baidu;

/**
 * Keeps the application's lifecycle owner once it is attached, so that the application's memory
 * and terminate callbacks reach it.
 */
public final class LifecycleBinder {
    private static volatile AppLifecycleCallbacks2 owner;

    private LifecycleBinder() {
    }

    public static void attach(AppLifecycleCallbacks2 callbacks) {
        owner = callbacks;
    }

    /** The attached owner; null before the application's base context is attached. */
    public static AppLifecycleCallbacks2 get() {
        return owner;
    }
}
