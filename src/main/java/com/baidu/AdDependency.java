package com.baidu;

/**
 * What the ad module asks of the host app (held by AdDependencyComponent).
 */
public interface AdDependency {

    /**
     * Whether the ad module runs in its test mode: AdRuntimeConfig applies its overrides, shows
     * its toasts and picks the test ids only while this is true, and treats false as "blocked".
     */
    boolean isAdEnabled();
}
