/*
 * Stand-in for AccessibilityHandler of the ACS accessibility-service client library (see
 * AcsClient), which is outside code that the build cannot have. The library forwards the keyboard's
 * touches to the ACS service while it is switched on; the stand-in only keeps the switch, as the
 * AcsClient stand-in never connects to a service that could take them.
 */
package com.baidu;

public final class AccessibilityHandler {
    private static volatile boolean enabled;

    private AccessibilityHandler() {
    }

    /** Starts forwarding touches (AcsServiceManager turns it on for a few seconds at a time). */
    public static void enable() {
        enabled = true;
    }

    /** Stops forwarding touches. */
    public static void disable() {
        enabled = false;
    }

    /** A touch went down on the keyboard; with no service connected there is no one to tell. */
    public static void onTouchDown() {
    }
}
