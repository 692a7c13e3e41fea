package com.baidu.input.shop.widget.bottomnav;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.BottomNavItem;
import com.baidu.BottomNavItemFactory;
import com.baidu.MenuItemBinding;
import com.baidu.NoOpListener2;
import com.baidu.ResultCallback16;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop's bottom navigation: one view per tab (made by {@link BottomNavItemFactory}), side by
 * side, the selected one showing its animated icon and coloured title. A touched tab becomes the
 * selected one; the callback hears of a change (old index, new index, tab) and of a touch on the
 * tab already selected (index, tab).
 */
public class LottieBottomNav extends LinearLayout {
    private final Config config;
    private final List<BottomNavItem> menuItems = new ArrayList<>();
    private ResultCallback16 callback = new NoOpListener2();
    private int selectedIndex = -1;

    public LottieBottomNav(Context context) {
        this(context, null);
    }

    public LottieBottomNav(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        config = new Config(context);
    }

    public Config getConfig() {
        return config;
    }

    public void setCallback(ResultCallback16 callback) {
        this.callback = callback == null ? new NoOpListener2() : callback;
    }

    public List<BottomNavItem> getMenuItems() {
        return menuItems;
    }

    /** Shows these tabs, with the one at {@code selected} selected. */
    public void setMenuItems(List<BottomNavItem> items, int selected) {
        menuItems.clear();
        if (items != null) {
            menuItems.addAll(items);
        }
        selectedIndex = menuItems.isEmpty() ? -1 : Math.max(0, Math.min(selected, menuItems.size() - 1));
        rebuild();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /** Selects the tab at {@code index}; the callback hears of it when it changes the selection. */
    public void setSelectedIndex(int index) {
        if (index < 0 || index >= menuItems.size()) {
            return;
        }
        int old = selectedIndex;
        if (old == index) {
            callback.onResult(index, menuItems.get(index));
            return;
        }
        selectedIndex = index;
        rebuild();
        callback.onResult(old, index, menuItems.get(index));
    }

    private void rebuild() {
        removeAllViews();
        for (int i = 0; i < menuItems.size(); i++) {
            BottomNavItem item = menuItems.get(i);
            MenuItemBinding binding = BottomNavItemFactory.INSTANCE.createView(this, item, i == selectedIndex, config);
            View view = binding.getRoot();
            final int index = i;
            view.setOnClickListener(v -> setSelectedIndex(index));
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
