package com.baidu;

/**
 * Binds the modules that provide content factories to the other modules. None is bound in this
 * build.
 */
public class CocoProviderRegistry {
    public static void register() {
    }
}
