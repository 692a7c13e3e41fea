/*
 * Shows a menu as a list: an ExpandedMenuView inflated once is backed by the inner MenuAdapter.
 * The adapter reads the item list from menuBuilder.j() and hides the first headerCount entries
 * plus the entry that is the same object as menuBuilder.f(). init must run before the adapter is
 * first created, because the adapter constructor reads menuBuilder. Item clicks go back to
 * menuBuilder.a, submenu and item-checked events go to the callback, and the list view's state is
 * kept in a Bundle under one key.
 */
package com.baidu;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.view.menu.ExpandedMenuView;

import java.util.ArrayList;

public class MenuPresenter implements MenuViewPresenter, AdapterView.OnItemClickListener {

    public Context context;
    public y1 menuBuilder;
    public LayoutInflater inflater;
    public MenuViewPresenter.Callback callback;
    public MenuAdapter adapter;

    public ExpandedMenuView menuView;

    public int itemLayoutRes;
    public int theme;

    public int itemId;
    /**
     * The number of leading entries the adapter skips; every adapter position is offset by it.
     */
    public int headerCount;

    public MenuPresenter(int itemLayoutRes, int theme) {
        this.itemLayoutRes = itemLayoutRes;
        this.theme = theme;
    }

    public MenuPresenter(Context context, int itemLayoutRes) {
        this(itemLayoutRes, 0);

        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public void setCallback(MenuViewPresenter.Callback listener) {
        this.callback = listener;
    }

    @Override
    public void init(Context context, y1 menu) {
        // A nonzero theme always wraps the given context and gets a new inflater. With theme 0,
        // the given context replaces the stored one only if one was already set, as the
        // two-argument constructor does; otherwise context and inflater stay null.
        if (theme != 0) {
            this.context = new ContextThemeWrapper(context, theme);
            inflater = LayoutInflater.from(this.context);
        } else if (this.context != null) {
            this.context = context;

            if (inflater == null) {
                inflater = LayoutInflater.from(this.context);
            }
        }

        this.menuBuilder = menu;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getId() {
        return itemId;
    }
    @Override
    public Parcelable saveState() {
        // Returns null when no view has been created, because there is nothing to save.
        if (menuView == null) {
            return null;
        }

        Bundle state = new Bundle();
        saveHierarchyState(state);
        return state;
    }

    public void saveHierarchyState(Bundle outState) {
        SparseArray<Parcelable> viewStates = new SparseArray();
        if (menuView != null) {
            menuView.saveHierarchyState(viewStates);
        }

        outState.putSparseParcelableArray("android:menu:list", viewStates);
    }

    @Override
    public void restoreState(Parcelable state) {
        // The state must be the Bundle produced by saveState; any other Parcelable fails this
        // cast.
        restoreHierarchyState((Bundle) state);
    }

    public void restoreHierarchyState(Bundle inState) {
        SparseArray<Parcelable> viewStates = (SparseArray<Parcelable>)
                inState.getSparseParcelableArray("android:menu:list");

        // When the array is present, menuView must already exist or this call fails on null.
        if (viewStates != null) {
            menuView.restoreHierarchyState(viewStates);
        }
    }

    @Override
    public boolean filterItem(MenuFilter subMenu) {
        // A submenu with no visible items is not opened, and the callback is not told.
        if (!subMenu.hasVisibleItems()) {
            return false;
        }

        new z1(subMenu).a((IBinder) null);

        if (callback != null) {
            callback.onOpenSubMenu(subMenu);
        }

        return true;
    }

    @Override
    public void setItemChecked(y1 menu, boolean allMenusAreClosing) {
        if (callback != null) {
            callback.onItemChecked(menu, allMenusAreClosing);
        }
    }

    @Override
    public boolean isUpdating() {
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is mapped through getItem, so skipped header and hidden entries are
        // accounted for before the item reaches menuBuilder.
        menuBuilder.a(adapter.getItem(position), this, 0);
    }

    public ListAdapter getAdapter() {
        if (adapter == null) {
            adapter = new MenuAdapter();
        }

        return adapter;
    }


    @Override
    public boolean addItem(y1 menu, MenuItemData item) {
        return false;
    }

    @Override
    public boolean removeItem(y1 menu, MenuItemData item) {
        return false;
    }

    @Override
    public void setVisible(boolean visible) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public MenuView2 createMenuView(ViewGroup root) {
        if (menuView == null) {
            // Inflated only once; later calls return the same view, which keeps the same adapter
            // and this presenter as its click listener.
            menuView = (ExpandedMenuView) inflater.inflate(LayoutIds.abc_expanded_menu_layout, root, false);
            if (adapter == null) {
                adapter = new MenuAdapter();
            }

            menuView.setAdapter(adapter);
            menuView.setOnItemClickListener(this);
        }

        return menuView;
    }

    public class MenuAdapter extends BaseAdapter {
        /**
         * The absolute index in the menu's item list of the hidden entry, or -1 when no entry is
         * hidden.
         */
        public int expandedIndex = -1;

        public MenuAdapter() {
            updateExpandedIndex();
        }

        public void updateExpandedIndex() {
            MenuItemData expandedItem = menuBuilder.f();
            if (expandedItem != null) {
                ArrayList<MenuItemData> items = menuBuilder.j();
                int count = items.size();
                for (int i = 0; i < count; i++) {
                    MenuItemData item = items.get(i);
                    // Compared by reference, so an equal but distinct item is not hidden.
                    if (item == expandedItem) {
                        expandedIndex = i;
                        return;
                    }
                }
            }

            expandedIndex = -1;
        }

        @Override
        public int getCount() {
            // Example: 5 items, headerCount 0 and a hidden entry at index 2 give a count of 4.
            int count = menuBuilder.j().size() - headerCount;
            if (expandedIndex < 0) {
                return count;
            } else {
                return count - 1;
            }
        }

        @Override
        public MenuItemData getItem(int position) {
            ArrayList<MenuItemData> items = menuBuilder.j();
            position += headerCount;
            // In the same example, positions 0 and 1 map to items 0 and 1, while positions 2 and 3
            // step over index 2 and map to items 3 and 4.
            if (expandedIndex >= 0 && position >= expandedIndex) {
                position++;
            }

            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(itemLayoutRes, parent, false);
            }

            // The itemLayoutRes layout must inflate to a MenuView2.ItemView, or this cast fails.
            MenuView2.ItemView itemView = (MenuView2.ItemView) convertView;
            itemView.initialize(getItem(position), 0);

            return convertView;
        }

        @Override
        public void notifyDataSetChanged() {
            // The hidden index is recomputed first, because getCount and getItem both depend on
            // it.
            updateExpandedIndex();
            super.notifyDataSetChanged();
        }
    }
}
