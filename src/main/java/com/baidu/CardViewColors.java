/*
 * Holds four static int constants for the card view's dark and light backgrounds and its shadow
 * start and end colors.
 */
package com.baidu;

public final class CardViewColors {
    public static final int cardview_dark_background = 2131099812;
    public static final int cardview_light_background = 2131099813;
    public static final int cardview_shadow_end_color = 2131099814;
    public static final int cardview_shadow_start_color = 2131099815;
}
