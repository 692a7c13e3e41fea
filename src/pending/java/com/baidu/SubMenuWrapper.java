/*
 * Adapts a CompatSubMenu to Android's SubMenu interface. Each header and icon call is forwarded to
 * the wrapped menu and returns this wrapper so calls can be chained. getItem passes the submenu's
 * item through the inherited wrapMenuItem.
 */
package com.baidu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public class SubMenuWrapper extends WrappedMenu implements SubMenu {
    /**
     * The same object also goes to the WrappedMenu superclass; keeping it here with its
     * CompatSubMenu type lets the SubMenu-only methods call it directly.
     */
    public final CompatSubMenu menu;

    public SubMenuWrapper(Context context, CompatSubMenu compatSubMenu) {
        super(context, compatSubMenu);
        this.menu = compatSubMenu;
    }

    @Override // android.view.SubMenu
    public void clearHeader() {
        this.menu.clearHeader();
    }

    @Override // android.view.SubMenu
    public MenuItem getItem() {
        // Callers get the wrapped item from wrapMenuItem, not the raw compat item.
        return wrapMenuItem(this.menu.getItem());
    }

    @Override // android.view.SubMenu
    public SubMenu setHeaderIcon(int i) {
        this.menu.setHeaderIcon(i);
        // Returning this rather than the compat menu's own return value keeps chained calls on the
        // wrapper.
        return this;
    }

    @Override // android.view.SubMenu
    public SubMenu setHeaderTitle(int i) {
        this.menu.setHeaderTitle(i);
        return this;
    }

    @Override // android.view.SubMenu
    public SubMenu setHeaderView(View view) {
        this.menu.setHeaderView(view);
        return this;
    }

    @Override // android.view.SubMenu
    public SubMenu setIcon(int i) {
        this.menu.setIcon(i);
        return this;
    }

    @Override // android.view.SubMenu
    public SubMenu setHeaderIcon(Drawable drawable) {
        this.menu.setHeaderIcon(drawable);
        return this;
    }

    @Override // android.view.SubMenu
    public SubMenu setHeaderTitle(CharSequence charSequence) {
        this.menu.setHeaderTitle(charSequence);
        return this;
    }

    @Override // android.view.SubMenu
    public SubMenu setIcon(Drawable drawable) {
        // The Drawable overloads forward in the same way as the resource-id ones above.
        this.menu.setIcon(drawable);
        return this;
    }
}
