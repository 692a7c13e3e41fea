package com.vivo.upgradelibrary.common.upgrademode.download;

import android.net.ConnectivityManager;

import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.utils.NetworkUtils2;

/**
 * Runs 6 s after a download lost its network: with a connection again the download goes on,
 * through the task's Wi-Fi or mobile retry; without one it keeps waiting for the network callback.
 */
public final class RetryTask implements Runnable {
    public final DownloadTask task;
    public final DownloadResult result;

    public RetryTask(DownloadTask task, DownloadResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        if (!task.retryPending.get()) {
            return;
        }
        int type = NetworkUtils2.getNetworkType(ModuleBridge.instance.getContext());
        if (type == ConnectivityManager.TYPE_WIFI) {
            task.onWifiRetry();
        } else if (type != -1) {
            task.onMobileRetry();
        }
    }
}
