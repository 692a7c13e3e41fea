/*
 * Receives a download's info together with its progress value and returns an int.
 */
package com.baidu;

import com.baidu.input.spdownload.store.DownloadInfo;

public interface DownloadProgressListener {
    int onProgress(DownloadInfo downloadInfo, long progress);
}
