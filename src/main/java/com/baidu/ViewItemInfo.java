/*
 * Data holder for one entry of a view list: key, title, subtitle, label, icon resource or
 * Drawable, layout params, order and selection state. Only title and selected have setters; other
 * code sets the rest through the public fields.
 */
package com.baidu;

import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

public class ViewItemInfo {
    public int iconRes;
    public String key;
    public RelativeLayout.LayoutParams layoutParams;
    public String subtitle;
    public String title;

    public String getKey() {
        return this.key;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public RelativeLayout.LayoutParams getLayoutParams() {
        return this.layoutParams;
    }

    public int getIconRes() {
        return this.iconRes;
    }

    /**
     * Returns the Drawable field, which is separate from iconRes; either may be set on its own.
     */
    public Drawable getIcon() {
        return this.icon;
    }

    public Drawable icon;

    public int getOrder() {
        return this.order;
    }

    public int order;

    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean selected;

    public CharSequence getLabel() {
        return this.label;
    }

    public CharSequence label;
}
