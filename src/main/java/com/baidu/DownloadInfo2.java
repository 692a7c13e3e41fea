package com.baidu;

/**
 * What is kept about a downloaded package while it waits to be installed: when it was handed to
 * the installer, in milliseconds since the epoch (0 until set).
 */
public class DownloadInfo2 {

    public long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
