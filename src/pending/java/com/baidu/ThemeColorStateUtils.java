/*
 * Builds ColorStateLists for themed widgets: plain three-color lists, alpha-dimmed lists, a
 * resource-backed variant, an RGB similarity test, and fillStateLists, which supplies default
 * colors for any missing entry in a three-element array of line-color lists. fillStateLists takes
 * its colors from a color resource looked up by name in another package when the flag asks for it
 * and the lookup finds a valid id; otherwise it goes through VThemeIconUtils.
 */
package com.baidu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.core.utils.VThemeIconUtils;
import com.torviria.widget.edittext.VEditText;

public class ThemeColorStateUtils {

    public static ColorStateList buildStateList(int normalColor, int disabledColor, int pressedColor) {
        AppMethodBeat.i(112728);
        // The pressed color fills the last three slots passed to ViewUtils.buildColorStateList.
        ColorStateList build = ViewUtils.buildColorStateList(normalColor, disabledColor, pressedColor, pressedColor, pressedColor);
        AppMethodBeat.o(112728);
        return build;
    }

    public static boolean isSimilarColor(int color1, int color2) {
        AppMethodBeat.i(112730);
        int red1 = Color.red(color1);
        int green1 = Color.green(color1);
        int blue1 = Color.blue(color1);
        int red2 = Color.red(color2);
        int green2 = Color.green(color2);
        int blue2 = Color.blue(color2);
        // Euclidean distance over red, green and blue, ignoring alpha, with an inclusive threshold
        // of 50. Channel differences of 28 each give about 48.5 (similar); differences of 30 each
        // give about 52 (not similar).
        boolean z = Math.sqrt(Math.pow((double) (red2 - red1), 2.0d) + Math.pow((double) (green2 - green1), 2.0d) + Math.pow((double) (blue2 - blue1), 2.0d)) <= ((double) 50.0f);
        AppMethodBeat.o(112730);
        return z;
    }

    public static ColorStateList resolveColorStateList(Context context, int colorResId) {
        AppMethodBeat.i(112732);
        // Returns null when ResourceUtils rejects the id, so callers must handle a missing list.
        if (!ResourceUtils.isValidResourceId(colorResId)) {
            AppMethodBeat.o(112732);
            return null;
        }
        ColorStateList buildAlphaStateList = buildAlphaStateList(ResourceUtils.getColor(context, colorResId));
        AppMethodBeat.o(112732);
        return buildAlphaStateList;
    }

    public static ColorStateList buildAlphaStateList(int color) {
        AppMethodBeat.i(112735);
        // The second color keeps the RGB values but scales alpha to 30 percent, truncated: an
        // opaque color with alpha 255 gets alpha 76.
        ColorStateList build = ViewUtils.buildColorStateList(color, Color.argb((int) (((float) Color.alpha(color)) * 0.3f), Color.red(color), Color.green(color), Color.blue(color)), color, color, color);
        AppMethodBeat.o(112735);
        return build;
    }

    public static ColorStateList[] fillStateLists(Context context, boolean useVivoColor, int state, ColorStateList[] stateLists) {
        AppMethodBeat.i(112752);
        // Copies the first three entries, so stateLists needs at least three elements and is
        // itself not changed; only null slots receive defaults.
        ColorStateList[] result = {stateLists[0], stateLists[1], stateLists[2]};
        int errorColor = ResourceUtils.getColor(context, TorviRiaEditTextResources.torviria_vedittext_line_color_red_rom13_5);
        int vivoColorId;
        // State 2 uses the red line color for the first list.
        if (!useVivoColor || !ResourceUtils.isValidResourceId(vivoColorId = ColorResolver2.getResourceId(context, "title_btn_text_defualt_normal_light", "color", "vivo"))) {
            int themeColor = VThemeIconUtils.a(context);
            themeColor = VThemeIconUtils.b(context, VEditText.k, themeColor);
            result[0] = result[0] != null ? result[0] : ColorStateList.valueOf(state != 2 ? VThemeIconUtils.b(context, VEditText.l, themeColor) : errorColor);
            result[1] = result[1] != null ? result[1] : ColorStateList.valueOf(VThemeIconUtils.b(context, VEditText.m, ViewUtils.scaleAlpha(themeColor, 0.35f)));
            result[2] = result[2] != null ? result[2] : ColorStateList.valueOf(VThemeIconUtils.b(context, VEditText.n, themeColor));
        } else {
            int vivoColor = ResourceUtils.getColor(context, vivoColorId);
            result[0] = result[0] != null ? result[0] : ColorStateList.valueOf(state != 2 ? vivoColor : errorColor);
            // Slot 1 uses the base color with its alpha scaled by 0.35.
            result[1] = result[1] != null ? result[1] : ColorStateList.valueOf(ViewUtils.scaleAlpha(vivoColor, 0.35f));
            result[2] = result[2] != null ? result[2] : ColorStateList.valueOf(vivoColor);
        }
        AppMethodBeat.o(112752);
        return result;
    }
}
