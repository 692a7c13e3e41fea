/*
 * Declares a BaseContract that also supplies an ItemProvider through getPanel.
 */
package com.baidu;

public interface EditorPanelHost extends BaseContract {
    ItemProvider getPanel();
}
