/*
 * Stand-in for com.hihonor.android.util.HwNotchSizeUtil of Honor phones' system SDK (not served): the
 * ROM's notch description. The screen of this machine has no notch.
 */
package com.hihonor.android.util;

public final class HwNotchSizeUtil {

    private HwNotchSizeUtil() {
    }

    /** Whether the screen has a notch that the ROM reports. */
    public static boolean hasNotchInScreen() {
        return false;
    }
}
