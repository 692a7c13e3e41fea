package com.baidu;

/**
 * An int value that can be told to reset ({@link NoopDefault}).
 */
public interface ResettableValue {
    int getValue();

    void onReset();
}
