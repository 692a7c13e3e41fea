package com.baidu;

public interface DownloadCallback {
    void onStart();

    /**
     * Reports the current and total size of the download in progress.
     */
    void onProgress(long curSize, long totalSize);

    void onComplete();

    void onStop();

    void onPaused();

    void onResume();

    void onError(Exception e);

    /** The download waits for a network it may run on. */
    default void onWaiting() {
    }

    /** The download was canceled and its record dropped. */
    default void onCanceled() {
    }
}
