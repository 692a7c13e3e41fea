package com.baidu;

import android.content.Context;
import android.view.SubMenu;

public class ContextMenuWrapper extends BaseMenu
{
    public ContextMenuWrapper(final Context context) {
        super(context);
    }
    
    @Override
    public SubMenu addSubMenu(final int groupId, final int itemId, final int order, final CharSequence title) {
        // The cast assumes addItem returns a MenuItem2; the item and the submenu are then linked
        // to each other.
        final MenuItem2 menuItem2 = (MenuItem2)this.addItem(groupId, itemId, order, title);
        final ContextSubMenu subMenu = new ContextSubMenu(this.getContext(), this, menuItem2);
        menuItem2.setSubMenu(subMenu);
        return subMenu;
    }
}
