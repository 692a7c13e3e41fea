package com.baidu;

/**
 * The privacy agreement module: tells whether the user has agreed to the privacy terms, before
 * which the keyboard queries no other apps on the device.
 */
public interface PrivacyService {
    /** Whether the user has agreed to the privacy terms. */
    boolean isPrivacyAgreed();
}
