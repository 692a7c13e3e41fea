package com.baidu;

import com.baidu.input.spdownload.store.DownloadInfo;

/**
 * Gives a download's progress in whole percent of its file (-1 while the length is unknown); the
 * download reports its progress when that value changes.
 */
public class DefaultProgressListener implements DownloadProgressListener {
    @Override
    public int onProgress(DownloadInfo downloadInfo, long progress) {
        SizedNode node = downloadInfo.getProgressInfo();
        long total = node == null ? 0 : node.getSize();
        if (total <= 0) {
            return -1;
        }
        return (int) (Math.min(progress, total) * 100 / total);
    }
}
