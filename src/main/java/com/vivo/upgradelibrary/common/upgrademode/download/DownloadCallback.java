package com.vivo.upgradelibrary.common.upgrademode.download;

/**
 * What an upgrade mode is told about its download, on the main thread: it starts (with the part
 * already fetched, 0 to 1), progresses, completes with the file's path, fails or is cancelled.
 */
public interface DownloadCallback {
    void prepareDownload(float cacheProgress);

    void onProgressUpdate(float progress, boolean updatePatch);

    void onDownloadSuccess(String file);

    void onDownloadFailed(DownloadResult result);

    void onDownloadCancel();
}
