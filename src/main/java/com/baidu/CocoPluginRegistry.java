package com.baidu;

/**
 * Binds the plugin modules (the plugin contract that panels read the skin's paint from). None is
 * bound in this build.
 */
public class CocoPluginRegistry {
    public static void register() {
    }
}
