package com.baidu;

/**
 * Told how processing a recorded voice with a sound effect ended.
 */
public interface ProcessCallback {
    void onProcessSuccess();

    void onProcessFailed(String message);
}
