/*
 * Resolves the sizes, paddings, margins and colours of a list popup window from dimension and
 * colour resources. It picks each resource variant from the context's ROM version and
 * compatible-ROM flag, a ScreenConfig's device type, the float f2 and boolean style flags. Most
 * getters choose one resource id, resolve it through ResourceUtils and return pixels or a colour,
 * but getNormalTextColor and getMenuBackground return the resource id itself. isLargeText is the
 * shared switch that moves several getters to their rom15_0 variants. The class has no fields, so
 * its getters can be called in any order.
 */
package com.baidu;

import com.baidu.ColorResIds2;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.core.utils.VThemeIconUtils;

public class ListPopupWindowConfig {
    /**
     * Resolves the item text size through getScaledDimensionPixelSize, passing
     * DeviceInfo2.isCompatibleRom as the scaling flag; the icon size and icon margin getters below
     * follow the same pattern, each with its own resource.
     */
    public int getTextSize(Context context) {
        AppMethodBeat.i(79853);
        int scaledDimensionPixelSize = ResourceUtils.getScaledDimensionPixelSize(context, TorviRiaListPopupDimens.torviria_vlistpopupwindow_item_text_size_rom13_5, DeviceInfo2.isCompatibleRom(context));
        AppMethodBeat.o(79853);
        return scaledDimensionPixelSize;
    }

    /**
     * Ignores both arguments and returns true for every context and value.
     */
    public boolean isSupported(Context context, float f2) {
        return true;
    }

    /**
     * Returns a colour resource id, not a resolved colour. A ScreenConfig whose deviceType is 2
     * gets the padtablet id; a null config or any other device type gets the light rom13_0 id, or
     * rom15_0 when DeviceInfo2.isAboveVersion15 holds. f2 is not read.
     */
    public int getNormalTextColor(Context context, float f2, ScreenConfig screenConfig) {
        AppMethodBeat.i(79928);
        if (screenConfig == null || screenConfig.deviceType != 2) {
            int i2 = ColorResIds2.torviria_vlistpopupwindow_item_normal_text_color_light_rom13_0;
            if (DeviceInfo2.isAboveVersion15(context)) {
                i2 = ColorResIds2.torviria_vlistpopupwindow_item_normal_text_color_light_rom15_0;
            }
            AppMethodBeat.o(79928);
            return i2;
        }
        int i3 = ColorResIds2.torviria_padtablet_vlistpopupwindow_item_normal_text_color_light_rom13_0;
        AppMethodBeat.o(79928);
        return i3;
    }

    /**
     * A null ScreenConfig takes the first branch just like any deviceType other than 2, and there
     * the compatible-ROM flag picks the vos7_0 min width over rom13_5. deviceType 2 always uses
     * the tabletpad resource.
     */
    public int getMinWidth(Context context, float f2, ScreenConfig screenConfig) {
        AppMethodBeat.i(79821);
        if (screenConfig == null || screenConfig.deviceType != 2) {
            int dimensionPixelSize = ResourceUtils.getDimensionPixelSize(context, DeviceInfo2.isCompatibleRom(context) ? TorviRiaListPopupDimens.torviria_vlistpopupwindow_item_minWidth_vos7_0 : TorviRiaListPopupDimens.torviria_vlistpopupwindow_item_minWidth_rom13_5);
            AppMethodBeat.o(79821);
            return dimensionPixelSize;
        }
        int dimensionPixelSize2 = ResourceUtils.getDimensionPixelSize(context, TorviRiaListPopupDimens.torviria_vlistpopupwindow_tabletpad_item_minWidth_rom13_5);
        AppMethodBeat.o(79821);
        return dimensionPixelSize2;
    }

    public int getLeftIconSize(Context context) {
        AppMethodBeat.i(79828);
        int scaledDimensionPixelSize = ResourceUtils.getScaledDimensionPixelSize(context, TorviRiaListPopupDimens.torviria_vlistpopupwindow_item_left_icon_size_rom13_5, DeviceInfo2.isCompatibleRom(context));
        AppMethodBeat.o(79828);
        return scaledDimensionPixelSize;
    }

