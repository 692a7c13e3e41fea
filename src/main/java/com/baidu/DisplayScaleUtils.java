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
}
