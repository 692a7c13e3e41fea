package com.baidu;

/** Told when the AR camera cannot be used. */
public interface ArEngineListener {
    void onError(Throwable error);
}