    public int getRightSelectedIconSize(Context context) {
        AppMethodBeat.i(79839);
        int scaledDimensionPixelSize = ResourceUtils.getScaledDimensionPixelSize(context, TorviRiaListPopupDimens.torviria_vlistpopupwindow_item_right_selected_icon_size_rom13_5, DeviceInfo2.isCompatibleRom(context));
        AppMethodBeat.o(79839);
        return scaledDimensionPixelSize;
    }

    public int getIconMarginEnd(Context context) {
        AppMethodBeat.i(79834);
        int scaledDimensionPixelSize = ResourceUtils.getScaledDimensionPixelSize(context, TorviRiaListPopupDimens.torviria_vlistpopupwindow_item_left_icon_size_marginend_rom13_5, DeviceInfo2.isCompatibleRom(context));
        AppMethodBeat.o(79834);
        return scaledDimensionPixelSize;
    }

    public int getIconMarginStart(Context context) {
        AppMethodBeat.i(79842);
        int scaledDimensionPixelSize = ResourceUtils.getScaledDimensionPixelSize(context, TorviRiaListPopupDimens.torviria_vlistpopupwindow_item_select_icon_marginstart_rom13_5, DeviceInfo2.isCompatibleRom(context));
        AppMethodBeat.o(79842);
        return scaledDimensionPixelSize;
    }

    /**
     * Unlike the other icon getters, this one resolves its resource without the compatible-ROM
     * scaling step.
     */
    public int getRightIconSize(Context context) {
        AppMethodBeat.i(79848);
        int dimensionPixelSize = ResourceUtils.getDimensionPixelSize(context, TorviRiaListPopupDimens.torviria_vlistpopupwindow_item_right_icon_size_rom13_5);
        AppMethodBeat.o(79848);
        return dimensionPixelSize;
    }

    /**
     * f2 is unused; the margin always comes from the single rom13_5 resource.
     */
    public int getItemTitleMarginBottom(Context context, float f2) {
        AppMethodBeat.i(79858);
        int dimensionPixelSize = ResourceUtils.getDimensionPixelSize(context, TorviRiaListPopupDimens.torviria_vlistpopupwindow_item_title_marginbottom_rom13_5);
        AppMethodBeat.o(79858);
        return dimensionPixelSize;
    }

    /**
     * Shares isLargeText with the margin, shadow, background and colour getters, so an f2 that
     * crosses the threshold switches all of them to rom15_0 resources together.
     */
    public int getItemDividerHeight(Context context, float f2) {
        AppMethodBeat.i(79886);
        int i2 = TorviRiaListPopupDimens.torviria_vlistpopupwindow_itemdivider_height_rom13_5;
        if (isLargeText(context, f2)) {
            i2 = TorviRiaListPopupDimens.torviria_vlistpopupwindow_itemdivider_height_rom15_0;
        }
        int dimensionPixelSize2 = ResourceUtils.getDimensionPixelSize(context, i2);
        AppMethodBeat.o(79886);
        return dimensionPixelSize2;
    }

    /**
     * Chooses by FoldUtil.isDomestic and the version check rather than isLargeText, and f2 is
     * unused. The pad variant is taken only when both checks hold.
     */
    public int getNormalItemDividerHeight(Context context, float f2) {
        AppMethodBeat.i(79891);
        int i2 = TorviRiaListPopupDimens.torviria_vlistpopupwindow_normal_itemdivider_height_rom15_0;
        if (FoldUtil.isDomestic() && DeviceInfo2.isAboveVersion15(context)) {
            i2 = TorviRiaListPopupDimens.torviria_vlistpopupwindow_pad_normal_itemdivider_height_rom15_0;
        }
        int dimensionPixelSize2 = ResourceUtils.getDimensionPixelSize(context, i2);
        AppMethodBeat.o(79891);
        return dimensionPixelSize2;
    }

