/*
 * Integer constants holding Android resource IDs that are looked up by name.
 */
package com.baidu;

public final class ResourceIds7 {
    /**
     * Assigned in the static block rather than inline, like the two dialog text background fields,
     * so it is not a compile-time constant and callers read it when this class initializes.
     */
    public static final int ic_arrow_down_24dp;
    /**
     * Inline values are compile-time constants that other classes copy when compiled, so changing
     * one means recompiling every user.
     */
    public static final int preference_list_divider_material = 2131233664;
    public static final int vigour_icon_arrow_dark = 2131234485;
    public static final int vigour_icon_arrow_disable_dark = 2131234486;
    public static final int vigour_icon_arrow_disable_light = 2131234487;
    public static final int vigour_icon_arrow_light = 2131234488;
    public static final int vigour_icon_arrow_normal_dark = 2131234489;
    public static final int vigour_icon_arrow_normal_light = 2131234490;
    public static final int vigour_icon_arrow_pressed_dark = 2131234491;
    public static final int vigour_icon_arrow_pressed_light = 2131234492;
    public static final int vigour_icon_edit_clear = 2131234493;
    public static final int vigour_preference_dialog_text_background;
    public static final int vigour_preference_dialog_text_background_rom16;
    public static final int vigour_preference_edit_text_cursor_background = 2131234498;

    static {
        ic_arrow_down_24dp = 2131232641;
        vigour_preference_dialog_text_background = 2131234496;
        vigour_preference_dialog_text_background_rom16 = 2131234497;
    }
}
