/*
 * Builds one instance eagerly in a static initializer and exposes it as INSTANCE.
 */
package com.baidu;

public final class Singleton {
    public static final Singleton INSTANCE;

    static {
        INSTANCE = new Singleton();
    }
}
