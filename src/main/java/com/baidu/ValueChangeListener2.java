/*
 * Single-method callback that receives a new float value.
 */
package com.baidu;

public interface ValueChangeListener2 {

    void onValueChanged(float value);
}
