package com.baidu;

import com.baidu.input_vivo.R;

/** The colour resources of the list-item widgets (VListContent, VListHeading), by ROM style. */
public final class TorviRiaListItemColors {

    private TorviRiaListItemColors() {
    }

    public static final int torviria_vlistitem_arrow_color_accessbility_vos7_0 = R.color.torviria_vlistitem_arrow_color_accessbility_vos7_0;
    public static final int torviria_vlistitem_arrow_color_rom13_0 = R.color.torviria_vlistitem_arrow_color_rom13_0;
    public static final int torviria_vlistitem_badge_color_rom13_0 = R.color.torviria_vlistitem_badge_color_rom13_0;
    public static final int torviria_vlistitem_content_title_color_rom13_0 = R.color.torviria_vlistitem_content_title_color_rom13_0;
    public static final int torviria_vlistitem_content_title_color_rom14_0 = R.color.torviria_vlistitem_content_title_color_rom14_0;
    public static final int torviria_vlistitem_heading_content_title_color_rom13_0 = R.color.torviria_vlistitem_heading_content_title_color_rom13_0;
    public static final int torviria_vlistitem_heading_title_color_rom13_0 = R.color.torviria_vlistitem_heading_title_color_rom13_0;
    public static final int torviria_vlistitem_heading_title_color_rom15_0 = R.color.torviria_vlistitem_heading_title_color_rom15_0;
    public static final int torviria_vlistitem_subtitle_color_rom13_0 = R.color.torviria_vlistitem_subtitle_color_rom13_0;
    public static final int torviria_vlistitem_summary_color_pad_rom13_0 = R.color.torviria_vlistitem_summary_color_pad_rom13_0;
    public static final int torviria_vlistitem_summary_color_rom13_0 = R.color.torviria_vlistitem_summary_color_rom13_0;
    public static final int torviria_vlistitem_summary_color_vos7_0 = R.color.torviria_vlistitem_summary_color_vos7_0;
}
