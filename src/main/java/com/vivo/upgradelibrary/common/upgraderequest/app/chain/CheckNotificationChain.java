/*
 * Aborts a request while the notification module already shows a download, check or install. It
 * reads upgradeBridge from BridgeRegistry.holder as a NotifyManager. If the notification is shown
 * in one of those three states, stat becomes 400, the info goes to the caller and the method
 * returns false.
 */
package com.vivo.upgradelibrary.common.upgraderequest.app.chain;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.BridgeRegistry;
import com.vivo.upgradelibrary.common.modulebridge.bridge.INotification;
import com.vivo.upgradelibrary.common.modulebridge.bridge.INotification;
import com.vivo.upgradelibrary.common.upgraderequest.ChainRequestThread;
import com.vivo.upgradelibrary.moduleui.notification.NotifyManager;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

public final class CheckNotificationChain implements UpgradeChain {

    private static final String TAG = "CheckNotificationChain";

    @Override
    public final boolean handle(AppUpdateInfo appInfo, ChainRequestThread requestThread) {
        AppMethodBeat.i(109277);
        INotification iNotification = BridgeRegistry.holder.upgradeBridge;
        boolean result = true;
        // With no bridge registered, the check is skipped and the request goes on with true.
        if (iNotification != null) {
            NotifyManager nm = (NotifyManager) iNotification;
            INotification.NOTIFICATIONSTATE state = nm.state;
            // Both conditions are needed: a hidden notification, or a shown one in any other
            // state, does not block the request.
            if (nm.notificationShown && (state == INotification.NOTIFICATIONSTATE.DOWNLOADING || state == INotification.NOTIFICATIONSTATE.CHECKING || state == INotification.NOTIFICATIONSTATE.INSTALL)) {
                Logger2.debug(TAG, "has notification download now , abort request");
                appInfo.stat = 400;
                requestThread.callResultToCaller(appInfo);
                result = false;
            }
        }

        AppMethodBeat.o(109277);
        return result;
    }
}
