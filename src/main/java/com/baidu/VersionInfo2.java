/*
 * Fixed build constants: debug off, current version 10401, minimum version 0.
 */
package com.baidu;

public class VersionInfo2 {
    public static boolean isDebug() {
        return false;
    }

    public static int getCurrentVersion() {
        return 10401;
    }

    public static int getMinVersion() {
        return 0;
    }
}
