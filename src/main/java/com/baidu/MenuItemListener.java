package com.baidu;

import androidx.appcompat.view.menu.MenuBuilder;

import android.view.MenuItem;

/**
 * Callback interface for menu item events.
 */
public interface MenuItemListener {
    /**
     * Called when a menu item is pre-selected.
     *
     * @param menu The menu which owns the item.
     * @param menuItem The item.
     */
    void onMenuItemPreSelect(MenuBuilder menu, MenuItem menuItem);

    /**
     * Called when a menu item is selected.
     *
     * @param menu The menu which owns the item.
     * @param menuItem The selected item.
     */
    void onMenuItemSelect(MenuBuilder menu, MenuItem menuItem);
}
