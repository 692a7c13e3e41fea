package com.vivo.upgradelibrary.common.upgrademode.download;

import com.vivo.upgradelibrary.common.modulebridge.BridgeRegistry;
import com.vivo.upgradelibrary.common.modulebridge.bridge.INotification;

/**
 * Hands the finished package to the mode on the main thread and ends the download notification.
 */
public final class CompleteTask implements Runnable {
    public final BaseDownload task;
    public final String path;

    public CompleteTask(BaseDownload task, String path) {
        this.task = task;
        this.path = path;
    }

    @Override
    public final void run() {
        task.finish();
        INotification notification = BridgeRegistry.holder.upgradeBridge;
        if (notification != null) {
            notification.sendProgress(2000);
        }
        task.upgrade.onDownloadSuccess(path);
    }
}
