/*
 * Callback told that the item with an int id became visible or hidden.
 */
package com.baidu;

public interface VisibilityListener4 {
    void onVisibilityChanged(int id, boolean visible);
}
