package com.baidu;

/**
 * Whether the core shows its screen flag (the setting the settings syncer hands to the core as
 * CoreConfigKeys.SCREEN_FLAG); kept here so that a core reset can hand it over again.
 */
public final class ScreenFlags {
    private static volatile boolean sEnabled;

    private ScreenFlags() {
    }

    public static boolean isEnabled() {
        return sEnabled;
    }

    public static void setEnabled(boolean enabled) {
        sEnabled = enabled;
    }
}
