package com.vivo.upgradelibrary.common.upgrademode.download;

import com.vivo.upgradelibrary.common.modulebridge.StateRegistry;

/**
 * Marks the package as downloading (state 50) and tells the mode that its download starts, with
 * the part already fetched.
 */
public final class StartDownloadRunnable implements Runnable {
    public final BaseDownload task;

    public StartDownloadRunnable(BaseDownload task) {
        this.task = task;
    }

    @Override
    public final void run() {
        StateRegistry.INSTANCE.setDownloadPercent(50, task.downloadKey);
        task.upgrade.prepareDownload(task.getCachedProgress());
    }
}
