package com.baidu;

/**
 * Told how an upload of a long log ended.
 */
public interface LongLogData {
    void onSuccess();

    void onFailure();
}
