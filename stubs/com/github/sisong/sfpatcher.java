/*
 * Stand-in for the native delta patcher com.github.sisong.sfpatcher (its native library cannot be
 * had): it never loads, so it never supports a patch and patches nothing.
 */
package com.github.sisong;

import android.content.Context;

public final class sfpatcher {
    private sfpatcher() {
    }

    public static void initLib(Context context) {
    }

    public static boolean isSupportPatch() {
        return false;
    }

    public static int patch(String oldApk, String patch, String newApk, boolean isUseCache, int threadNum,
                            Object listener) {
        return -99;
    }
}
