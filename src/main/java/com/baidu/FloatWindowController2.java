/*
 * Joins SelectionHost and Marker24, adding state access and item updates.
 */
package com.baidu;

public interface FloatWindowController2 extends SelectionHost, Marker24 {
    int getState();

    void setState(int i, boolean z, boolean z2);

    void updateItem(ActionCallback2 actionCallback2, int i);
}
