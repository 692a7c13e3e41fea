/*
 * Wraps one HashMap given at construction. Its static volatile field can hold a shared instance
 * visible across threads.
 */
package com.vivo.upgradelibrary.common.upgrademode;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.HashMap;

public final class UpgradeModeCache {
    public static volatile UpgradeModeCache instance;
    public final HashMap cache;

    public UpgradeModeCache(HashMap cache) {
        AppMethodBeat.i(99391);
        this.cache = cache;
        AppMethodBeat.o(99391);
    }
}
