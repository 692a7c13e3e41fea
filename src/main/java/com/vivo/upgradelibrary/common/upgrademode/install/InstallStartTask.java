/*
 * Main-thread callback that tells the registered install callback an install is starting.
 * saveSetupWayAndNotify posts it through the main Handler.
 */
package com.vivo.upgradelibrary.common.upgrademode.install;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridgeManager;

public final class InstallStartTask implements Runnable {
    @Override
    public final void run() {
        AppMethodBeat.i(100509);
        ModuleBridgeManager bridgeManager = ModuleBridge.instance;
        // With no callback registered, the task does nothing, so posting it before a listener is
        // set has no effect.
        if (bridgeManager.installCallback != null) {
            Logger2.info("BaseInstall", "callback from upgrade:callback onInstallCallback");
            bridgeManager.installCallback.onInstallStart();
        }
        AppMethodBeat.o(100509);
    }
}
