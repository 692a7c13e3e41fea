package com.baidu;

/**
 * The privacy module, found through {@link ModuleManager2}: whether the user has agreed to the
 * privacy policy. Work that collects user data runs only while it answers true.
 */
public interface PrivacyConfig {

    /** Whether the user has agreed to the privacy policy. */
    boolean isPrivacyAgreed();
}
