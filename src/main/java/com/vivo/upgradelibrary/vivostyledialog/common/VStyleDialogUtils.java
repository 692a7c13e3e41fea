package com.vivo.upgradelibrary.vivostyledialog.common;

import com.vivo.upgradelibrary.common.utils.OsVersionUtils;

/**
 * The version of the vivo dialog style the phone's system has; -1 where it has none.
 */
public final class VStyleDialogUtils {
    private VStyleDialogUtils() {
    }

    public static float getStyleVersion() {
        float version = OsVersionUtils.getOsVersion();
        return version > 0f ? version : -1f;
    }
}
