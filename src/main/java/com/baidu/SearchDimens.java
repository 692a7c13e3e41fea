/*
 * Holds only named int constants for a search bar's paddings, margins, sizes, radii and alpha
 * values, with no logic. Each is a static final field with a literal value, so the Java compiler
 * copies the number into every class that reads it. A changed value reaches those classes only
 * after they are recompiled. Values rise by one per field in declaration order, from 2131166677 up
 * to 2131166763, which is 86 steps. Ignoring the prefix, the fields are listed in name order.
 */
package com.baidu;

/**
 * Fields that differ only in a suffix such as _rom13_0, _rom16_0 or _vos7_0 often share a
 * description but hold separate values, so a caller must name the exact variant. For example, the
 * two button text size fields are 2131166720 in the search2 group and 2131166739 in the search
 * group. Four corner-radius fields use the originui_ prefix instead of torviria_, and one field
 * spells minHeight in camel case, so a search by the usual prefix or spelling misses them.
 */
public final class SearchDimens {
    // 返回按钮结束位置padding
    public static final int torviria_search2_back_padding_end_rom13_5 = 2131166677;

    // 返回按钮结束位置padding
    public static final int torviria_search2_back_padding_end_rom16_0 = 2131166678;

    // 搜索框清除按钮padding
    public static final int torviria_search2_clear_button_padding_rom13_0 = 2131166679;

    // 搜索框内容区域默认圆角半径
    public static final int torviria_search2_content_corner_radius_default_rom13_0 = 2131166680;

    // 搜索框内容区域默认圆角半径
    public static final int torviria_search2_content_corner_radius_default_rom16_0 = 2131166681;

    // 搜索框内容区域二级圆角半径
    public static final int originui_search2_content_corner_radius_level_2_rom13_0 = 2131166682;

    // 搜索框内容区域二级圆角半径
    public static final int originui_search2_content_corner_radius_level_2_rom16_0 = 2131166683;

    // 搜索框内容区域三级圆角半径
    public static final int originui_search2_content_corner_radius_level_3_rom13_0 = 2131166684;

    // 搜索框内容区域三级圆角半径
    public static final int originui_search2_content_corner_radius_level_3_rom16_0 = 2131166685;

    // 搜索框内容区域小圆角样式圆角半径
    public static final int torviria_search2_content_corner_radius_small_rom14_0 = 2131166686;

    // 搜索框内容区域小圆角样式圆角半径
    public static final int torviria_search2_content_corner_radius_small_rom16_0 = 2131166687;

    // 搜索框内容区域底部间距
    public static final int torviria_search2_content_margin_bottom_rom13_0 = 2131166688;

    // 搜索框内容区域激活状态结束位置间距
    public static final int torviria_search2_content_margin_end_active_rom13_5 = 2131166689;

    // 搜索框内容区域激活状态结束位置间距
    public static final int torviria_search2_content_margin_end_active_rom16_0 = 2131166690;

    // 搜索框内容区域激活状态结束位置间距
    public static final int torviria_search2_content_margin_end_active_vos7_0 = 2131166691;

    // 搜索框内容区域普通状态结束位置间距
    public static final int torviria_search2_content_margin_end_normal_rom13_5 = 2131166692;

    // 搜索框内容区域功能icon起始位置间距
    public static final int torviria_search2_content_margin_func_icon_start_rom13_5 = 2131166693;

    // 搜索框内容区域功能icon起始位置间距
    public static final int torviria_search2_content_margin_func_icon_start_rom16_0 = 2131166694;

    // 搜索框内容区域起始位置间距
    public static final int torviria_search2_content_margin_start_rom13_5 = 2131166695;

    // 搜索框内容区域起始位置间距
    public static final int torviria_search2_content_margin_start_rom16_0 = 2131166696;

    // 搜索框内容区域顶部间距
    public static final int torviria_search2_content_margin_top_rom13_0 = 2131166697;

    // 搜索框内容区域最小高度
    public static final int torviria_search2_content_minHeight_normal_vos5_0 = 2131166698;

