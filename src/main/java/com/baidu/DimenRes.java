/*
 * Holds named int constants in three groups, sorted by how each gets its value. Most are literals
 * fixed at compile time. Six are blank finals filled in the static block. The dialog entries take
 * the values of same-named fields under com.baidu.input_vivo. None of them change after class
 * initialization.
 */
package com.baidu;

final public class DimenRes {
    /**
     * Literal-initialized static finals are compile-time constants, so javac copies these numbers
     * into every class that uses them; after changing one, recompile its users.
     */
    public static final int compat_button_inset_horizontal_material = 2131165417;
    public static final int compat_button_inset_vertical_material = 2131165418;
    public static final int compat_button_padding_horizontal_material = 2131165419;
    public static final int compat_button_padding_vertical_material = 2131165420;
    public static final int compat_control_corner_material = 2131165421;
    public static final int compat_notification_large_icon_max_height = 2131165422;
    public static final int compat_notification_large_icon_max_width = 2131165423;
    /**
     * Blank final whose value comes from the static block below, so it is not a compile-time
     * constant. Callers read it at run time, and it cannot serve as a switch case label.
     */
    public static final int fastscroll_default_thickness;
    public static final int fastscroll_margin;
    public static final int fastscroll_minimum_range;
    public static final int item_touch_helper_max_drag_scroll_per_frame;
    public static final int item_touch_helper_swipe_escape_max_velocity;
    public static final int item_touch_helper_swipe_escape_velocity;
    public static final int notification_action_icon_size = 2131166116;
    public static final int notification_action_text_size = 2131166117;
    public static final int notification_big_circle_margin = 2131166118;
    public static final int notification_content_margin_start = 2131166119;
    public static final int notification_large_icon_height = 2131166120;
    public static final int notification_large_icon_width = 2131166121;
    public static final int notification_main_column_padding_top = 2131166122;
    public static final int notification_media_narrow_margin = 2131166123;
    public static final int notification_right_icon_size = 2131166124;
    public static final int notification_right_side_padding_top = 2131166125;
    public static final int notification_small_icon_background_padding = 2131166126;
    public static final int notification_small_icon_size_as_large = 2131166127;
    public static final int notification_subtext_size = 2131166128;
    public static final int notification_top_pad = 2131166129;
    public static final int notification_top_pad_large_text = 2131166130;

    static {
        // Each blank final must be assigned exactly once here, or the class does not compile.
        fastscroll_default_thickness = 2131165641;
        fastscroll_margin = 2131165642;
        fastscroll_minimum_range = 2131165643;
        item_touch_helper_max_drag_scroll_per_frame = 2131165798;
        item_touch_helper_swipe_escape_max_velocity = 2131165799;
        item_touch_helper_swipe_escape_velocity = 2131165800;
    }

    /** Space above the title of the voice dialogs; no fixed number in the code. */
    public static final int voice_dialog_title_padding = com.baidu.input_vivo.R.dimen.voice_dialog_title_padding;

    /** The dialog's paddings where it has no title or no buttons (resources without a number in the code). */
    public static final int torviria_dialog_no_dp = com.baidu.input_vivo.R.dimen.torviria_dialog_no_dp;
    /**
     * Like the two above, these copy the same-named input_vivo fields; if a field is missing
     * there, this class fails to compile.
     */
    public static final int torviria_dialog_loading_padding_top_no_title = com.baidu.input_vivo.R.dimen.torviria_dialog_loading_padding_top_no_title;
    public static final int torviria_dialog_loading_content_padding_bottom_no_button = com.baidu.input_vivo.R.dimen.torviria_dialog_loading_content_padding_bottom_no_button;
    public static final int torviria_dialog_center_content_padding_top_no_title = com.baidu.input_vivo.R.dimen.torviria_dialog_center_content_padding_top_no_title;
    public static final int torviria_dialog_center_content_padding_bottom_no_button = com.baidu.input_vivo.R.dimen.torviria_dialog_center_content_padding_bottom_no_button;
}