    // Overseas builds use a lower threshold than domestic ones.
    public final boolean isLargeText(Context context, float f2) {
        AppMethodBeat.i(79897);
        boolean z = false;
        // Example: f2 = 10 gives false on a domestic build (10 < 15) and true on an overseas one
        // (10 >= 7). The context is never read.
        if ((!VersionUtil.isOverSeas() && f2 >= 15.0f) || (VersionUtil.isOverSeas() && f2 >= 7.0f)) {
            z = true;
        }
        AppMethodBeat.o(79897);
        return z;
    }

    /**
     * Returns a new two-element array in pixels, with the start margin at index 0 and the end
     * margin at index 1. Both come from rom13_5 resources unless isLargeText switches both to
     * rom15_0.
     */
    public int[] getItemDividerMargins(Context context, float f2) {
        AppMethodBeat.i(79913);
        int[] iArr = new int[2];
        int i2 = TorviRiaListPopupDimens.torviria_vlistpopupwindow_item_divider_margin_start_rom13_5;
        int i3 = TorviRiaListPopupDimens.torviria_vlistpopupwindow_item_divider_margin_end_rom13_5;
        if (isLargeText(context, f2)) {
            i2 = TorviRiaListPopupDimens.torviria_vlistpopupwindow_item_divider_margin_start_rom15_0;
            i3 = TorviRiaListPopupDimens.torviria_vlistpopupwindow_item_divider_margin_end_rom15_0;
        }
        iArr[0] = ResourceUtils.getDimensionPixelSize(context, i2);
        iArr[1] = ResourceUtils.getDimensionPixelSize(context, i3);
        AppMethodBeat.o(79913);
        return iArr;
    }

    /**
     * The rom15_0 colour is used only when isLargeText holds and z is false. A true z keeps
     * rom13_0 whatever f2 is.
     */
    public int getSelectedGroupDividerColor(Context context, float f2, boolean z) {
        AppMethodBeat.i(79999);
        int i2 = ColorResIds2.torviria_vlistpopupwindow_group_divider_color_rom13_0;
        if (isLargeText(context, f2) && !z) {
            i2 = ColorResIds2.torviria_vlistpopupwindow_group_divider_color_rom15_0;
        }
        int color2 = ResourceUtils.getColor(context, i2);
        AppMethodBeat.o(79999);
        return color2;
    }

    /**
     * Uses the same rule as getSelectedGroupDividerColor: large text with z false picks the
     * noglobaltheme rom15_0 selector colour, and every other case gets rom13_0.
     */
    public int getItemBackgroundColor(Context context, float f2, boolean z) {
        AppMethodBeat.i(79993);
        int i2 = ColorResIds2.torviria_vlistpopupwindow_item_background_selector_color_rom13_0;
        if (isLargeText(context, f2) && !z) {
            i2 = ColorResIds2.torviria_vlistpopupwindow_item_background_selector_color_noglobaltheme_rom15_0;
        }
        int color2 = ResourceUtils.getColor(context, i2);
        AppMethodBeat.o(79993);
        return color2;
    }

    /**
     * Unlike the two getters above, z alone decides here and f2 is ignored: true gives the rom13_0
     * colour and false gives the normal rom15_0 colour.
     */
    public int getGroupDividerColor(Context context, float f2, boolean z) {
        AppMethodBeat.i(80005);
        int i2 = ColorResIds2.torviria_vlistpopupwindow_normal_group_divider_color_rom15_0;
        if (z) {
            i2 = ColorResIds2.torviria_vlistpopupwindow_group_divider_color_rom13_0;
        }
        int color2 = ResourceUtils.getColor(context, i2);
        AppMethodBeat.o(80005);
        return color2;
    }

