package com.baidu;

/**
 * Reports a task's start, progress, failure and finish to the caller.
 */
public interface ProgressCallback {

    void onStart();
    void onProgress(float progress);
    void onFail(String msg);
    void onFinish();
}
