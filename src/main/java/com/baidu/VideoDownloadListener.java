/*
 * Callback with separate no-argument notices for a failed and a successful video download.
 */
package com.baidu;

public interface VideoDownloadListener {
    void onVideoDownloadFailed();

    void onVideoDownloadSuccess();
}
