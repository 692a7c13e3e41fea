package com.baidu;

/**
 * Registered with {@link PrivacyConfig} by work that may run only once the user has agreed to
 * the privacy policy; it is told when the agreement changes.
 */
public interface PrivacyListener {
    /** The user agreed to the privacy policy or withdrew; the default does nothing. */
    default void onPrivacyChanged(boolean agreed) {
    }
}
