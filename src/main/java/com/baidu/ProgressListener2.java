/*
 * Callbacks for a progress run: reset, start, cloud-flagged progress updates and completion.
 */
package com.baidu;

public interface ProgressListener2 {

    void onReset();

    void onProgress(boolean cloud, float progress);

    void onStart();

    void onComplete();

}
