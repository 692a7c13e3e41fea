/*
 * Base for popups that show a MenuBuilder in a list. Subclasses supply the anchor, offsets,
 * gravity, modality and dismissal listener. This class turns list item clicks back into menu
 * actions and offers static helpers that measure item width and detect icons. Its init, addItem,
 * removeItem and getId are fixed no-ops returning nothing, false or 0 until a subclass overrides
 * them.
 */
package com.baidu;

import androidx.appcompat.view.menu.MenuBuilder;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class BaseMenuPopup implements ListPopup, MenuView, AdapterView.OnItemClickListener
{
    /**
     * Holds the caller's Rect reference as given, with no copy. It stays null until
     * setEpicenterBounds is called.
     */
    public Rect epicenterBounds;
    
    @Override
    public void init(final Context context, final MenuBuilder menuBuilder) {
    }
    
    public abstract void setMenu(final MenuBuilder menuBuilder);
    
    @Override
    public boolean addItem(final MenuBuilder menuBuilder, final MenuItemData menuItemData) {
        return false;
    }
    
    @Override
    public boolean removeItem(final MenuBuilder menuBuilder, final MenuItemData menuItemData) {
        return false;
    }
    
    @Override
    public int getId() {
        return 0;
    }
    
    /**
     * Returns true at the first item that is both visible and has an icon. An empty menu returns
     * false.
     */
    public static boolean hasVisibleIcons(final MenuBuilder menuBuilder) {
        for (int size = menuBuilder.size(), i = 0; i < size; ++i) {
            final MenuItem item = menuBuilder.getItem(i);
            if (item.isVisible() && item.getIcon() != null) {
                return true;
            }
        }
        return false;
    }
    
    public abstract void setForceShowIcon(final boolean forceShowIcon);
    
    public abstract void setGravity(final int gravity);
    
    /**
     * Defaults to true. onItemClick uses it to choose the flag passed to performItemAction.
     */
    public boolean isHorizontalOffsetAllowed() {
        return true;
    }
    
    public void setEpicenterBounds(final Rect epicenterBounds) {
        this.epicenterBounds = epicenterBounds;
    }
    
    public Rect getEpicenterBounds() {
        return this.epicenterBounds;
    }
    
    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        // The list may carry a HeaderViewListAdapter wrapping the menu adapter, so toMenuAdapter
        // unwraps it to reach the MenuBuilder. getItem still goes through the outer adapter, which
        // counts header rows in position.
        final ListAdapter listAdapter = (ListAdapter)adapterView.getAdapter();
        // Passes flag 0 when horizontal offset is allowed and 4 otherwise, with this popup as the
        // second argument.
        toMenuAdapter(listAdapter).menuBuilder.performItemAction((MenuItem)listAdapter.getItem(position), this, this.isHorizontalOffsetAllowed() ? 0 : 4);
    }
    
    public static int measureContentWidth(final ListAdapter listAdapter, final ViewGroup viewGroup, final Context context, final int maxAllowedWidth) {
        // Both specs use mode 0, which is UNSPECIFIED, and size 0, so each item reports its
        // natural width.
        final int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        final int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(0, 0);
        final int count = listAdapter.getCount();
        int itemType = 0;
        ViewGroup parent = viewGroup;
        View view = null;
        int maxWidth = 0;
        for (int i = 0; i < count; ++i) {
            final int itemViewType = listAdapter.getItemViewType(i);
            // A view is recycled only while consecutive items share a view type. A type change
            // drops it so the adapter builds a fresh view.
            if (itemViewType != itemType) {
                view = null;
                itemType = itemViewType;
            }
            // When no parent is given, a FrameLayout is created once and reused as the parent for
            // every item.
            if (parent == null) {
                parent = new FrameLayout(context);
            }
            view = listAdapter.getView(i, view, parent);
            view.measure(makeMeasureSpec, makeMeasureSpec2);
            final int measuredWidth = view.getMeasuredWidth();
            // Stops early at the cap. With widths 120 and 260 and a cap of 200, the second item
            // returns 200 without measuring the rest. An empty adapter returns 0.
            if (measuredWidth >= maxAllowedWidth) {
                return maxAllowedWidth;
            }
            if (measuredWidth > maxWidth) {
                maxWidth = measuredWidth;
            }
        }
        return maxWidth;
    }
    
    public static MenuItemAdapter toMenuAdapter(final ListAdapter listAdapter) {
        // Any adapter that is neither a HeaderViewListAdapter nor a MenuItemAdapter fails the cast
        // with a ClassCastException.
        if (listAdapter instanceof HeaderViewListAdapter) {
            return (MenuItemAdapter)((HeaderViewListAdapter)listAdapter).getWrappedAdapter();
        }
        return (MenuItemAdapter)listAdapter;
    }
    
    public abstract void setAnchorView(final View anchorView);
    
    public abstract void setVerticalOffset(final int offset);
    
    public abstract void setHorizontalOffset(final int offset);
    
    public abstract void setModal(final boolean modal);
    
    public abstract void setOnDismissListener(final PopupWindow.OnDismissListener listener);
}
