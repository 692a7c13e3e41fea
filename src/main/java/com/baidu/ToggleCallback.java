/*
 * Single-method callback that receives a boolean state.
 */
package com.baidu;

public interface ToggleCallback {
    void onStateChanged(boolean z);
}