    // 搜索框内容区域最小高度
    public static final int torviria_search2_content_minHeight_rom13_0 = 2131166699;

    // 搜索框内容区域描边高度
    public static final int torviria_search2_content_stroke_height_rom16_0 = 2131166700;

    // 搜索框第一个按钮padding
    public static final int torviria_search2_first_button_padding_rom13_0 = 2131166701;

    // 搜索栏底部间距
    public static final int torviria_search2_padding_bottom_rom13_0 = 2131166702;

    // 搜索框底部padding
    public static final int torviria_search2_padding_bottom_rom16_0 = 2131166703;

    // 搜索框结束位置padding
    public static final int torviria_search2_padding_end_rom13_0 = 2131166704;

    // 搜索框开始位置padding
    public static final int torviria_search2_padding_start_rom13_0 = 2131166705;

    // 搜索框顶部位置padding
    public static final int torviria_search2_padding_top_rom13_0 = 2131166706;

    // 搜索框顶部位置padding
    public static final int torviria_search2_padding_top_rom16_0 = 2131166707;

    // 搜索框返回控件顶部margin
    public static final int torviria_search2_search_back_image_margin_top_rom13_0 = 2131166708;

    // 搜索框返回控件顶部margin
    public static final int torviria_search2_search_back_image_margin_top_rom16_0 = 2131166709;

    // 搜索框返回icon宽高
    public static final int torviria_search2_search_back_image_width_height_rom13_0 = 2131166710;

    // 搜索按钮与输入框的间距
    public static final int torviria_search2_search_btn_margin_start_rom13_0 = 2131166711;

    // 搜索按钮TOP的值
    public static final int torviria_search2_search_btn_margin_top_rom13_0 = 2131166712;

    // 搜索按钮TOP的值
    public static final int torviria_search2_search_btn_margin_top_rom16_0 = 2131166713;

    // 功能按钮TOP的值
    public static final int torviria_search2_search_func_btn_margin_top_rom13_0 = 2131166714;

    // 功能按钮TOP的值
    public static final int torviria_search2_search_func_btn_margin_top_rom16_0 = 2131166715;

    // 搜索框搜索按钮padding
    public static final int torviria_search2_search_image_padding_end_rom13_0 = 2131166716;

    // 搜索框搜索按钮padding
    public static final int torviria_search2_search_image_padding_start_pad_rom13_0 = 2131166717;

    // 搜索框搜索按钮padding
    public static final int torviria_search2_search_image_padding_start_rom13_0 = 2131166718;

    // 搜索框第二个按钮结束位置padding
    public static final int torviria_search2_second_button_padding_end_normal_vos5_0 = 2131166719;

    // 搜索按钮文字大小
    public static final int torviria_search2_view_button_text_size_rom13_0 = 2131166720;

    // 控件最小高度
    public static final int torviria_search2_view_min_height_rom13_0 = 2131166721;

    // 控件最小高度
    public static final int torviria_search2_view_min_height_rom16_0 = 2131166722;

    // 返回控件结束位置margin
    public static final int torviria_search_back_margin_end_vos6_0 = 2131166723;

    // 搜索框最小高度
    public static final int torviria_search_content_min_height_rom13_0 = 2131166724;

    // 搜索控件不可用时的透明度
    public static final int torviria_search_disabled_alpha_rom13_0 = 2131166725;

    // 搜索控件分割线高度 pad
    public static final int torviria_search_divider_height_pad_rom15_0 = 2131166726;

    // 搜索控件分割线高度
    public static final int torviria_search_divider_height_rom13_0 = 2131166727;

    // 搜索控件facial图标margin
    public static final int torviria_search_facial_right_button_margin_start_rom16_0 = 2131166728;

    // 搜索控件icon右边距
    public static final int torviria_search_image_margin_end_rom13_0 = 2131166729;

    // 搜索控件描边宽度
    public static final int torviria_search_line_stroke_width_rom13_0 = 2131166730;

    // 搜索控件按压的透明度
    public static final int torviria_search_pressed_alpha_rom13_0 = 2131166731;

