package com.vivo.upgradelibrary.common.upgrademode.download;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The threads downloads run on, two at a time.
 */
public final class DownloadExecutors {
    public static final ExecutorService executor = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "vivo_upgrade_download");
        thread.setDaemon(true);
        return thread;
    });

    private DownloadExecutors() {
    }
}
