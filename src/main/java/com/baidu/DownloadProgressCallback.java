/*
 * Callback for a download's start, progress, failure and finish.
 */
package com.baidu;

public interface DownloadProgressCallback {
    void onFail(String str);

    void onFinish();

    void onProgress(float f);

    void onStart();
}
