/*
 * Contract for a menu presenter over AppCompat's MenuBuilder: init binds it to a context and a
 * menu, items are added, removed and filtered through it, its state round-trips through a
 * Parcelable, and a Callback2 receives check and click notifications.
 */
package com.baidu;

import androidx.appcompat.view.menu.SubMenuBuilder;

import androidx.appcompat.view.menu.MenuItemImpl;

import androidx.appcompat.view.menu.MenuBuilder;

import android.content.Context;
import android.os.Parcelable;

public interface MenuView {

    public interface Callback2 {
        void onItemChecked(MenuBuilder menuBuilder, boolean z);

        boolean onItemClick(MenuBuilder menuBuilder);
    }

    boolean addItem(MenuBuilder menuBuilder, MenuItemImpl menuItemData);

    boolean filterItem(SubMenuBuilder menuFilter);

    int getId();

    void init(Context context, MenuBuilder menuBuilder);

    boolean isUpdating();

    boolean removeItem(MenuBuilder menuBuilder, MenuItemImpl menuItemData);

    void restoreState(Parcelable parcelable);

    Parcelable saveState();

    void setCallback(Callback2 callback2);

    void setItemChecked(MenuBuilder menuBuilder, boolean z);

    void setVisible(boolean z);
}
