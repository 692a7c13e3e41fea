package com.baidu;

/**
 * Whether the core's save switch (A/B option 1814) is on, as the core handler sets it when it
 * configures the core.
 */
public final class SaveManager {
    private static volatile boolean enabled;

    private SaveManager() {
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