    public int getPopupShadowColor(Context context, float f2) {
        AppMethodBeat.i(80020);
        int i2 = ColorResIds2.torviria_vlistpopupwindow_popup_background_shadow_color_rom13_0;
        if (isLargeText(context, f2)) {
            i2 = ColorResIds2.torviria_vlistpopupwindow_popup_background_shadow_color_rom15_0;
        }
        int color2 = ResourceUtils.getColor(context, i2);
        AppMethodBeat.o(80020);
        return color2;
    }

    /**
     * Like getNormalTextColor, this returns the colour resource id rather than a resolved colour,
     * so the caller must resolve it.
     */
    public int getMenuBackground(Context context, float f2) {
        AppMethodBeat.i(80013);
        if (!isLargeText(context, f2)) {
            int i2 = ColorResIds2.torviria_vlistpopupwindow_menu_background_rom13_0;
            AppMethodBeat.o(80013);
            return i2;
        }
        int i3 = ColorResIds2.torviria_vlistpopupwindow_menu_background_rom15_0;
        AppMethodBeat.o(80013);
        return i3;
    }

    /**
     * Returns three scaled pixel values: index 0 from a min-height resource, and indexes 1 and 2
     * from the same top/bottom padding resource. z selects the landstyle resources and skips the
     * position check on i2. z2 selects rom15_0 padding variants. f2 is not read.
     */
    public int[] getItemPadding(Context context, float f2, ScreenConfig screenConfig, boolean z, int i2, boolean z2) {
        int i3;
        int i4;
        int i5;
        AppMethodBeat.i(79956);
        if (z) {
            i3 = TorviRiaListPopupDimens.torviria_vlistpopupwindow_item_minHeight_landstyle_rom13_5;
            i4 = z2 ? TorviRiaListPopupDimens.torviria_vlistpopupwindow_item_padding_top_bottom_landstyle_rom15_0 : TorviRiaListPopupDimens.torviria_vlistpopupwindow_item_padding_top_bottom_landstyle_rom13_5;
        } else {
            i3 = TorviRiaListPopupDimens.torviria_vlistpopupwindow_item_minHeight_rom13_5;
            // i2 picks the padding by item position: 3 uses the one-item resource, 0 and 2 use the
            // top/bottom resource, and any other value uses the middle resource. Example: i2 = 1
            // with z2 false yields the middle rom13_5 padding, but with z2 true it yields the same
            // topbottom rom15_0 padding as i2 = 0.
            if (i2 == 3) {
                if (z2) {
                    i5 = TorviRiaListPopupDimens.torviria_vlistpopupwindow_one_item_padding_rom15_0;
                } else {
                    i5 = TorviRiaListPopupDimens.torviria_vlistpopupwindow_one_item_padding_rom13_5;
                }
                i4 = i5;
            } else if (i2 == 0 || i2 == 2) {
                if (z2) {
                    i5 = TorviRiaListPopupDimens.torviria_vlistpopupwindow_topbottom_item_padding_top_bottom_rom15_0;
                } else if (screenConfig == null || screenConfig.deviceType != 2) {
                    i5 = TorviRiaListPopupDimens.torviria_vlistpopupwindow_topbottom_item_padding_top_bottom_rom13_5;
                } else {
                    i5 = TorviRiaListPopupDimens.torviria_vlistpopupwindow_tabletpad_topbottom_item_padding_top_bottom_rom13_5;
                }
                i4 = i5;
            } else {
                if (z2) {
                    i5 = TorviRiaListPopupDimens.torviria_vlistpopupwindow_topbottom_item_padding_top_bottom_rom15_0;
                } else {
                    i5 = TorviRiaListPopupDimens.torviria_vlistpopupwindow_middle_item_padding_top_bottom_rom13_5;
                }
                i4 = i5;
            }
        }
        // Reads the compatible-ROM flag once and applies it to all three scaled lookups.
        boolean isCompatibleRom = DeviceInfo2.isCompatibleRom(context);
        int[] iArr = {ResourceUtils.getScaledDimensionPixelSize(context, i3, isCompatibleRom), ResourceUtils.getScaledDimensionPixelSize(context, i4, isCompatibleRom), ResourceUtils.getScaledDimensionPixelSize(context, i4, isCompatibleRom)};
        AppMethodBeat.o(79956);
        return iArr;
    }

