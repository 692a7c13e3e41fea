/*
 * Holds int constants named after boolean resources, covering action bar, keyboard preference
 * defaults and button text appearance; the class has no methods or state.
 */
package com.baidu;

public final class BoolResourceIds {
    /**
     * As static final ints, these values are inlined by the compiler into each class that reads
     * them, so a changed value here reaches callers only once they are recompiled.
     */
    public static final int abc_action_bar_embed_tabs = 2131034113;
    public static final int abc_config_actionMenuItemAllCaps = 2131034114;
    public static final int config_block_potentially_offensive = 2131034115;
    public static final int config_default_key_preview_popup = 2131034116;
    public static final int config_default_next_word_prediction = 2131034117;
    public static final int config_default_notification_enabled = 2131034118;
    public static final int config_default_number_row_enabled = 2131034119;
    public static final int config_default_phrase_gesture_enabled = 2131034120;
    public static final int config_default_sound_enabled = 2131034121;
    public static final int config_default_symbol_hint_enabled = 2131034122;
    public static final int config_default_vibration_enabled = 2131034123;
    public static final int config_enable_show_key_preview_popup_option = 2131034124;
    public static final int config_gesture_input_enabled_by_build_config = 2131034125;
    public static final int config_key_selection_by_dragging_finger = 2131034126;
    /**
     * The values are not consecutive, so one constant cannot be derived from another by adding an
     * offset.
     */
    public static final int config_show_more_keys_keyboard_at_touched_point = 2131034128;
    public static final int config_use_fullscreen_mode = 2131034129;
    public static final int current_language_has_spaces = 2131034130;
    public static final int im_is_default = 2131034131;
    public static final int mtrl_btn_textappearance_all_caps = 2131034135;
}
