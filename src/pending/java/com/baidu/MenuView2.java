package com.baidu;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuView2 {

    /**
     * Item views receive their MenuItemData and an int through initialize.
     */
    public interface ItemView {
        void initialize(MenuItemData menuItemData, int i);

        MenuItemData getItemData();

        boolean prefersCondensedTitle();
    }

    void initialize(MenuBuilder menuBuilder);
}
