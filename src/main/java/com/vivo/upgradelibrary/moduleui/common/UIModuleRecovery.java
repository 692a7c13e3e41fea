/*
 * Decides whether an interrupted upgrade dialog should be reopened and, if so, reopens it. It
 * reads the shared bridge holder, the notification state and the per-package task state. Recovery
 * is refused when there is no module context or update info, when the notification already shows
 * the install state, or once the current package's install progress is 80 or more. On recovery it
 * cancels and clears the shared chain request thread, then asks the UI bridge to recover the
 * activity and returns true; every refusal returns false.
 */
package com.vivo.upgradelibrary.moduleui.common;

import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.AppInfoBridge;
import com.vivo.upgradelibrary.common.modulebridge.AppPackageInfo;
import com.vivo.upgradelibrary.common.modulebridge.BridgeHolder;
import com.vivo.upgradelibrary.common.modulebridge.BridgeRegistry;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.modulebridge.StateRegistry;
import com.vivo.upgradelibrary.common.modulebridge.TaskState;
import com.vivo.upgradelibrary.common.modulebridge.bridge.INotification;
import com.vivo.upgradelibrary.common.modulebridge.bridge.UiBridge;
import com.vivo.upgradelibrary.common.upgraderequest.ChainRequestThread;
import com.vivo.upgradelibrary.common.upgraderequest.app.AppRequestHolder;
import com.vivo.upgradelibrary.common.upgraderequest.app.AppRequestState;
import com.vivo.upgradelibrary.moduleui.notification.NotifyManager;
import com.vivo.upgradelibrary.upmode.appdialog.VivoUpgradeActivityDialog;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class UIModuleRecovery {

    /**
     * Returns true only when recovery was started. prepare() runs on the UI bridge before any
     * check, so it happens even when the method then returns false.
     */
    public static boolean tryRecoveryUpgrade() {
        Logger2.info("UIModuleManager", "tryToRecoveryUpgrade VivoUpgradeActivityDialog.isActive()>>" + VivoUpgradeActivityDialog.isActive() + "VivoUpgradeActivityDialog.isDialogInfoExists()>>");
        BridgeHolder bridgeHolder = BridgeRegistry.holder;


        UiBridge uiBridge = bridgeHolder.getUiBridge();
        uiBridge.prepare();
        if (ModuleBridge.instance.getContext() == null || bridgeHolder.updateInfo == null) {
            return false;
        }

        // The upgrade bridge is cast to NotifyManager, so a holder whose upgrade bridge has
        // another type throws ClassCastException here. The INSTALL notification state ends the
        // attempt with false.
        boolean isInstalledComplete = ((NotifyManager) bridgeHolder.upgradeBridge).state == INotification.NOTIFICATIONSTATE.INSTALL;
        if (isInstalledComplete) {
            return false;
        }
        StringBuilder builder = new StringBuilder("tryToRecoveryUpgrade haveInstalled>>");
        AtomicBoolean stateFlag = StateRegistry.initialized;
        StateRegistry stateRegistry = StateRegistry.INSTANCE;
        AppPackageInfo packageInfo = AppInfoBridge.INSTANCE;
        String packageName = packageInfo.getPackageName();
        TaskState taskState = stateRegistry.states.get(packageName);
        // The logged flag is true when a task state exists and its progress is 80 or more, which
        // is exactly the case the condition below refuses.
        Logger2.info("UIModuleManager", builder.append(taskState != null && taskState.installPercent.get() >= 80).toString());
        String currentPackageName = packageInfo.getPackageName();
        TaskState currentTaskState = stateRegistry.states.get(currentPackageName);
        // Recover only while the installation has not reached 80 percent
        if (currentTaskState == null || currentTaskState.installPercent.get() < 80) {
            // A missing task state counts the same as low progress; for example progress 79
            // recovers, while 80 returns false.
            Logger2.info("UIModuleManager", "tryToRecoveryUpgradestopAllQueryThread");
            AppRequestState requestState = AppRequestHolder.state;
            ChainRequestThread requestThread = requestState.requestThread;
            if (requestThread != null) {
                requestThread.cancel();
            }
            // The holder's field is cleared even when no thread was running, so afterwards it
            // never references the cancelled thread.
            requestState.requestThread = null;
            Logger2.info("UIModuleManager", "tryToRecoveryUpgraderecovery mDialog");
            // The activity is recovered only after the query thread has been stopped and cleared.
            uiBridge.recoverActivity();
            return true;
        }
        return false;
    }
}
