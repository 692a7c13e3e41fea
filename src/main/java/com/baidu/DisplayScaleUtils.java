package com.baidu;

import android.os.FtBuild;

/** The system (vivo ROM) version that display behaviour depends on. */
public final class DisplayScaleUtils {
    private DisplayScaleUtils() {
    }

    /** The ROM version, such as 12.0 or 13.5; 0 when unknown. */
    public static float getRomVersion() {
        return FtBuild.getRomVersion();
    }

    /** Same as {@link #getRomVersion}. */
    public static float getSystemRomVersion() {
        return getRomVersion();
    }

    /** The ROM version; the context is not needed to read it. */
    public static float getRomVersion(android.content.Context context) {
        return getRomVersion();
    }

    /** Whether a ROM version is 13.x or older (a known version above 0 and below 14). */
    public static boolean isRom13AndLess(float romVersion) {
        return romVersion > 0f && romVersion < 14.0f;
    }
}
