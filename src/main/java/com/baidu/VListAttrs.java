/*
 * Maps list content and list heading style attributes to arrays for obtainStyledAttributes and to
 * index constants for reading the returned TypedArray. Each index constant equals the position of
 * its attribute in the matching array, so the order of the arrays and the constants must change
 * together.
 */
package com.baidu;

import com.baidu.input_vivo.R;

public final class VListAttrs {
    public static final int VListContent_contentWidgetType = 0;
    public static final int VListContent_icon = 1;
    public static final int VListContent_icon_size = 2;
    public static final int VListContent_isAutoRefreshEnabled = 3;
    public static final int VListContent_isFastDraw = 4;
    public static final int VListContent_isNativeId = 5;
    public static final int VListContent_showBadge = 6;
    public static final int VListContent_showItemSelector = 7;
    public static final int VListContent_showItemSelectorColor = 8;
    public static final int VListContent_subtitle = 9;
    public static final int VListContent_summary = 10;
    public static final int VListContent_title = 11;
    public static final int VListContent_vlistitem_card_style = 12;
    public static final int VListContent_widgetLayout = 13;
    /**
     * Heading indices restart at zero because they index VListHeading, not VListContent; shared
     * attributes such as title have different indices in each array.
     */
    public static final int VListHeading_headWidgetType = 0;
    public static final int VListHeading_isAutoRefreshEnabled = 1;
    public static final int VListHeading_isContentHeading = 2;
    public static final int VListHeading_isFastDraw = 3;
    public static final int VListHeading_showLoading = 4;
    public static final int VListHeading_summary = 5;
    public static final int VListHeading_textWidgetStr = 6;
    public static final int VListHeading_title = 7;
    public static final int VListHeading_widgetLayout = 8;
    /**
     * Reading VListContent_title from a TypedArray built with this array yields the title
     * attribute, since title sits at position 11.
     */
    public static final int[] VListContent = {R.attr.contentWidgetType, R.attr.icon, R.attr.icon_size, R.attr.isAutoRefreshEnabled, R.attr.isFastDraw, R.attr.isNativeId, R.attr.showBadge, R.attr.showItemSelector, R.attr.showItemSelectorColor, R.attr.subtitle, R.attr.summary, R.attr.title, R.attr.vlistitem_card_style, R.attr.widgetLayout};
    public static final int[] VListHeading = {R.attr.headWidgetType, R.attr.isAutoRefreshEnabled, R.attr.isContentHeading, R.attr.isFastDraw, R.attr.showLoading, R.attr.summary, R.attr.textWidgetStr, R.attr.title, R.attr.widgetLayout};
}
