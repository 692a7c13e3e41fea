package com.baidu;

/** Receives an action given by its int code. */
public interface Listener4 {
    void onAction(int value);
}
