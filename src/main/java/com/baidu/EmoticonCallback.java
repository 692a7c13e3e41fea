package com.baidu;

/** Told by an AR emoticon list view when its request timed out without a result. */
public interface EmoticonCallback {
    void onRequestTimeout();
}
