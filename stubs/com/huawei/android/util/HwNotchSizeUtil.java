/*
 * Stand-in for com.huawei.android.util.HwNotchSizeUtil of Huawei phones' system SDK (not served): the
 * ROM's notch description. The screen of this machine has no notch.
 */
package com.huawei.android.util;

public final class HwNotchSizeUtil {

    private HwNotchSizeUtil() {
    }

    /** Whether the screen has a notch that the ROM reports. */
    public static boolean hasNotchInScreen() {
        return false;
    }
}
