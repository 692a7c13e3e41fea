package com.vivo.upgradelibrary.common.upgrademode.download;

import android.content.Context;

import com.vivo.upgradelibrary.common.log.Logger2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The running downloads, one per package, and whether downloads may run at all (from init until
 * the library stops them). Resuming a download submits its task again; it goes on from the part
 * already fetched.
 */
public final class DownloadStatusChecker {
    public final Map synchronizedMap = Collections.synchronizedMap(new HashMap());
    private volatile boolean active;

    public final void init(Context context) {
        active = context != null;
    }

    public final boolean isActive() {
        return active;
    }

    public final synchronized void cancelTask(String pkgName) {
        BaseDownload download = (BaseDownload) synchronizedMap.remove(pkgName);
        if (download != null) {
            Logger2.debug("DownloadManager", "cancel download of " + pkgName);
            download.cancel(true);
        }
    }

    /** Submits the package's task again, unless it has been cancelled or is still running. */
    public final synchronized void resume(String pkgName, boolean wifi) {
        BaseDownload download = (BaseDownload) synchronizedMap.get(pkgName);
        if (download == null || download.cancelled || download.running) {
            return;
        }
        Logger2.debug("DownloadManager", "resume download of " + pkgName + " on " + (wifi ? "wifi" : "mobile"));
        DownloadExecutors.executor.submit(download);
    }

    /** True when the package's task has no more reason to wait for the network. */
    public final boolean needStop(String pkgName) {
        BaseDownload download = (BaseDownload) synchronizedMap.get(pkgName);
        return download == null || download.cancelled || !active;
    }

    public final boolean hasDownloadingTask() {
        synchronized (synchronizedMap) {
            for (Object download : synchronizedMap.values()) {
                if (((BaseDownload) download).running) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Removes the package's task once it has ended. */
    public final void remove(String pkgName, BaseDownload download) {
        synchronizedMap.remove(pkgName, download);
    }
}
