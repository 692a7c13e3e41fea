package com.baidu;

/**
 * Callback that receives two PopupWindow2 instances in a single call.
 */
public interface PairCallback {
    void accept(PopupWindow2 popup1, PopupWindow2 popup2);
}