    // 搜索控件右侧按钮起始位置边距
    public static final int torviria_search_right_button_margin_start_rom13_0 = 2131166732;

    // 搜索控件右侧按钮结束位置padding
    public static final int torviria_search_right_button_padding_end_rom13_0 = 2131166733;

    // 搜索控件右侧按钮起始位置padding
    public static final int torviria_search_right_button_padding_start_rom13_0 = 2131166734;

    // 搜索控件返回图标尺寸
    public static final int torviria_search_view_back_icon_size_rom16_0 = 2131166735;

    // 搜索按钮最大宽度
    public static final int torviria_search_view_button_max_width_rom13_0 = 2131166736;

    // 搜索控件搜索框按钮最小文字尺寸
    public static final int torviria_search_view_button_min_text_size_rom16_0 = 2131166737;

    // 搜索按钮最小宽度
    public static final int torviria_search_view_button_min_width_rom13_0 = 2131166738;

    // 搜索按钮文字大小
    public static final int torviria_search_view_button_text_size_rom13_0 = 2131166739;

    // 搜索框内容区域底部间距
    public static final int torviria_search_view_content_margin_bottom_rom13_0 = 2131166740;

    // 搜索框内容区域顶部间距
    public static final int torviria_search_view_content_margin_top_rom13_0 = 2131166741;

    // 搜索控件文字右边距
    public static final int torviria_search_view_edit_padding_end_rom16_0 = 2131166742;

    // 搜索控件文字大小
    public static final int torviria_search_view_edit_text_size_rom13_0 = 2131166743;

    // 搜索框facial模式最小高度
    public static final int torviria_search_view_facial_min_height_rom16_0 = 2131166744;

    // 搜索控件搜索框上边距
    public static final int torviria_search_view_facial_padding_top_rom16_0 = 2131166745;

    // 搜索控件间隔长度
    public static final int torviria_search_view_gap_length_rom13_0 = 2131166746;

    // 搜索图标结束位置间距
    public static final int torviria_search_view_image_margin_end_rom13_0 = 2131166747;

    // 搜索控件指示符尺寸
    public static final int torviria_search_view_indicator_size_rom13_0 = 2131166748;

    // 横屏时结束位置padding
    public static final int torviria_search_view_landscape_padding_end_rom13_0 = 2131166749;

    // 横屏时起始位置padding
    public static final int torviria_search_view_landscape_padding_start_rom13_0 = 2131166750;

    // 控件最小高度
    public static final int torviria_search_view_min_height_rom13_0 = 2131166751;

    // 控件下边距
    public static final int torviria_search_view_padding_bottom_rom13_0 = 2131166752;

    // 控件结束位置padding
    public static final int torviria_search_view_padding_end_rom13_0 = 2131166753;

    // 控件右侧padding
    public static final int torviria_search_view_padding_right_rom13_0 = 2131166754;

    // 控件起始位置padding
    public static final int torviria_search_view_padding_start_rom13_0 = 2131166755;

    // 控件上边距
    public static final int torviria_search_view_padding_top_rom13_0 = 2131166756;

    // 搜索控件滑动最大距离
    public static final int torviria_search_view_scroll_max_distance_rom13_0 = 2131166757;

    // 搜索控件滑动最小距离
    public static final int torviria_search_view_scroll_min_distance_rom13_0 = 2131166758;

    // 搜索状态下输入框最小高度
    public static final int torviria_search_view_search_content_min_height_rom13_0 = 2131166759;

    // 搜索控件搜索图标尺寸
    public static final int torviria_search_view_search_icon_size_rom16_0 = 2131166760;

    // 搜索控件图标内间距
    public static final int torviria_search_view_search_image_padding_rom13_0 = 2131166761;

    // 搜索状态下顶部margin
    public static final int torviria_search_view_search_state_margin_top_rom16_0 = 2131166762;

    // 搜索控件描边宽度
    public static final int torviria_search_view_stroke_width_rom13_0 = 2131166763;

}
