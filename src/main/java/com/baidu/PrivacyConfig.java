package com.baidu;

/**
 * The privacy module, found through {@link ModuleManager2}: whether the user has agreed to the
 * privacy policy. Work that collects user data runs only while it answers true.
 */
public interface PrivacyConfig {

    /** Whether the user has agreed to the privacy policy. */
    boolean isPrivacyAgreed();

    /**
     * Registers a listener told when the agreement changes. A config whose answer never changes
     * has nothing to tell, so the default keeps no listener.
     */
    default void addListener(PrivacyListener listener) {
    }
}
