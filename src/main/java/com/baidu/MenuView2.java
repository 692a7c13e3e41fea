package com.baidu;

import androidx.appcompat.view.menu.MenuItemImpl;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuView2 {

    /**
     * Item views receive their MenuItemImpl and an int through initialize.
     */
    public interface ItemView {
        void initialize(MenuItemImpl menuItemData, int i);

        MenuItemImpl getItemData();

        boolean prefersCondensedTitle();
    }

    void initialize(MenuBuilder menuBuilder);
}
