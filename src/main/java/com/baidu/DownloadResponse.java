package com.baidu;

import com.baidu.input.spdownload.store.DownloadInfo;

/**
 * Hands a download's status change (its getStatus: 1 started, 2 progress, 3 complete, 4 paused,
 * 5 waiting for the network, 6 failed, 7 canceled) on to its listener.
 */
public interface DownloadResponse {
    void dispatch(DownloadInfo downloadInfo);
}
