/*
 * Runs the notification check and, when that check aborts the request, also calls start() on the
 * UI bridge from BridgeRegistry.holder; the wrapped check's result is returned unchanged.
 */
package com.vivo.upgradelibrary.common.upgraderequest.app.chain;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.modulebridge.BridgeRegistry;
import com.vivo.upgradelibrary.common.upgraderequest.ChainRequestThread;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

public final class CheckNotificationStartChain implements UpgradeChain {

    /**
     * Built once in the constructor and reused by every handle call on this instance.
     */
    public final CheckNotificationChain notificationChain;

    public CheckNotificationStartChain() {
        AppMethodBeat.i(102059);
        this.notificationChain = new CheckNotificationChain();
        AppMethodBeat.o(102059);
    }

    @Override
    public final boolean handle(AppUpdateInfo appInfo, ChainRequestThread requestThread) {
        AppMethodBeat.i(102064);
        boolean result = this.notificationChain.handle(appInfo, requestThread);
        if (!result) {
            BridgeRegistry.holder.getUiBridge().start();
        }
        AppMethodBeat.o(102064);
        return result;
    }
}
