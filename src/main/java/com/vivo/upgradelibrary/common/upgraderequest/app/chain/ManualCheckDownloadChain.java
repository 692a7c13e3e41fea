/*
 * When the state registry reports 50 for the package, calls callResultToCaller(6, appInfo, 4) and
 * stops a running upgrade at level 2, 7, 8 or 10. Unlike CheckDownloadChain, it does this whatever
 * the BaseRequest2.sFlagLocal flags hold. It always returns true, so the request goes on either
 * way.
 */
package com.vivo.upgradelibrary.common.upgraderequest.app.chain;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridgeManager;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.modulebridge.StateRegistry;
import com.vivo.upgradelibrary.common.upgraderequest.ChainRequestThread;
import com.vivo.upgradelibrary.common.upgrademode.UpgradeModeController;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ManualCheckDownloadChain implements UpgradeChain {

    private static final String TAG = "CheckDownloadChainManual";

    @Override
    public final boolean handle(AppUpdateInfo appInfo, ChainRequestThread requestThread) {
        AppMethodBeat.i(110840);
        AtomicBoolean bridgeFlag = StateRegistry.initialized;
        if (StateRegistry.INSTANCE.getDownloadPercent(appInfo.getPkgName()) == 50) {
            // The caller is called before any upgrade is stopped, so it hears about the download
            // even when no upgrade controller exists.
            requestThread.callResultToCaller(6, appInfo, 4);
            ModuleBridgeManager moduleBridgeManager = ModuleBridge.instance;
            UpgradeModeController localUpgradeMode;
            if ((localUpgradeMode = moduleBridgeManager.upgradeMode) != null) {
                // Level 10 is in this list but not in CheckDownloadChain's bit 16 branch, so the
                // two steps differ for an upgrade at level 10.
                if (localUpgradeMode.getUpgradeLevel() == 2 || localUpgradeMode.getUpgradeLevel() == 7 || localUpgradeMode.getUpgradeLevel() == 8 || localUpgradeMode.getUpgradeLevel() == 10) {
                    if ((localUpgradeMode = moduleBridgeManager.upgradeMode) != null) {
                        Logger2.info(TAG, "silent downloading , this is user mode , stop silent downloading " + requestThread.getTaskId());
                        localUpgradeMode.stopUpgrade();
                    }
                }
            }
        }
        Logger2.debug(TAG, "manual mode , unRegisterAllSilentTiming");
        AppMethodBeat.o(110840);
        return true;
    }
}
