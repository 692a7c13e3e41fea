package com.baidu;

/**
 * Binds the window host's dismiss check: ImeHost.Dismissible is served by AccessibilityDismissCheck
 * (the host may close while accessibility is on).
 */
public class CocoComponentRegistry {
    public static void register() {
        ClassRegistry.register(ImeHost.Dismissible.class, AccessibilityDismissCheck.class);
    }
}
