package com.baidu;

/**
 * The folder that native libraries shipped apart from the app (downloaded plug-ins) are kept in;
 * empty when none was set, and libraries are then found by the system's lookup.
 */
public final class NativeLibPathProvider {
    public static String path;

    public static String getPath() {
        return path;
    }

    private NativeLibPathProvider() {
    }
}
