package com.baidu;

public class FeatureFlags {
    /** The split-layout data file syncs with the cloud in this build. */
    public static boolean syncDn = true;

    public boolean isActive() {
        throw null;
    }

    public boolean isAvailable() {
        throw null;
    }
    /** The app is a debuggable build. */
    public static boolean isDebugMode() {
        android.content.Context context = AppConfig3.getApplication();
        return context != null
                && (context.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Verbose logging is switched on (adb shell setprop log.tag.ImeDebug VERBOSE). */
    public static boolean isVerboseLog() {
        return android.util.Log.isLoggable("ImeDebug", android.util.Log.VERBOSE);
    }
}
