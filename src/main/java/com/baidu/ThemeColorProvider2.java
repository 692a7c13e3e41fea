/*
 * Returns fixed resource ids for list-item text colors and a click background, plus an icon size
 * in pixels that depends on whether the device is a tablet.
 */
package com.baidu;

import com.baidu.input_vivo.R;

public class ThemeColorProvider2 {
    public static int getClickBackground() {
        return VClickDrawableResources.torviria_vclickdrawable_background_rom13_5;
    }

    public static int getHeadingTitleColor() {
        return R.color.torviria_vlistitem_heading_title_color_rom13_0;
    }

    /**
     * Same id as getHeadingTitleColor, so changing that color resource changes what both methods
     * point to.
     */
    public static int getHeadingTitleColorAlt() {
        return R.color.torviria_vlistitem_heading_title_color_rom13_0;
    }

    public static int getDefaultIconSize() {
        // Tablets get 30 dp and other devices 24 dp; the result is already converted to pixels,
        // not dp.
        return DensityUtils3.dpToPx(DeviceUtils.isTablet() ? 30.0f : 24.0f);
    }

    public static int getSubtitleColor() {
        return R.color.torviria_vlistitem_subtitle_color_rom13_0;
    }

    public static int getSummaryColor() {
        return R.color.torviria_vlistitem_summary_color_rom13_0;
    }

    public static int getContentTitleColor() {
        return R.color.torviria_vlistitem_content_title_color_rom13_0;
    }

    public static int getContentTitleColorAlt() {
        // Same id as getContentTitleColor.
        return R.color.torviria_vlistitem_content_title_color_rom13_0;
    }

    /**
     * The flag is not read; true and false both return the id that getSubtitleColor returns.
     */
    public static int getSubtitleColorFor(boolean flag) {
        return R.color.torviria_vlistitem_subtitle_color_rom13_0;
    }
}
