/*
 * Single-method listener that receives a boolean flag together with a float value.
 */
package com.baidu;

public interface ValueChangeListener {
    void onValueChanged(boolean flag, float value);
}
