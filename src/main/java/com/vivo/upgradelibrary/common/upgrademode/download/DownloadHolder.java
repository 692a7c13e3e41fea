package com.vivo.upgradelibrary.common.upgrademode.download;

/**
 * Holds the library's one download registry.
 */
public final class DownloadHolder {
    public static final DownloadStatusChecker checker = new DownloadStatusChecker();

    private DownloadHolder() {
    }
}
