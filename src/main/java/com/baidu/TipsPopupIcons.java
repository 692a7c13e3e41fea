/*
 * Sets the exit icon of a tips popup. It requests a font symbol for the image view and colors it,
 * or, when no valid symbol drawable comes back and the font version is above 1, tints the vector
 * drawable directly. The close color comes from resolveCloseColor, which chooses between ROM 14
 * and ROM 16 color resources.
 */
package com.baidu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.vbaseres.token.ColorType;
import com.torviria.vbaseres.token.SymbolType;

import java.util.HashMap;

public class TipsPopupIcons {

    /**
     * resolveKind 1 selects the tool exit drawable and any other value selects the help exit
     * drawable. That resource serves both as the builder's default and as the vector used in the
     * fallback path.
     */
    public static void setPopupIcon(Context context, ImageView imageView,
                                    int resolveKind) {
        AppMethodBeat.i(36750);
        int symbolResId;
        if (resolveKind == 1) {
            symbolResId = DrawableRes6.torviria_vtipspopupwindow_tool_exit_rom14_0;
        } else {
            symbolResId = DrawableRes6.torviria_vtipspopupwindow_help_exit_rom14_0;
        }
        FontSymbolHelper.FontSymbolBuilder builder =
                new FontSymbolHelper.FontSymbolBuilder();
        builder.setSymbolType(SymbolType.VLISTITEM_ARROW);
        builder.setRenderType(1073266);
        builder.setDefaultResId(symbolResId);
        builder.setColorType(ColorType.ICON_G5);
        Object drawable = FontSymbolHelper.getInstance()
                .applyToView(imageView, builder);
        // Resolved before branching because both the tint fallback and the font-symbol path need
        // the color.
        int colorResId = resolveCloseColor(context, resolveKind);
        // fall back to tinting the vector drawable when no font symbol could be applied
        if (!FontSymbolHelper.getInstance().isDrawableValid(drawable) &&
                FontSymbolHelper.getFontVersion() > 1) {
            // Only the path named "highlight_path" is recolored; other paths in the vector keep
            // their own colors.
            HashMap<String, Integer> pathColorMap =
                    new HashMap();
            pathColorMap.put(
                    "highlight_path", ResourceUtils.getColor(context, colorResId));
            Drawable drawable2 =
                    ResourceUtils.getDrawable(context, symbolResId);
            SvgColorUtil.fillVectorColor(drawable2, pathColorMap);
            imageView.setImageDrawable(drawable2);
            AppMethodBeat.o(36750);
            return;
        }
        // Reached when the symbol drawable is valid or the font version is 1 or lower; the
        // resolved color is applied to the drawable that applyToView returned.
        FontSymbolHelper.getInstance()
                .applyColor(drawable, 0,
                        ResourceUtils.getColor(context, colorResId));
        AppMethodBeat.o(36750);
    }

    /**
     * Version 0 maps to help colors and any other value to tool colors. The ROM 16 variant is used
     * only when high text contrast is on, the device is overseas and the ROM is compatible; with
     * contrast on but not overseas, for example, the ROM 14 color stays. The result is a color
     * resource id, not a color value.
     */
    public static int resolveCloseColor(Context context, int version) {
        AppMethodBeat.i(36766);
        boolean newContrastMode = AccessibilityUtils.isHighTextContrastEnabled(
                context) && DeviceInfo2.isOverseas() &&
                DeviceInfo2.isCompatibleRom(context);
        int closeColor =
                version == 0 ?
                        VtipsPopupWindowColors.torviria_vtipspopupwindow_help_close_color_rom14_0
                        :
                        VtipsPopupWindowColors.torviria_vtipspopupwindow_tool_close_color_rom14_0;
        if (newContrastMode) {
            if (version == 0) {
                closeColor =
                        VtipsPopupWindowColors.torviria_vtipspopupwindow_help_close_color_rom16_0;
            } else {
                closeColor =
                        VtipsPopupWindowColors.torviria_vtipspopupwindow_tool_close_color_rom16_0;
            }
        }
        AppMethodBeat.o(36766);
        return closeColor;
    }
}