    public int getCornerRadius(Context context, float f2) {
        AppMethodBeat.i(79966);
        // The context and f2 are unused; the four level resource ids go to VThemeIconUtils.a, and
        // whatever it picks is returned unchanged.
        int corner = VThemeIconUtils.a(TorviRiaListPopupDimens.torviria_vlistpopupwindow_corner_radius_leve0_rom13_5, TorviRiaListPopupDimens.torviria_vlistpopupwindow_corner_radius_leve1_rom13_5, TorviRiaListPopupDimens.torviria_vlistpopupwindow_corner_radius_leve2_rom13_5, TorviRiaListPopupDimens.torviria_vlistpopupwindow_corner_radius_leve3_rom13_5);
        AppMethodBeat.o(79966);
        return corner;
    }

    public int getIconSize(Context context, float f2) {
        AppMethodBeat.i(79974);
        // From version 15 the size comes from VThemeIconUtils.a with the context. Otherwise the
        // value returned by getCornerRadius is passed to getDimensionPixelSize as the resource to
        // resolve.
        if (DeviceInfo2.isAboveVersion15(context)) {
            int a2 = VThemeIconUtils.a(context, 101, true);
            AppMethodBeat.o(79974);
            return a2;
        }
        int dimensionPixelSize2 = ResourceUtils.getDimensionPixelSize(context, getCornerRadius(context, f2));
        AppMethodBeat.o(79974);
        return dimensionPixelSize2;
    }

    /**
     * Scales a base of 69, or 76 when isLargeText holds, through ResourceUtils.scaleFloat and
     * returns the int result.
     */
    public int getShadowSize(Context context, float f2) {
        AppMethodBeat.i(80025);
        float f3 = 69.0f;
        if (isLargeText(context, f2)) {
            f3 = 76.0f;
        }
        int scaleFloat = ResourceUtils.scaleFloat(context, f3);
        AppMethodBeat.o(80025);
        return scaleFloat;
    }

    /**
     * Returns a new two-element array. The first entry is always 0, and the second is 0.13, or 0.2
     * for large text.
     */
    public float[] getShadowValues(Context context, float f2) {
        AppMethodBeat.i(80034);
        float[] fArr = new float[2];
        if (!isLargeText(context, f2)) {
            fArr[0] = 0.0f;
            fArr[1] = 0.13f;
        } else {
            fArr[0] = 0.0f;
            fArr[1] = 0.2f;
        }
        AppMethodBeat.o(80034);
        return fArr;
    }

    public float getMaxShowItemCount(Context context, ScreenConfig screenConfig) {
        AppMethodBeat.i(80043);
        // deviceType 2 reads the tabletpad count resource; a null ScreenConfig or any other device
        // type reads the default count.
        if (screenConfig == null || screenConfig.deviceType != 2) {
            float f2 = ResourceUtils.getFloat(context, TorviRiaListPopupDimens.torviria_vlistpopupwindow_maxshowitemcount_rom13_5);
            AppMethodBeat.o(80043);
            return f2;
        }
        float f3 = ResourceUtils.getFloat(context, TorviRiaListPopupDimens.torviria_vlistpopupwindow_tabletpad_maxshowitemcount_rom13_5);
        AppMethodBeat.o(80043);
        return f3;
    }

    public int getMaxWidth(Context context, ScreenConfig screenConfig) {
        AppMethodBeat.i(80047);
        // The ScreenConfig argument is unused, so every caller gets the same rom13_5 max width.
        int dimensionPixelSize2 = ResourceUtils.getDimensionPixelSize(context, TorviRiaListPopupDimens.torviria_vlistpopupwindow_item_maxWidth_rom13_5);
        AppMethodBeat.o(80047);
        return dimensionPixelSize2;
    }

