/*
 * Supplies colour resource ids, text padding and drawing delegates for check boxes and radio
 * buttons. Most getters return a fixed rom13_5 colour id and ignore the Context. Only the text
 * padding and the fallback frame colour resolve resources through ViewIdUtil. The check-box
 * delegate depends on the merged ROM version and the requested style.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.widget.selection.VCheckBox;

public class CheckBoxHelper {
    /**
     * The colour getters return resource ids, not colours; getFallbackFrameColor shows how one is
     * resolved through ViewIdUtil.getColor2.
     */
    public static int getCheckBoxBackgroundColor(Context context) {
        return TorviRiaSelectionColorIds.torviria_selection_checkbox_background_color_rom13_5;
    }

    public static int getCheckBoxFrameColor(Context context) {
        return TorviRiaSelectionColorIds.torviria_selection_checkbox_frame_color_rom13_5;
    }

    /**
     * Tablets, as FoldUtil.isTablet reports them, get the pad variant of the start-padding
     * dimension; both variants come back as a pixel size.
     */
    public static int getCheckBoxTextPaddingStart(Context context) {
        AppMethodBeat.i(30058);
        int padding = ViewIdUtil.getDimensionPixelSize(context, FoldUtil.isTablet() ? TorviriaVCheckboxIds.torviria_vcheckbox_pad_text_padding_start_rom13_0 : TorviriaVCheckboxIds.torviria_vcheckbox_text_padding_start_rom13_0);
        AppMethodBeat.o(30058);
        return padding;
    }

    public static boolean isCompatMode(Context context) {
        return false;
    }

    public static int getRadioBackgroundColor(Context context) {
        return TorviRiaSelectionColorIds.torviria_selection_radio_background_color_rom13_5;
    }

    public static int getRadioFrameColor(Context context) {
        return TorviRiaSelectionColorIds.torviria_selection_radio_frame_color_rom13_5;
    }

    /**
     * The style argument is ignored, and each call returns a new RadioDelegate.
     */
    public static CheckBoxDelegate createRadioDelegate(Context context, int style) {
        AppMethodBeat.i(30069);
        RadioDelegate radioDelegate = new RadioDelegate();
        AppMethodBeat.o(30069);
        return radioDelegate;
    }

    // ROM 14 and later, or the latest compat style, use the modern delegate
    public static CheckBoxDelegate createCheckBoxDelegate(Context context, int style) {
        AppMethodBeat.i(30053);
        // The ROM version is compared as a float. A version of 13.5 therefore gets the legacy
        // delegate unless style equals VCheckBox.COMPAT_LATEST.
        CheckBoxDelegate modernCheckBoxDelegate = (DeviceInfo2.getMergedRomVersion(context) >= 14.0f || style == VCheckBox.COMPAT_LATEST) ? new ModernCheckBoxDelegate() : new LegacyCheckBoxDelegate();
        AppMethodBeat.o(30053);
        return modernCheckBoxDelegate;
    }

    /**
     * Both the default padding and the default margin are zero whatever the context.
     */
    public static int getDefaultPadding(Context context) {
        return 0;
    }

    public static int getDefaultMargin(Context context) {
        return 0;
    }

    public static int getCheckBoxTickColor(Context context) {
        return TorviRiaSelectionColorIds.torviria_selection_checkbox_tick_color_rom13_5;
    }

    public static int getTextColor(Context context) {
        return TorviRiaSelectionColorIds.torviria_selection_text_color_rom13_5;
    }

    /**
     * Returns false for every context and delegate.
     */
    public static boolean shouldUseDelegate(Context context, CheckBoxDelegate checkBoxDelegate) {
        return false;
    }

    /** The radio frame colour itself (not its resource), for when the theme gives none. */
    public static int getFallbackFrameColor(Context context) {
        return ViewIdUtil.getColor2(context, getRadioFrameColor(context));
    }
}
