package com.baidu;

/** Hears the AR maker's category strip: a category picked, the grid tab, the manager entry. */
public interface TabSwitchListener {
    void onTabSelected(int index);

    void onGridTabSelected();

    void onManageClicked();
}
