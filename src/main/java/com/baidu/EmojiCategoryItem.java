package com.baidu;

/**
 * One item of the emoji category bar as its presenter binds it: the category's icon, whether it is
 * the selected one, and whether the icon takes the bar's tint.
 */
public interface EmojiCategoryItem {
    void updateIcon(int iconRes, boolean selected, boolean tint);
}
