/*
 * Every getter except getMinHeight returns a single fixed field from ButtonResIds, ButtonColors,
 * FontResIds or AccessibilityResIds, with no logic. getMinHeight alone chooses between ids, based
 * on a boolean, an int mode and the device version check in DeviceInfo2.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ButtonResources {
    public static int getLargeRadius() {
        return ButtonResIds.torviria_button_l_radius_rom15_0;
    }

    public static int getMediumRadius() {
        return ButtonResIds.torviria_button_m_radius_rom15_0;
    }

    public static int getSmallRadius() {
        return ButtonResIds.torviria_button_s_radius_rom15_0;
    }

    public static int getStateFillet() {
        return ButtonResIds.torviria_button_state_fillet_rom15_0;
    }

    public static int getStateSingleFillet() {
        return ButtonResIds.torviria_button_state_single_fillet_rom15_0;
    }

    public static int getRowMinTextSizeMl() {
        return ButtonResIds.torviria_button_m_l_xl_row_min_text_size_rom15_0;
    }

    public static int getMinSubTextSize() {
        return ButtonResIds.torviria_button_min_sub_text_size_rom15_0;
    }

    public static int getSubTextSize() {
        return ButtonResIds.torviria_button_sub_text_size_rom15_0;
    }

    public static int getSmallMinTextSize() {
        return ButtonResIds.torviria_button_s_min_text_size_rom15_0;
    }

    public static int getSmallRowMinTextSize() {
        return ButtonResIds.torviria_button_s_row_min_text_size_rom15_0;
    }

    public static int getMinTextSizeMl() {
        return ButtonResIds.torviria_button_m_l_xl_min_text_size_rom15_0;
    }

    /**
     * This is the only getter that reads a rom16_0 entry.
     */
    public static int getFabFillMainColor() {
        return ButtonColors.torviria_button_fab_fill_main_color_rom16_0;
    }

    /**
     * With z true, the _4_pad_text id is returned only when isAboveVersion16 is true and i is 1;
     * any other case gives _4_pad. With z false the version is never checked: i of 1 gives
     * xl_min_height_text_rom13_0, and any other value gives xl_min_height_rom13_0. For example,
     * z=true and i=1 on a device failing the check returns the plain _4_pad id.
     */
    public static int getMinHeight(Context context, boolean z, int i) {
        AppMethodBeat.i(94578);
        if (z) {
            if (!DeviceInfo2.isAboveVersion16(context) || i != 1) {
                int i2 = ButtonResIds.torviria_button_xl_min_height_4_pad;
                AppMethodBeat.o(94578);
                return i2;
            }
            int i3 = ButtonResIds.torviria_button_xl_min_height_4_pad_text;
            AppMethodBeat.o(94578);
            return i3;
        } else if (i == 1) {
            int i4 = ButtonResIds.torviria_button_xl_min_height_text_rom13_0;
            AppMethodBeat.o(94578);
            return i4;
        } else {
            int i5 = ButtonResIds.torviria_button_xl_min_height_rom13_0;
            AppMethodBeat.o(94578);
            return i5;
        }
    }

    public static int getDownPaddingTopBottom() {
        return ButtonResIds.torviria_button_l_xl_down_padding_top_bottom;
    }

    public static int getFillGrayTextColor() {
        return ButtonColors.torviria_button_fill_gray_text_color_rom13_0;
    }

    public static int getFillBlueTextColor() {
        return ButtonColors.torviria_button_fill_blue_text_color_rom13_0;
    }

    public static int getStrokeColorRom13() {
        return ButtonColors.torviria_button_stroke_color_rom13_0;
    }

    public static int getMultilineMainTitleTextColor() {
        return ButtonColors.torviria_button_multiline_main_title_text_color_rom15_0;
    }

    public static int getMultilineSubTitleTextColor() {
        return ButtonColors.torviria_button_multiline_sub_title_text_color_rom15_0;
    }

    public static int getFillBlueColor() {
        return ButtonColors.torviria_button_fill_blue_color_rom13_0;
    }

    public static int getFillGrayColor() {
        return ButtonColors.torviria_button_fill_gray_color_rom13_0;
    }

    /**
     * This is the pad counterpart of getFillGrayColor; nothing here picks between the two, so
     * callers must.
     */
    public static int getFillGrayColorPad() {
        return ButtonColors.torviria_button_fill_gray_color_4_pad;
    }

    public static int getFillAlphaBlueTextColor() {
        return ButtonColors.torviria_button_fill_alpha_blue_text_color_rom13_0;
    }

    public static int getFillAlphaBlueColor() {
        return ButtonColors.torviria_button_fill_alpha_blue_color_rom13_0;
    }

    /**
     * Font ids come from FontResIds rather than the button tables.
     */
    public static int getTextFont() {
        return FontResIds.torviria_button_text_font_rom13_0;
    }

    public static int getSubTextFont() {
        return FontResIds.torviria_button_sub_text_font_rom13_0;
    }

    public static int getFadingEdgeLength() {
        return ButtonResIds.torviria_button_fading_edge_length_rom15_0;
    }

    /**
     * Returns the same ButtonColors field as getStrokeColorRom13, so a change to that field
     * affects both getters.
     */
    public static int getStrokeColor() {
        return ButtonColors.torviria_button_stroke_color_rom13_0;
    }

    /**
     * Accessibility ids come from AccessibilityResIds rather than the button tables.
     */
    public static int getSelectionSelectState() {
        return AccessibilityResIds.torviria_accessibility_selection_select_state;
    }

    public static int getAccessibilityUnselect() {
        return AccessibilityResIds.torviria_accessibility_selection_unselect;
    }

    public static int getStateFillColor() {
        return ButtonColors.torviria_button_state_fill_color_rom14_0;
    }
}
