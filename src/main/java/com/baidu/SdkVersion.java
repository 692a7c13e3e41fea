/*
 * Reads Android's Build.VERSION.SDK_INT once, by reflection, when the class loads and exposes it;
 * 0 means it could not be read.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class SdkVersion {
    public static final boolean sdkAvailable;
    public static final int sdkVersion;

    static {
        AppMethodBeat.i(95680);
        sdkVersion = readSdkVersion();
        sdkAvailable = sdkVersion != 0;
        AppMethodBeat.o(95680);
    }

    public static int getSdkVersion() {
        return sdkVersion;
    }

    public static boolean hasSdkVersion() {
        return sdkAvailable;
    }

    /**
     * Any failure, such as the class being absent outside Android, returns 0, which makes
     * hasSdkVersion false.
     */
    public static int readSdkVersion() {
        AppMethodBeat.i(95674);
        int i;
        try {
            i = ((Integer) Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null)).intValue();
            AppMethodBeat.o(95674);
            return i;
        } catch (Exception e) {
            AppMethodBeat.o(95674);
            return 0;
        }
    }
}
