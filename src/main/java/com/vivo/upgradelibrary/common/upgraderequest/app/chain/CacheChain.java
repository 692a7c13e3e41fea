/*
 * Decides whether a request can be answered from the last fetched update info, which is held in
 * the shared AppRequestHolder.state. The static lastCacheTime and lastNetworkType fields set the
 * window: the cache is used only within 60 seconds of lastCacheTime and only while the current
 * network type still equals lastNetworkType. handle just returns canUseCache. That result is true
 * when the cache is not used and false once the cached info has been passed to the caller.
 */
package com.vivo.upgradelibrary.common.upgraderequest.app.chain;

import android.os.SystemClock;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.network.BaseRequest2;
import com.vivo.upgradelibrary.common.upgraderequest.ChainRequestThread;
import com.vivo.upgradelibrary.common.upgraderequest.app.AppRequestHolder;
import com.vivo.upgradelibrary.common.upgraderequest.app.AppRequestState;
import com.vivo.upgradelibrary.common.utils.NetworkUtils2;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

public class CacheChain implements UpgradeChain {

    private static final String TAG = "CacheChain";

    /**
     * Static, so every instance shares one cache window; each rejected check resets both fields to
     * 0 and -1, so the next check also fails.
     */
    public static long lastCacheTime;
    public static long lastNetworkType;

    public boolean canUseCache(ChainRequestThread requestThread) {
        // Each AppMethodBeat.i id is matched by an AppMethodBeat.o with the same id before every
        // return, so any new return path needs its own o call.
        AppMethodBeat.i(108602);
        // light upgrade requests never answer from the cache
        if ((BaseRequest2.sFlagLocal.get().intValue() & 16) == 16) {
            AppMethodBeat.o(108602);
            return true;
        } else if (AppRequestHolder.state.updateInfo == null) {
            Logger2.debug(TAG, "no AppUpdateInfo , can not use cache");
            lastCacheTime = 0L;
            lastNetworkType = -1L;
            AppMethodBeat.o(108602);
            return true;
        } else if (SystemClock.elapsedRealtime() - lastCacheTime >= 60000L) {
            Logger2.debug(TAG, "over cache time , can not use cache");
            lastCacheTime = 0L;
            lastNetworkType = -1L;
            AppMethodBeat.o(108602);
            return true;
        } else if (lastNetworkType != NetworkUtils2.getNetworkType(ModuleBridge.instance.getContext())) {
            Logger2.debug(TAG, "changed network , can not use cache");
            lastCacheTime = 0L;
            lastNetworkType = -1L;
            AppMethodBeat.o(108602);
            return true;
        } else {
            Logger2.debug(TAG, "use cache");
            AppRequestState state = AppRequestHolder.state;
            // The cached info goes to the caller as it is, and false tells the calling code that
            // this request has already been answered.
            requestThread.callResultToCaller(state.updateInfo);
            AppMethodBeat.o(108602);
            return false;
        }
    }

    @Override
    public boolean handle(AppUpdateInfo appInfo, ChainRequestThread requestThread) {
        AppMethodBeat.i(108604);
        boolean result = this.canUseCache(requestThread);
        AppMethodBeat.o(108604);
        return result;
    }
}
