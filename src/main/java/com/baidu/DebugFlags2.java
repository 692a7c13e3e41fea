package com.baidu;

/**
 * Debug switches of the app. This is a release build, so they are off.
 */
public class DebugFlags2 {

    /** Whether extra debug output (such as full stack traces of parse errors) is written. */
    public static boolean isDebug = false;

    /** Whether debug logging is on; off in a release build. */
    public static boolean enabled = false;

    /** Whether debug-only behaviour (extra logs, checks) runs; off in a release build. */
    public static boolean DEBUG = false;

    /** Whether usage statistics (e.g. of the emotion tabs) are recorded; on in a release build. */
    public static boolean statsEnabled = true;
}
