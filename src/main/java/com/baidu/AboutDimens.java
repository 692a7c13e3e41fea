package com.baidu;

import com.baidu.input_vivo.R;

/** The dimensions of the about screen (VAboutView): margins and sizes per ROM style, phone and pad. */
public final class AboutDimens {

    private AboutDimens() {
    }

    public static final int torviria_about_agreement_policy_margin_bottom_rom13_5 = R.dimen.torviria_about_agreement_policy_margin_bottom_rom13_5;
    public static final int torviria_about_agreement_policy_margin_bottom_split_rom13_5 = R.dimen.torviria_about_agreement_policy_margin_bottom_split_rom13_5;
    public static final int torviria_about_agreement_policy_margin_bottom_vos7_0 = R.dimen.torviria_about_agreement_policy_margin_bottom_vos7_0;
    public static final int torviria_about_app_icon_width_height_rom13_5 = R.dimen.torviria_about_app_icon_width_height_rom13_5;
    public static final int torviria_about_app_icon_width_height_vos7_0 = R.dimen.torviria_about_app_icon_width_height_vos7_0;
    public static final int torviria_about_app_info_margin_start_end_rom13_5 = R.dimen.torviria_about_app_info_margin_start_end_rom13_5;
    public static final int torviria_about_app_info_margin_start_end_vos7_0 = R.dimen.torviria_about_app_info_margin_start_end_vos7_0;
    public static final int torviria_about_app_info_padding_top_rom13_5 = R.dimen.torviria_about_app_info_padding_top_rom13_5;
    public static final int torviria_about_app_info_padding_top_vos7_0 = R.dimen.torviria_about_app_info_padding_top_vos7_0;
    public static final int torviria_about_copy_right_margin_bottom_rom16_0 = R.dimen.torviria_about_copy_right_margin_bottom_rom16_0;
    public static final int torviria_about_copy_right_margin_bottom_split_rom13_5 = R.dimen.torviria_about_copy_right_margin_bottom_split_rom13_5;
    public static final int torviria_about_copy_right_margin_bottom_task_topoffset_os6_0 = R.dimen.torviria_about_copy_right_margin_bottom_task_topoffset_os6_0;
    public static final int torviria_about_copy_right_margin_bottom_task_topoffset_vos7_0 = R.dimen.torviria_about_copy_right_margin_bottom_task_topoffset_vos7_0;
    public static final int torviria_about_copy_right_margin_bottom_vos7_0 = R.dimen.torviria_about_copy_right_margin_bottom_vos7_0;
    public static final int torviria_about_preference_margin_top_rom13_5 = R.dimen.torviria_about_preference_margin_top_rom13_5;
    public static final int torviria_about_preference_margin_top_split_13_5 = R.dimen.torviria_about_preference_margin_top_split_13_5;
    public static final int torviria_about_preference_margin_top_vos7_0 = R.dimen.torviria_about_preference_margin_top_vos7_0;
    public static final int torviria_pad_about_app_icon_width_height_rom13_5 = R.dimen.torviria_pad_about_app_icon_width_height_rom13_5;
    public static final int torviria_pad_about_app_info_padding_top_rom13_5 = R.dimen.torviria_pad_about_app_info_padding_top_rom13_5;
    public static final int torviria_pad_about_preference_margin_top_rom13_5 = R.dimen.torviria_pad_about_preference_margin_top_rom13_5;
    public static final int torviria_pad_landscape_about_preference_margin_top_rom13_5 = R.dimen.torviria_pad_landscape_about_preference_margin_top_rom13_5;
    public static final int torviria_pad_modal_dialog_about_app_info_padding_top_rom13_5 = R.dimen.torviria_pad_modal_dialog_about_app_info_padding_top_rom13_5;
    public static final int torviria_pad_modal_dialog_about_copy_right_margin_bottom_rom13_5 = R.dimen.torviria_pad_modal_dialog_about_copy_right_margin_bottom_rom13_5;
    public static final int torviria_pad_modal_dialog_about_preference_margin_top_rom13_5 = R.dimen.torviria_pad_modal_dialog_about_preference_margin_top_rom13_5;
    public static final int torviria_pad_modal_dialog_has_preference_about_app_info_padding_top_rom13_5 = R.dimen.torviria_pad_modal_dialog_has_preference_about_app_info_padding_top_rom13_5;
    public static final int torviria_pad_vertical_screen_split_about_app_info_padding_top_rom13_5 = R.dimen.torviria_pad_vertical_screen_split_about_app_info_padding_top_rom13_5;
    public static final int torviria_pad_vertical_screen_split_about_preference_margin_top_rom13_5 = R.dimen.torviria_pad_vertical_screen_split_about_preference_margin_top_rom13_5;
}
