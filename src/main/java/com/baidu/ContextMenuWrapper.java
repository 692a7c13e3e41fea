package com.baidu;

import android.content.Context;
import android.view.SubMenu;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.SubMenuBuilder;

public class ContextMenuWrapper extends MenuBuilder
{
    public ContextMenuWrapper(final Context context) {
        super(context);
    }
    
    @Override
    public SubMenu addSubMenu(final int groupId, final int itemId, final int order, final CharSequence title) {
        // The cast assumes addInternal returns a MenuItemImpl; the item and the submenu are then linked
        // to each other.
        final MenuItemImpl menuItem = (MenuItemImpl)this.addInternal(groupId, itemId, order, title);
        final SubMenuBuilder subMenu = new SubMenuBuilder(this.getContext(), this, menuItem);
        menuItem.setSubMenu(subMenu);
        return subMenu;
    }
}
