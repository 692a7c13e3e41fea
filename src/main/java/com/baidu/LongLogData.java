package com.baidu;

/**
 * Told how an upload of a long log ended.
 */
public interface LongLogData extends LoadCallback {
    void onSuccess();

    void onFailure();
}
