package com.baidu;

/**
 * Callback that receives two InputBar instances in a single call.
 */
public interface PairCallback {
    void accept(InputBar popup1, InputBar popup2);
}
