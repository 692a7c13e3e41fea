/*
 * One-entry attribute id array plus the index of that entry.
 */
package com.baidu;

public final class ColorDrawableIds {

    public static final int ColorDrawable_click_color = 0;

    public static final int[] ColorDrawable = {
            2130969010
    };

}
