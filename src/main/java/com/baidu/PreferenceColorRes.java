/*
 * Gathers named int constants for preference colours in one final class that has no instance
 * state. Most values are fixed on the declaration line. A few are declared blank and assigned once
 * in the static initializer instead. Code that needs one of these values reads the matching field
 * by name.
 */
package com.baidu;

public final class PreferenceColorRes {
    /**
     * Declared without a value, so this field is a blank final. It must be assigned exactly once
     * in the static block below.
     */
    public static final int torviria_preference_edit_text_cursor_color_rom13_5;
    public static final int torviria_preference_edit_text_cursor_color_rom15;
    public static final int torviria_vigour_preference_edit_hint_text_color_rom13_5;
    public static final int torviria_vigour_preference_edit_hint_text_color_rom15_0;
    /**
     * Fields given a literal here are constant variables in Java. They can be used as switch case
     * labels, and their values are folded into any code that references them.
     */
    public static final int torviria_vigour_preference_edit_text_bottom_line_rom13_5 = 2131100773;
    public static final int torviria_vigour_preference_edit_text_bottom_line_rom16_0 = 2131100774;
    public static final int preference_card_background_rom15_0;
    public static final int preference_fallback_accent_color;
    public static final int preference_selected_background_color = 2131101031;
    public static final int vigour_color_preference_subtitle = 2131101647;
    public static final int vigour_color_preference_subtitle_dark = 2131101648;
    public static final int vigour_color_preference_summary = 2131101649;
    public static final int vigour_color_preference_summary_dark = 2131101650;
    public static final int vigour_color_preference_title = 2131101651;
    public static final int vigour_color_preference_title_dark = 2131101652;
    public static final int vigour_preference_category_divider_color_dark = 2131101659;
    public static final int vigour_preference_category_divider_color_light = 2131101660;
    public static final int vigour_preference_category_text_color_dark = 2131101661;
    public static final int vigour_preference_category_text_color_light = 2131101662;
    /**
     * A blank final placed between inline constants. It is assigned near the end of the static
     * block.
     */
    public static final int vigour_preference_dialog_message_text_color;
    public static final int vigour_preference_edit_text_cursor_color = 2131101664;
    public static final int vigour_preference_edit_text_hint_color_light = 2131101665;
    public static final int vigour_preference_subtitle_text_color = 2131101666;
    public static final int vigour_preference_subtitle_text_color_dark = 2131101667;
    public static final int vigour_preference_subtitle_text_color_dark_disabled = 2131101668;
    public static final int vigour_preference_subtitle_text_color_disabled = 2131101669;
    public static final int vigour_preference_summary_text_color = 2131101670;
    public static final int vigour_preference_summary_text_color_dark = 2131101671;
    public static final int vigour_preference_summary_text_color_dark_disabled = 2131101672;
    public static final int vigour_preference_summary_text_color_disabled = 2131101673;
    public static final int vigour_preference_title_text_color = 2131101674;
    public static final int vigour_preference_title_text_color_dark = 2131101675;
    public static final int vigour_preference_title_text_color_dark_disabled = 2131101676;
    public static final int vigour_preference_title_text_color_disabled = 2131101677;

    static {
        // The static block runs once, when the class is initialized. Removing any assignment for a
        // blank final, or assigning one twice, stops the class from compiling. Fields assigned
        // here are not constant variables, so they cannot serve as case labels.
        torviria_preference_edit_text_cursor_color_rom13_5 = 2131100553;
        torviria_preference_edit_text_cursor_color_rom15 = 2131100554;
        torviria_vigour_preference_edit_hint_text_color_rom13_5 = 2131100771;
        torviria_vigour_preference_edit_hint_text_color_rom15_0 = 2131100772;
        preference_card_background_rom15_0 = 2131101029;
        preference_fallback_accent_color = 2131101030;
        vigour_preference_dialog_message_text_color = 2131101663;
    }
}
