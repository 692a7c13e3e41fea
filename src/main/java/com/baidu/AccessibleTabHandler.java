package com.baidu;

import com.baidu.input.ime.keymap.keyaction.more.MoreCandTabImpl;

/**
 * Tab-row touch handler of the "more candidates" panel while touch exploration is on: the finger
 * explores the tabs, and the tab last explored is picked when the finger lifts, even after moving.
 */
public class AccessibleTabHandler extends MoreCandTabImpl {
    @Override
    public void onUp(int x, int y) {
        if (tracking && pendingTab >= 0) {
            selectedTab = pendingTab;
        }
        tracking = false;
        pendingTab = -1;
    }
}
