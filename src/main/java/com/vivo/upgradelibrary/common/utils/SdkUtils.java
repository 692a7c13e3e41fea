package com.vivo.upgradelibrary.common.utils;

import android.os.Build;

public final class SdkUtils {
    private SdkUtils() {
    }

    /** From Android 7.0 a file must go to the installer as a content uri. */
    public static boolean isNougatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}
