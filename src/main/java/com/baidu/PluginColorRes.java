package com.baidu;

import com.baidu.input_vivo.R;

/**
 * Colour resources of the side bar's panels: the hint background in the plain, night and colour
 * styles.
 */
public final class PluginColorRes {
    public static final int sidbar_hint_bg_color = R.color.sidbar_hint_bg_color;
    public static final int sidbar_hint_bg_color_night = R.color.sidbar_hint_bg_color_night;
    public static final int sidbar_hint_bg_color_colour = R.color.sidbar_hint_bg_color_colour;

    private PluginColorRes() {
    }
}
