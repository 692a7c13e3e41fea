package com.baidu;

/**
 * A download job that reports its steps to the UI side ({@link #toUI}: a key with its string
 * parameters, such as progress or the finished file) and keeps the result code of its last
 * attempt (0 when it succeeded).
 */
public interface DownloadResultProvider {
    /** Hands one step to the UI side: the key tells what it is, params carry its values. */
    void toUI(int key, String[] params);

    /** The result code of the last attempt; 0 for success. */
    int getResultCode();
}
