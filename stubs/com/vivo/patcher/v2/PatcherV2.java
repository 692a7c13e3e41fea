/*
 * Stand-in for the maker's native patcher com.vivo.patcher.v2 (its native library cannot be had):
 * every patch fails with -99, the code of an unsupported patch.
 */
package com.vivo.patcher.v2;

import com.vivo.ic.channelunit.item.ChannalInfo;

public final class PatcherV2 {
    private PatcherV2() {
    }

    public static int patch(String oldApk, String patch, String newApk) {
        return -99;
    }

    public static int patch(String oldApk, String patch, String newApk, ChannalInfo channel)
            throws UnsupportedChannelException {
        return -99;
    }
}
