package com.vivo.upgradelibrary.common.upgrademode.download;

import com.vivo.upgradelibrary.common.modulebridge.BridgeRegistry;
import com.vivo.upgradelibrary.common.modulebridge.bridge.INotification;

/**
 * Tells the mode on the main thread that its download was cancelled, and drops its notification.
 */
public final class StopTask implements Runnable {
    public final BaseDownload task;

    public StopTask(BaseDownload task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.finish();
        INotification notification = BridgeRegistry.holder.upgradeBridge;
        if (notification != null) {
            notification.sendProgress(1500);
        }
        task.upgrade.onDownloadCancel();
    }
}
