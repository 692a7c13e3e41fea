/*
 * Holds the state of one bottom navigation tab: its title, the icons for the unselected and
 * selected states, an icon scale, a checked flag and a free tag object. All fields are public, so
 * callers may write them directly; iconScale and checked have getters here but no setters.
 */
package com.baidu;

import com.baidu.input.shop.widget.bottomnav.IconResource;

public final class BottomNavItem {
    public SpannableTitle tabInfo;
    public IconResource<?> unselectedIcon;
    public IconResource<?> selectedIcon;
    /**
     * With no setter, this stays 0 unless a caller assigns the public field.
     */
    public float iconScale;
    public boolean checked;
    public Object tag;

    public final SpannableTitle getTabInfo() {
        return this.tabInfo;
    }

    public final void setTabInfo(SpannableTitle spannableTitle) {
        this.tabInfo = spannableTitle;
    }

    public final IconResource<?> getUnselectedIcon() {
        return this.unselectedIcon;
    }

    public final void setUnselectedIcon(IconResource<?> iconResource) {
        this.unselectedIcon = iconResource;
    }

    public final IconResource<?> getSelectedIcon() {
        return this.selectedIcon;
    }

    public final void setSelectedIcon(IconResource<?> iconResource) {
        this.selectedIcon = iconResource;
    }

    public final float getIconScale() {
        return this.iconScale;
    }

    public final boolean isChecked() {
        return this.checked;
    }

    public final Object getTag() {
        return this.tag;
    }

    public final void setTag(Object obj) {
        this.tag = obj;
    }
}
