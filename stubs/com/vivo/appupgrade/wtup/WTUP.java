/*
 * Stand-in for the maker's native delta patcher com.vivo.appupgrade.wtup.WTUP (its native library
 * cannot be had): it never loads, so it never supports a patch and patches nothing.
 */
package com.vivo.appupgrade.wtup;

import android.content.Context;

public final class WTUP {
    private WTUP() {
    }

    public static void initLib(Context context) {
    }

    public static boolean support() {
        return false;
    }

    public static int apkPatch(String oldApk, String patch, String newApk, int threadNum) {
        return -99;
    }

    public static boolean isError(int result) {
        return result < 0;
    }
}
