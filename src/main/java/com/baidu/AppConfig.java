package com.baidu;

/**
 * App-wide holders that the app's start fills in.
 */
public final class AppConfig {

    /**
     * The app's main preference store; null until the app's start sets it, and callers check
     * for that.
     */
    public static PrefEditor prefsEditor;

    private AppConfig() {
    }
}
