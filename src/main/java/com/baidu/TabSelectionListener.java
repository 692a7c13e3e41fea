/*
 * Callback pair taking a tab index on select and reselect.
 */
package com.baidu;

public interface TabSelectionListener {
    void onTabReselect(int i);

    void onTabSelect(int i);
}
