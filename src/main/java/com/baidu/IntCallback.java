/*
 * Callback that receives a single int value.
 */
package com.baidu;

public interface IntCallback {
    void onValue(int i);
}
