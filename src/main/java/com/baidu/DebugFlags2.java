package com.baidu;

/**
 * Debug switches of the app. This is a release build, so they are off.
 */
public class DebugFlags2 {

    /** Whether extra debug output (such as full stack traces of parse errors) is written. */
    public static boolean isDebug = false;
}
