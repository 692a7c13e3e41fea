/*
 * Lays out a toolbar's menu items in a vertically centred horizontal row and routes their clicks
 * to one listener. creatMenuItem builds a button-backed VMenuItemImpl, and addCustomView wraps a
 * caller-supplied view in one. Both style the view and insert it through addViewSortedByOrder, so
 * children stay ordered by item order. onClick resolves the clicked view back to its item and
 * hands it to the listener set with setOnMenuItemClickListener.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.view.VMenuItemImpl;

import com.baidu.ButtonStyler;
import com.baidu.MenuItemButton;
import com.baidu.MenuItemViewUtils;
import com.baidu.ResourceIds;

public class VActionMenuViewInternal extends LinearLayout implements View.OnClickListener {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }

    public final VToolbarInternal toolbarInternal;
    public OnMenuItemClickListener menuItemClickListener;

    /**
     * Used when the toolbar builds the container in code; the fixed id is assigned after the
     * chained constructor has run.
     */
    public VActionMenuViewInternal(Context context, VToolbarInternal traceSource) {
        this(context, null, -1, -1, traceSource);
        setId(ResourceIds.torviria_vtoolbar_vtoolbarinternal_menulayout_container_rom14_0);
    }

    public VActionMenuViewInternal(Context context, AttributeSet attrs) {
        this(context, attrs, -1, -1, null);
    }

    public VActionMenuViewInternal(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, -1, null);
    }

    public VActionMenuViewInternal(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, VToolbarInternal traceSource) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.toolbarInternal = traceSource;
        // Every constructor path ends here, so each instance centres its children vertically.
        setCenterGravity();
    }

    public final void setCenterGravity() {
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public VMenuItemImpl addCustomView(int id, int order, View actionView){
        final VMenuItemImpl impl = new VMenuItemImpl(this.getContext());
        impl.initWithView(id, order, actionView, null, toolbarInternal);
        impl.setGravity(Gravity.CENTER);
        // A mode of -1 is not icon mode, so this clears any stored icon resource id and icon name
        // on the item.
        impl.setUiMode(-1);

        // A custom view that already has its own click handler keeps it; only views without one
        // send clicks through this container's onClick.
        if (!actionView.hasOnClickListeners()) {
            impl.setClickListener(this);
        }

        ButtonStyler
                .applyStyle(actionView);

        // Custom views fill the bar's height, while button items in creatMenuItem wrap their
        // content in both directions.
        int width = ViewGroup.LayoutParams.WRAP_CONTENT, height = ViewGroup.LayoutParams.MATCH_PARENT;
        LayoutParams params = new LayoutParams(width, height);
        addViewSortedByOrder(actionView, order, params);

        return impl;
    }
    public VMenuItemImpl creatMenuItem(int id, int order, CharSequence title, int uiMode) {
        // init menuItem
        final VMenuItemImpl impl = new VMenuItemImpl(this.getContext());
        impl.initWithButton(id, order, title, this.toolbarInternal);
        impl.setGravity(Gravity.CENTER);
        impl.setUiMode(uiMode);
        impl.setClickListener(this);
        // attach style
        ButtonStyler
                .applyStyle(impl.getItemView());


        int width = ViewGroup.LayoutParams.WRAP_CONTENT, height = ViewGroup.LayoutParams.WRAP_CONTENT;
        LayoutParams params = new LayoutParams(width, height);
        addViewSortedByOrder(impl.getItemView(), order, params);

        return impl;
    }

    public void loadVToolbarColorFromAttrs(final TypedArray typedArray, boolean visible) {
        for (int i = 0; i < this.getChildCount(); ++i) {
            View child = this.getChildAt(i);
            // Only button-backed items are recoloured; custom action views are left as they are.
            if (child instanceof MenuItemButton) {
                ((MenuItemButton)child).
                 applyColorFromAttrs(typedArray, visible);
            }
        }
    }

    @Override
    public void onClick(View view) {
        final VMenuItemImpl impl = MenuItemViewUtils.getMenuItem(view);
        // Clicks are dropped when no listener is set or the view maps to no item; the listener's
        // boolean result is not used.
        if (null != menuItemClickListener
                && null != impl) {
            menuItemClickListener.onMenuItemClick(impl);
        }
    }

    public boolean removeMenuItem(int menuItemID) {
        View viewToRemove = MenuItemViewUtils.findViewByItemId(this, menuItemID);
        if (null == viewToRemove) {
            // False tells the caller that no child matched the id and nothing was removed.
            return false;
        }
        this.removeView(viewToRemove);
        return true;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener menuItemClickListener) {
        this.menuItemClickListener = menuItemClickListener;
    }

    /**
     * Inserts the child after the last menu item whose order is not greater than the given order.
     */
    public final void addViewSortedByOrder(View childView, int order, LayoutParams params) {
        // Stays 0 when no existing item has an order at or below the new one, so the child is
        // placed first.
        int insertIndex = 0;

        // Scanning from the end places a new child after existing items of equal order. For
        // example, with orders [1, 3, 5] and a new order of 3, index 2 is skipped because 5 > 3,
        // index 1 matches, and the child goes in at index 2. Children that map to no menu item are
        // stepped over.
        for (int i = getChildCount() - 1; i >= 0; --i) {
            View view = getChildAt(i);
            if (null == view) {
                break;
            }
            VMenuItemImpl item = MenuItemViewUtils.getMenuItem(view);
            if (null == item) {
                continue;
            }
            if (item.getOrder() <= order) {
                insertIndex = i + 1;
                break;
            }
        }

        addView(childView, insertIndex, params);
    }

}
