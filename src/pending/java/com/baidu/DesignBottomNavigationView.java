/*
 * Bottom-navigation variant of the base navigation menu view that only supplies the design
 * bottom-navigation item margin dimension and item layout.
 */
package com.baidu;

import android.content.Context;

public class DesignBottomNavigationView extends BaseNavigationMenuView {
    public DesignBottomNavigationView(Context context) {
        super(context);
    }

    @Override
    public int getItemDefaultMarginResId() {
        return DimenResources.design_bottom_navigation_margin;
    }

    @Override
    public int getItemLayoutResId() {
        return LayoutResources.design_bottom_navigation_item;
    }
}
