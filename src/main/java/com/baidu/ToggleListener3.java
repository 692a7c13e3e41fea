/*
 * Callback interface with one method taking a boolean toggle value.
 */
package com.baidu;

public interface ToggleListener3 {
    void onToggled(boolean z);
}
