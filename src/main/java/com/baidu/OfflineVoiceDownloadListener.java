package com.baidu;

/**
 * Told when the offline voice package has been downloaded and installed.
 */
public interface OfflineVoiceDownloadListener {
    void onDownloadComplete();
}
