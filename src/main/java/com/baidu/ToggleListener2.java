/*
 * Callback interface with one method that receives a boolean state.
 */
package com.baidu;

public interface ToggleListener2 {
    void onToggle(boolean z);
}
