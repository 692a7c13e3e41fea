package com.baidu;

/**
 * Told how far a download or install has come: bytes done, bytes in all, and whether it is
 * complete.
 */
public interface ProgressListener {

    void onProgress(long current, long total, boolean completed);
}
