/*
 * Abstract receiver for click, long-click and toggle events on items given as a view and an int,
 * holding the FloatingActionMenu it was created with.
 */
package com.baidu;

import android.view.View;

import com.baidu.input.emotion.widget.fabmenu.FloatingActionMenu;

public abstract class FabMenuItemListener {
    public FloatingActionMenu menu;

    public FabMenuItemListener(FloatingActionMenu floatingActionMenu) {
        this.menu = floatingActionMenu;
    }

    public abstract void onItemClick(View view, int i);

    public abstract void onItemLongClick(View view, int i);

    public abstract void onItemToggle(View view, int i, boolean z);
}
