package com.baidu;

/** Told when an AR frame could not be rendered: the error code. */
public interface ErrorListener2 {
    void onFrameError(int code);
}
