/*
 * Checks whether the registry reports 50 for the package before a request goes on, and bit 16 of
 * the BaseRequest2.sFlagLocal flags chooses what happens next. With the bit set, a value of 50
 * stops a running upgrade at level 2, 7 or 8, and the method always returns true. Without the bit,
 * a value of 50 calls callResultToCaller(6, appInfo, 4), and the abortOnLightMode field decides
 * the return.
 */
package com.vivo.upgradelibrary.common.upgraderequest.app.chain;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridgeManager;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.modulebridge.StateRegistry;
import com.vivo.upgradelibrary.common.network.BaseRequest2;
import com.vivo.upgradelibrary.common.upgraderequest.ChainRequestThread;
import com.vivo.upgradelibrary.common.upgrademode.UpgradeModeController;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CheckDownloadChain implements UpgradeChain {

    private static final String TAG = "CheckDownloadChain";
    /**
     * Read only in the branch where bit 16 is clear: true makes a value of 50 end the request with
     * false, while false lets it go on after the caller has been called.
     */
    public final boolean abortOnLightMode;

    public CheckDownloadChain(boolean abortOnLightMode) {
        AppMethodBeat.i(112436);
        this.abortOnLightMode = abortOnLightMode;
        AppMethodBeat.o(112436);
    }

    @Override
    public final boolean handle(AppUpdateInfo appInfo, ChainRequestThread requestThread) {
        AppMethodBeat.i(112458);
        boolean result;
        // Example: flags of 17 have bit 16 set because 17 & 16 = 16, while flags of 15 do not.
        if ((BaseRequest2.sFlagLocal.get().intValue() & 16) == 16) {
            AtomicBoolean bridgeFlag = StateRegistry.initialized;
            if (StateRegistry.INSTANCE.getDownloadPercent(appInfo.getPkgName()) == 50) {
                ModuleBridgeManager moduleBridgeManager = ModuleBridge.instance;
                UpgradeModeController localUpgradeMode;
                if ((localUpgradeMode = moduleBridgeManager.upgradeMode) != null) {
                    // stopUpgrade runs only for levels 2, 7 and 8; an upgrade at any other level
                    // keeps running.
                    if (localUpgradeMode.getUpgradeLevel() == 2 || localUpgradeMode.getUpgradeLevel() == 7 || localUpgradeMode.getUpgradeLevel() == 8) {
                        if ((localUpgradeMode = moduleBridgeManager.upgradeMode) != null) {
                            Logger2.info(TAG, "silent downloading , this is light mode , stop other silent downloading " + requestThread.getTaskId());
                            localUpgradeMode.stopUpgrade();
                        }
                    }
                }
            }
            Logger2.debug(TAG, "light mode , unRegisterAllSilentTiming");
            result = true;
        } else {
            AtomicBoolean bridgeFlag = StateRegistry.initialized;
            if (StateRegistry.INSTANCE.getDownloadPercent(appInfo.getPkgName()) == 50) {
                requestThread.callResultToCaller(6, appInfo, 4);
                result = !this.abortOnLightMode;
            } else {
                result = true;
            }
        }

        AppMethodBeat.o(112458);
        return result;
    }
}
