/*
 * Reports whether the device runs Android 6.0 (API 23) or later.
 */
package com.baidu;

import android.os.Build;

public final class SdkVersion2 {
    public static boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
