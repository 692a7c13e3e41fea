/*
 * Lists a MenuBuilder's items, either the visible items or the non-action items depending on
 * useAltList, while hiding the expanded item. refreshCheckedPosition finds that item's index;
 * getCount then drops one and getItem skips over it. notifyDataSetChanged recomputes the index
 * before notifying, and getView draws a group divider where the group ID changes from the previous
 * row.
 */
package com.baidu;

import androidx.appcompat.view.menu.MenuBuilder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuView;

import java.util.ArrayList;

public class MenuItemAdapter extends BaseAdapter {

    /**
     * true reads getVisibleItems and false reads getNonActionItems; every method uses the same
     * list, so positions agree.
     */
    public final boolean useAltList;
    public final LayoutInflater layoutInflater;
    public final int itemLayout;
    /**
     * Index, in the items this adapter lists, of the expanded item, or -1. That item is left out of the list
     * this adapter shows.
     */
    public int checkedPosition = -1;

    public MenuBuilder menuBuilder;
    /**
     * Only turns forcing on: while true, each bound row gets setForceShowIcon(true), and false
     * leaves rows as they are.
     */
    public boolean forceShowIcon;

    public MenuItemAdapter(MenuBuilder menu, LayoutInflater inflater,
                           boolean useAltList, int itemLayout) {
        this.useAltList = useAltList;
        this.layoutInflater = inflater;
        this.menuBuilder = menu;
        this.itemLayout = itemLayout;
        // Computed here so getCount and getItem are correct before the first notify.
        refreshCheckedPosition();
    }

    public void setForceShowIcon(boolean forceShow) {
        this.forceShowIcon = forceShow;
    }

    public MenuBuilder getMenuBuilder() {
        return menuBuilder;
    }

    @Override
    public int getCount() {
        ArrayList<MenuItemImpl> items = useAltList
                ? menuBuilder.getVisibleItems() : menuBuilder.getNonActionItems();
        if (checkedPosition < 0) {
            return items.size();
        } else {
            return items.size() - 1;
        }
    }

    @Override
    public MenuItemImpl getItem(int position) {
        ArrayList<MenuItemImpl> items = useAltList
                ? menuBuilder.getVisibleItems() : menuBuilder.getNonActionItems();
        // Positions at or past the hidden index shift up one, e.g. with items A, B, C and B
        // expanded, position 1 returns C.
        if (checkedPosition >= 0 && position >= checkedPosition) {
            position++;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The ID is the shown position, so it changes whenever items before it move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Recycled rows are reused; the inflated layout must be a ListMenuItemView that also
            // implements MenuView.ItemView, or the casts below fail.
            convertView = layoutInflater.inflate(itemLayout, parent, false);
        }
        int currGroupId = getItem(position).getGroupId();
        // The first row compares with itself, so it never gets a divider.
        int prevGroupId = position - 1 >= 0 ? getItem(position - 1).getGroupId() : currGroupId;
        ListMenuItemView itemView = (ListMenuItemView) convertView;
        itemView.setGroupDividerEnabled(menuBuilder.isGroupDividerEnabled()
                && currGroupId != prevGroupId);
        MenuView.ItemView menuItemView = (MenuView.ItemView) convertView;
        if (forceShowIcon) {
            itemView.setForceShowIcon(true);
        }
        menuItemView.initialize(getItem(position), 0);
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        // Runs before super so that observers which re-query counts see the new hidden index.
        refreshCheckedPosition();
        super.notifyDataSetChanged();
    }

    public void refreshCheckedPosition() {
        // The expanded item is matched by identity among the items this adapter lists; no match
        // leaves -1.
        final MenuItemImpl expandedItem = menuBuilder.getExpandedItem();
        if (expandedItem != null) {
            final ArrayList<MenuItemImpl> items = useAltList
                    ? menuBuilder.getVisibleItems() : menuBuilder.getNonActionItems();
            final int count = items.size();
            for (int i = 0; i < count; i++) {
                final MenuItemImpl item = items.get(i);
                if (item == expandedItem) {
                    checkedPosition = i;
                    return;
                }
            }
        }
        checkedPosition = -1;
    }
}