    public int getMaxHeight(Context context, float f2, int i2, ScreenConfig screenConfig) {
        float f3;
        float f4;
        int i3;
        AppMethodBeat.i(80060);
        // f2 is compared with the max-show-item-count resource for the config's device type, the
        // same value getMaxShowItemCount returns. The two branches only swap which local holds f2,
        // so the comparison works the same either way.
        if (screenConfig == null || screenConfig.deviceType != 2) {
            f4 = ResourceUtils.getFloat(context, TorviRiaListPopupDimens.torviria_vlistpopupwindow_maxshowitemcount_rom13_5);
            f3 = f2;
        } else {
            f3 = ResourceUtils.getFloat(context, TorviRiaListPopupDimens.torviria_vlistpopupwindow_tabletpad_maxshowitemcount_rom13_5);
            f4 = f2;
        }
        // Clamping happens only on an exact float match. If f2 differs from the configured count,
        // i2 comes back unchanged; if they are equal, the result is the smaller of i2 and the
        // matching maxheight resource. Example: with a configured count of 5.5 and f2 = 5.5, an i2
        // larger than the maxheight resource is cut down to it.
        if (f3 != f4) {
            AppMethodBeat.o(80060);
            return i2;
        } else if (screenConfig == null || screenConfig.deviceType != 2) {
            i3 = ResourceUtils.getDimensionPixelSize(context, TorviRiaListPopupDimens.torviria_vlistpopupwindow_maxheight_rom13_5);
        } else {
            i3 = ResourceUtils.getDimensionPixelSize(context, TorviRiaListPopupDimens.torviria_vlistpopupwindow_tabletpad_maxheight_rom13_5);
        }
        int min = Math.min(i3, i2);
        AppMethodBeat.o(80060);
        return min;
    }

    public int getItemDividerMarginTopBottom(Context context, float f2, ScreenConfig screenConfig, boolean z, boolean z2) {
        AppMethodBeat.i(80084);
        // z2 wins over z: z2 true gives the rom15_0 margin whatever z is, and otherwise z picks
        // landstyle over the plain rom13_5 margin. f2 and screenConfig are unused.
        int dimensionPixelSize2 = ResourceUtils.getDimensionPixelSize(context, z2 ? TorviRiaListPopupDimens.torviria_vlistpopupwindow_itemdivider_margintopbottom_rom15_0 : z ? TorviRiaListPopupDimens.torviria_vlistpopupwindow_itemdivider_margintopbottom_landstyle_rom13_5 : TorviRiaListPopupDimens.torviria_vlistpopupwindow_itemdivider_margintopbottom_rom13_5);
        AppMethodBeat.o(80084);
        return dimensionPixelSize2;
    }

    public boolean needsPopupAdjust(float f2, boolean z, ScreenConfig screenConfig) {
        AppMethodBeat.i(80073);
        // Returns true only when screenConfig is non-null, z is true, the device value is neither
        // 2 nor 8 (and not 16 with display id 1), the window is not in freeform mode, and the
        // orientation derived from screenConfig.ratio is 2. Every other exit returns false. This
        // reads getDevice(), whereas the other getters read the deviceType field; f2 is unused.
        if (screenConfig == null) {
            AppMethodBeat.o(80073);
            return false;
        } else if (!z) {
            AppMethodBeat.o(80073);
            return false;
        } else if (screenConfig.getDevice() == 2) {
            AppMethodBeat.o(80073);
            return false;
        } else if (screenConfig.getDevice() == 8) {
            AppMethodBeat.o(80073);
            return false;
        } else if (screenConfig.getDevice() == 16 && screenConfig.display.getDisplayId() == 1) {
            AppMethodBeat.o(80073);
            return false;
        } else if (ResponsiveUtil.isFreeformMode(screenConfig.window)) {
            AppMethodBeat.o(80073);
            return false;
        } else if (ResponsiveUtil.getOrientationByRotation(screenConfig.ratio) == 2) {
            AppMethodBeat.o(80073);
            return true;
        } else {
            AppMethodBeat.o(80073);
            return false;
        }
    }
}
