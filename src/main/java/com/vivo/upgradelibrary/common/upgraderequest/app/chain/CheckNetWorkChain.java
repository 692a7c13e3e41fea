/*
 * Ends a request early when there is no usable network, where a null context or a network type of
 * -1 counts as offline. An offline request gets stat 302, is passed to callResultToCaller(3,
 * appInfo, 6) and returns false. An online request passes with true.
 */
package com.vivo.upgradelibrary.common.upgraderequest.app.chain;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridgeManager;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.network.BaseRequest2;
import com.vivo.upgradelibrary.common.upgraderequest.ChainRequestThread;
import com.vivo.upgradelibrary.common.utils.NetworkUtils2;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

public final class CheckNetWorkChain implements UpgradeChain {

    @Override
    public final boolean handle(AppUpdateInfo appInfo, ChainRequestThread requestThread) {
        AppMethodBeat.i(101963);
        boolean isAvailable = true;
        ModuleBridgeManager moduleBridgeManager = ModuleBridge.instance;
        Context localContext = moduleBridgeManager.getContext();
        if (localContext != null && NetworkUtils2.getNetworkType(localContext) != -1) {
            Logger2.debug("NetWorkHelperUtils", "Network true");
        } else {
            Logger2.debug("NetWorkHelperUtils", "Network false");
            // The no network report depends on bit 16, and the toast below depends on bit 26
            // instead (67108864 is 1 << 26), so a request can get either, both or neither.
            if ((BaseRequest2.sFlagLocal.get().intValue() & 16) == 16) {
                moduleBridgeManager.getReportListener().report("-1", "no network", "", "", true);
            }
            Logger2.debug("CheckNetWorkChain", "net work error , abort request");
            if ((BaseRequest2.sFlagLocal.get().intValue() & 67108864) == 67108864) {
                moduleBridgeManager.getUpdateBridge().showToastById(moduleBridgeManager.getContext(), 63);
            }
            // stat is set before the callback, so the caller sees 302 on the same object.
            appInfo.stat = 302;
            requestThread.callResultToCaller(3, appInfo, 6);
            isAvailable = false;
        }

        AppMethodBeat.o(101963);
        return isAvailable;
    }
}
