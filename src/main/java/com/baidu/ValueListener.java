/*
 * Single-method callback interface that is handed an int value.
 */
package com.baidu;

public interface ValueListener {
    void onValueChanged(int i);
}
