/*
 * Turns the cache step off. canUseCache only clears the shared lastCacheTime and lastNetworkType
 * and returns false. handle ignores that result and returns true, so the request always goes on
 * and no cached info is ever sent to the caller.
 */
package com.vivo.upgradelibrary.common.upgraderequest.app.chain;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.upgraderequest.ChainRequestThread;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

public final class ManualCacheChain extends CacheChain {

    private static final String TAG = "CacheChainManual";

    @Override
    public final boolean canUseCache(ChainRequestThread requestThread) {
        AppMethodBeat.i(107988);
        Logger2.debug(TAG, "user or ignorelevel mode , can not use cache");
        lastCacheTime = 0L;
        lastNetworkType = -1L;
        AppMethodBeat.o(107988);
        return false;
    }

    @Override
    public final boolean handle(AppUpdateInfo appInfo, ChainRequestThread requestThread) {
        AppMethodBeat.i(107990);
        canUseCache(requestThread);
        AppMethodBeat.o(107990);
        return true;
    }
}
