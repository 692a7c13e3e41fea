package com.baidu;

/**
 * Debug settings that a client library asks its host for: whether it runs in debug mode, and
 * which module the user picked.
 */
public interface DebugConfig {
    /** Debug output of the IME as a whole (off in release builds). */
    boolean DEBUG = false;

    /** Level of the debug log (0 in release builds: nothing is logged). */
    int level = 0;

    boolean isDebug();

    void onModuleSelected(String moduleName);
}
