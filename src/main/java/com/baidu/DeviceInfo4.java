package com.baidu;

/**
 * Facts about the app that hosts this input method.
 */
public final class DeviceInfo4 {

    private DeviceInfo4() {
    }

    /** The package name of the running application. */
    public static String getHostPackageName() {
        return AppHolder.getApplication().getPackageName();
    }
}
