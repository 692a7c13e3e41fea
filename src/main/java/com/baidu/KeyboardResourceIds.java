/*
 * Named integer identifiers for keyboard, locale and dictionary array resources, so code can refer
 * to them by name.
 */
package com.baidu;

public final class KeyboardResourceIds {
    /**
     * Each one is a static final int compile-time constant, so Java copies its value into every
     * class that reads it. A changed value only reaches those classes after they are recompiled.
     */
    public static final int auto_correction_threshold_mode_indexes = 2130903085;
    public static final int auto_correction_threshold_values = 2130903086;
    public static final int code_point_count_more_than_one_labels = 2130903098;
    public static final int dict_support_et_list = 2130903109;
    public static final int dictionary_md5 = 2130903110;
    public static final int key_preview_popup_dismiss_delay_indexes = 2130903149;
    public static final int layout_set_update_map = 2130903153;
    public static final int locale_and_extra_value_to_keyboard_layout_set_map = 2130903158;
    public static final int locale_to_display_name_map = 2130903159;
    public static final int locale_to_keyboard_layout_set_map = 2130903160;
    public static final int own_dictionary = 2130903210;
    public static final int predefined_layout_display_names = 2130903213;
    public static final int predefined_layouts = 2130903214;
    public static final int subtype_locale_exception_keys = 2130903231;
    public static final int text_decorator_add_to_dictionary_indicator_path = 2130903233;
    public static final int touch_position_correction_data_default = 2130903236;
    public static final int touch_position_correction_data_holo = 2130903237;
}
