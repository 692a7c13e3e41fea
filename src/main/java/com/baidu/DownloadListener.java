package com.baidu;

/**
 * Progress of a file download: started, percent done, finished, or failed with a reason.
 */
public interface DownloadListener {
    void onStart();

    /** percent of the file received so far, 0 to 100. */
    void onProgress(float percent);

    void onFinish();

    void onFail(String reason);
}
