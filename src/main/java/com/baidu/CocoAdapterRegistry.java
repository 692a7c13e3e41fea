package com.baidu;

/**
 * Binds the adapters between the input method's modules. None is bound in this build.
 */
public class CocoAdapterRegistry {
    public static void register() {
    }
}
