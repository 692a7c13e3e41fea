/*
 * Single-method callback that receives one boolean when onToggle fires.
 */
package com.baidu;

public interface ToggleListener {
    void onToggle(boolean z);
}
