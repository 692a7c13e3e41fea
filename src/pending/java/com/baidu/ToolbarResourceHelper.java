package com.baidu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import androidx.appcompat.widget.VToolbarInternal;
import androidx.appcompat.widget.view.VFontLimitedTextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.core.utils.VThemeIconUtils;
import com.torviria.widget.toolbar.VToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * Resolves dimensions, colors, text sizes and font weights for {@link VToolbar} by ROM version and theme.
 */
public class ToolbarResourceHelper {
    /**
     * Filled by isMarqueeEnabled. It is null until that method's first call, then true when
     * reflection found no no-argument startMarquee method on TextView and false when it found one.
     * Being static, it is shared by every toolbar in the process, so later calls skip the
     * reflective lookup.
     */
    public static Boolean marqueeApiMissing;
    public static int unsetSentinel = -1;

    /**
     * Returns a dimension resource id, not pixels, so callers must resolve it. Pad devices (device
     * 2) win over the landscape flag, and romVersion is not read, so every ROM gets one of the
     * rom13_5 ids.
     */
    public static int getMenuItemMarginParent(float romVersion, ScreenConfig screenConfig, boolean landStyle) {
        if (screenConfig.device == 2) {
            return ToolbarDimens.torviria_vtoolbar_padtablet_menu_item_margin_parent_rom13_5;
        }
        if (landStyle) {
            return ToolbarDimens.torviria_vtoolbar_landstyle_menu_item_margin_parent_rom13_5;
        }
        return ToolbarDimens.torviria_vtoolbar_menu_item_margin_parent_rom13_5;
    }

    /**
     * Picks a subtitle color resource id for the four built-in theme ids, each using the same
     * ladder. ROM 16 and above splits on VOS 7. Below 16, a supported ROM splits on isBelow15 and
     * anything else takes the rom15_0 id. An unknown theme id returns the caller's
     * subtitleTextColor unchanged.
     */
    public static int getSubtitleTextColor(VToolbar torviriaToolBar, int subtitleTextColor) {
        int menuItemTextColor2;
        AppMethodBeat.i(41680);
        Context context = torviriaToolBar.getContext();
        float mRomVersion = torviriaToolBar.getRomVersion();
        boolean mIsApplyGlobalTheme = torviriaToolBar.isApplyGlobalTheme();
        int mVToolbarCurThemeResId = torviriaToolBar.getVToolbarCurThemeResId();
        int mToolbarSubTitleColorRes = 0;
        if (mVToolbarCurThemeResId == ToolbarResIds.Torviria_VToolBar_BlackStyle || mVToolbarCurThemeResId == ToolbarResIds.Torviria_VToolBar) {
            // ROM 16 and above is tested before isSupportedRom. Only below 16 can an unsupported
            // ROM fall through to the rom15_0 id in the final else.
            if (VRomVersion.isAboveVersion16(context)) {
                if (VRomVersion.isVosAbove7(context)) {
                    mToolbarSubTitleColorRes = ToolbarColors.torviria_vtoolbar_subtitle_text_color_vos7_0;
                } else {
                    mToolbarSubTitleColorRes = ToolbarColors.torviria_vtoolbar_subtitle_text_color_rom16_0;
                }
            } else if (VRomVersion.isSupportedRom(context)) {
                if (VRomVersion.isBelow15(mRomVersion)) {
                    mToolbarSubTitleColorRes = ToolbarColors.torviria_vtoolbar_subtitle_text_color_rom13_5;
                } else {
                    mToolbarSubTitleColorRes = ToolbarColors.torviria_vtoolbar_subtitle_text_color_rom15_0;
                }
            } else {
                mToolbarSubTitleColorRes = ToolbarColors.torviria_vtoolbar_subtitle_text_color_rom15_0;
            }
            menuItemTextColor2 = mToolbarSubTitleColorRes;
        } else if (mVToolbarCurThemeResId == ToolbarResIds.Torviria_VToolBar_BlackStyle_NoNight) {
            if (VRomVersion.isAboveVersion16(context)) {
                if (VRomVersion.isVosAbove7(context)) {
                    mToolbarSubTitleColorRes = ToolbarColors.torviria_vtoolbar_subtitle_text_color_black_style_nonight_vos7_0;
                } else {
                    mToolbarSubTitleColorRes = ToolbarColors.torviria_vtoolbar_subtitle_text_color_black_style_nonight_rom16_0;
                }
            } else if (VRomVersion.isSupportedRom(context)) {
                if (VRomVersion.isBelow15(mRomVersion)) {
                    mToolbarSubTitleColorRes = ToolbarColors.torviria_vtoolbar_subtitle_text_color_black_style_nonight_rom13_5;
                } else {
                    mToolbarSubTitleColorRes = ToolbarColors.torviria_vtoolbar_subtitle_text_color_black_style_nonight_rom15_0;
                }
            } else {
                mToolbarSubTitleColorRes = ToolbarColors.torviria_vtoolbar_subtitle_text_color_black_style_nonight_rom15_0;
            }
            menuItemTextColor2 = mToolbarSubTitleColorRes;
        } else if (mVToolbarCurThemeResId == ToolbarResIds.Torviria_VToolBar_WhiteStyle) {
            if (VRomVersion.isAboveVersion16(context)) {
                if (VRomVersion.isVosAbove7(context)) {
                    mToolbarSubTitleColorRes = ToolbarColors.torviria_vtoolbar_subtitle_text_color_white_style_vos7_0;
                } else {
                    mToolbarSubTitleColorRes = ToolbarColors.torviria_vtoolbar_subtitle_text_color_white_style_rom16_0;
                }
            } else if (VRomVersion.isSupportedRom(context)) {
                if (VRomVersion.isBelow15(mRomVersion)) {
                    mToolbarSubTitleColorRes = ToolbarColors.torviria_vtoolbar_subtitle_text_color_white_style_rom13_5;
                } else {
                    mToolbarSubTitleColorRes = ToolbarColors.torviria_vtoolbar_subtitle_text_color_white_style_rom15_0;
                }
            } else {
                mToolbarSubTitleColorRes = ToolbarColors.torviria_vtoolbar_subtitle_text_color_white_style_rom15_0;
            }
            menuItemTextColor2 = mToolbarSubTitleColorRes;
        } else if (mVToolbarCurThemeResId == ToolbarResIds.Torviria_VToolBar_WhiteStyle_NoNight) {
            if (VRomVersion.isAboveVersion16(context)) {
                if (VRomVersion.isVosAbove7(context)) {
                    mToolbarSubTitleColorRes = ToolbarColors.torviria_vtoolbar_subtitle_text_color_white_style_nonight_vos7_0;
                } else {
                    mToolbarSubTitleColorRes = ToolbarColors.torviria_vtoolbar_subtitle_text_color_white_style_nonight_rom16_0;
                }
            } else if (VRomVersion.isSupportedRom(context)) {
                if (VRomVersion.isBelow15(mRomVersion)) {
                    mToolbarSubTitleColorRes = ToolbarColors.torviria_vtoolbar_subtitle_text_color_white_style_nonight_rom13_5;
                } else {
                    mToolbarSubTitleColorRes = ToolbarColors.torviria_vtoolbar_subtitle_text_color_white_style_nonight_rom15_0;
                }
            } else {
                mToolbarSubTitleColorRes = ToolbarColors.torviria_vtoolbar_subtitle_text_color_white_style_nonight_rom15_0;
            }
            menuItemTextColor2 = mToolbarSubTitleColorRes;
        } else {
            menuItemTextColor2 = subtitleTextColor;
        }
        // Global theming overrides every branch above: the caller's color wins even for the
        // built-in theme ids. The table lookup therefore only decides the result when no global
        // theme is applied.
        if (mIsApplyGlobalTheme) {
            menuItemTextColor2 = subtitleTextColor;
        }
        AppMethodBeat.o(41680);
        return menuItemTextColor2;
    }

    /**
     * Returns {width, height}, and a null drawable gives {0, 0}. A BitmapDrawable is measured by
     * its minimum size and any other drawable by its intrinsic size, which Android reports as -1
     * when the drawable has none, so callers can receive negative entries.
     */
    public static int[] getDrawableSize(Drawable drawable) {
        AppMethodBeat.i(41444);
        int[] adapterRawSize = new int[2];
        if (drawable == null) {
            AppMethodBeat.o(41444);
            return adapterRawSize;
        }
        // Both branches return plain int sizes from the drawable; no density scaling is applied
        // here.
        adapterRawSize[0] = drawable instanceof BitmapDrawable ? drawable.getMinimumWidth() : drawable.getIntrinsicWidth();
        adapterRawSize[1] = drawable instanceof BitmapDrawable ? drawable.getMinimumHeight() : drawable.getIntrinsicHeight();
        AppMethodBeat.o(41444);
        return adapterRawSize;
    }

    /**
     * Copies the bounds into a fresh Rect because getBounds hands back the drawable's own Rect;
     * editing the copy cannot move the drawable. A null drawable gives an empty Rect.
     */
    public static Rect getDrawableBoundsCopy(Drawable drawable) {
        AppMethodBeat.i(41452);
        Rect rect = new Rect();
        if (drawable == null) {
            AppMethodBeat.o(41452);
            return rect;
        }
        rect.set(drawable.getBounds());
        AppMethodBeat.o(41452);
        return rect;
    }

    /**
     * Does nothing when either argument is null; otherwise the drawable takes rect as its new
     * bounds.
     */
    public static void setDrawableBounds(Drawable drawable, Rect rect) {
        AppMethodBeat.i(41461);
        if (drawable != null && rect != null) {
            drawable.setBounds(rect);
            AppMethodBeat.o(41461);
            return;
        }
        AppMethodBeat.o(41461);
    }

    /**
     * A nonzero mLogoSize counts as an explicit size and is returned as is. Zero means unset and
     * falls back to the pad or phone logo dimension in pixels. Example: mLogoSize 0 on a device 2
     * config resolves the padtablet dimension.
     */
    public static int getLogoSize(Context context, int mLogoSize, ScreenConfig mScreenState) {
        AppMethodBeat.i(41428);
        if (mLogoSize != 0) {
            AppMethodBeat.o(41428);
            return mLogoSize;
        }
        if (mScreenState.device == 2) {
            int padLogoSize = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_padtablet_logo_widthheight_rom13_5);
            AppMethodBeat.o(41428);
            return padLogoSize;
        }
        int logoSize = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_logo_widthheight_rom13_5);
        AppMethodBeat.o(41428);
        return logoSize;
    }

    /**
     * Sets font scale levels for slot 0 and slot 1 of the toolbar. On ROM 16 and above the levels
     * depend on landscape style and overseas builds. Landscape gives (2,2) overseas or (3,4)
     * otherwise, and portrait gives (3,3) or (4,4). Below 16, pads use one value for both slots;
     * phones depend on heading level and on whether the system font level is at least 6.
     */
    public static void setSubtitleFontScaleLevels(VToolbar torviriaToolbar, boolean isLandStyle) {
        AppMethodBeat.i(42165);
        if (VRomVersion.isAboveVersion16(torviriaToolbar.getContext())) {
            // i starts at the overseas value 2 and is raised to 4 only for non-overseas builds. i2
            // in the portrait branch works the same way with 3 and 4.
            int i = 2;
            if (isLandStyle) {
                torviriaToolbar.setFontScaleLevel(0, ReflectionUtils.isOverSeas() ? 2 : 3);
                if (!ReflectionUtils.isOverSeas()) {
                    i = 4;
                }
                torviriaToolbar.setFontScaleLevel(1, i);
            } else {
                int i2 = 3;
                torviriaToolbar.setFontScaleLevel(0, ReflectionUtils.isOverSeas() ? 3 : 4);
                if (!ReflectionUtils.isOverSeas()) {
                    i2 = 4;
                }
                torviriaToolbar.setFontScaleLevel(1, i2);
            }
            AppMethodBeat.o(42165);
            return;
        }
        // Pad devices ignore heading level and font level: landscape gets (4,4) and portrait
        // (7,7).
        ScreenConfig mScreenConfig = torviriaToolbar.getResponsiveState();
        if (mScreenConfig.device == 2) {
            if (isLandStyle) {
                torviriaToolbar.setFontScaleLevel(0, 4);
                torviriaToolbar.setFontScaleLevel(1, 4);
            } else {
                torviriaToolbar.setFontScaleLevel(0, 7);
                torviriaToolbar.setFontScaleLevel(1, 7);
            }
            AppMethodBeat.o(42165);
            return;
        }
        torviriaToolbar.getRomVersion();
        int mHeadingLevel = torviriaToolbar.getHeadingLevel();
        // Heading level 1 in portrait sets only slot 0 to 7 and leaves slot 1 as it was, both here
        // and in the next block. The two blocks differ only in the value for other heading levels:
        // 5 when the font level is at least 6, 6 otherwise.
        if (FontSizeLimitUtils.isFontLevelAtLeast(torviriaToolbar.getContext(), 6)) {
            if (mHeadingLevel == 1) {
                if (isLandStyle) {
                    torviriaToolbar.setFontScaleLevel(0, 5);
                    torviriaToolbar.setFontScaleLevel(1, 5);
                } else {
                    torviriaToolbar.setFontScaleLevel(0, 7);
                }
            } else {
                torviriaToolbar.setFontScaleLevel(0, 5);
                torviriaToolbar.setFontScaleLevel(1, 5);
            }
            AppMethodBeat.o(42165);
            return;
        }
        if (mHeadingLevel == 1) {
            if (isLandStyle) {
                torviriaToolbar.setFontScaleLevel(0, 5);
                torviriaToolbar.setFontScaleLevel(1, 5);
            } else {
                torviriaToolbar.setFontScaleLevel(0, 7);
            }
        } else {
            torviriaToolbar.setFontScaleLevel(0, 6);
            torviriaToolbar.setFontScaleLevel(1, 6);
        }
        AppMethodBeat.o(42165);
    }

    /**
     * Returns pixel sizes in a fixed order: [0] normal icon, [1] landscape-style icon, [2] icon
     * drawn on a background. VOS uses the vos7_0 set for all three.
     */
    public static int[] getMenuItemIconSizes(VToolbar torviriaToolBar) {
        AppMethodBeat.i(42530);
        Context context = torviriaToolBar.getContext();
        int[] result = new int[3];
        if (VRomVersion.isVosSystem()) {
            result[0] = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_menu_item_iconsize_vos7_0);
            result[1] = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_menu_item_iconsize_landstyle_vos7_0);
            result[2] = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_menu_item_iconsize_needbg_vos7_0);
            AppMethodBeat.o(42530);
            return result;
        }
        double mRomVersion = torviriaToolBar.getRomVersion();
        // The ROM version is widened to double and compared strictly. Exactly 15.0 keeps the
        // rom13_5 ids for [0] and [1], while [2] always uses the rom16_0 id.
        result[0] = ResourceUtils.getDimensionPixelSize(context, mRomVersion > 15.0d ? ToolbarDimens.torviria_vtoolbar_menu_item_iconsize_rom16_0 : ToolbarDimens.torviria_vtoolbar_menu_item_iconsize_rom13_5);
        result[1] = ResourceUtils.getDimensionPixelSize(context, mRomVersion > 15.0d ? ToolbarDimens.torviria_vtoolbar_menu_item_iconsize_landstyle_rom16_0 : ToolbarDimens.torviria_vtoolbar_menu_item_iconsize_landstyle_rom13_5);
        result[2] = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_menu_item_iconsize_needbg_rom16_0);
        AppMethodBeat.o(42530);
        return result;
    }

    /**
     * Resolves a [min, max] subtitle size pair: the vos5_0 ids on overseas builds, rom13_5
     * elsewhere. It sets the fixed size to the max, then passes the pair to setAutoSizeTextSizes,
     * but only on ROM 16 and above with autosizing enabled by the ROM.
     */
    public static void setSubtitleAutoSize(VToolbar torviriaToolBar, VFontLimitedTextView viewSubtitle) {
        AppMethodBeat.i(42392);
        int[] autosizeMinMaxResId = new int[2];
        float[] autosizeMinMaxSize = new float[2];
        Context context = torviriaToolBar.getContext();
        if (VRomVersion.isOverseas()) {
            autosizeMinMaxResId[0] = ToolbarDimens.torviria_vtoolbar_subtitle_text_size_min_vos5_0;
            autosizeMinMaxResId[1] = ToolbarDimens.torviria_vtoolbar_subtitle_text_size_max_vos5_0;
        } else {
            autosizeMinMaxResId[0] = ToolbarDimens.torviria_vtoolbar_subtitle_text_size_min_rom13_5;
            autosizeMinMaxResId[1] = ToolbarDimens.torviria_vtoolbar_subtitle_text_size_max_rom13_5;
        }
        autosizeMinMaxSize[0] = ResourceUtils.getDimensionPixelSize(context, autosizeMinMaxResId[0]);
        autosizeMinMaxSize[1] = ResourceUtils.getDimensionPixelSize(context, autosizeMinMaxResId[1]);
        // The fixed size is set before the autosize check, so when autosizing stays off the
        // subtitle still ends up at the max size.
        ViewUtils.setTextSizeWithUnit(viewSubtitle, 0, autosizeMinMaxSize[1]);
        if (VRomVersion.isAboveVersion16(context) && torviriaToolBar.isAutoSizeTextEnableByRom()) {
            ViewUtils.setAutoSizeTextSizes(viewSubtitle, autosizeMinMaxSize, 0);
            AppMethodBeat.o(42392);
            return;
        }
        AppMethodBeat.o(42392);
    }

    /**
     * Builds the expanded-state list (min, an optional middle for split UI, then max) and a
     * one-element collapsed list, and passes both to the CollapsingItem. Example: a split UI gives
     * expanded [min, middle, max] and collapsed [collapsed]; without split UI the expanded list
     * has two entries.
     */
    public static void setTitleTextSizes(VToolbar torviriaToolBar, CollapsingItem item) {
        AppMethodBeat.i(42425);
        List<Float> autosizeMinMaxSize = new ArrayList<>();
        List<Float> autosizeGranularitySizes = new ArrayList<>();
        Context context = torviriaToolBar.getContext();
        boolean isSpliteUI = torviriaToolBar.isSpliteUI();
        if (VRomVersion.isOverseas()) {
            // getDimensionPixelSize returns an int; multiplying by 1.0f only converts it to float
            // before boxing into the list.
            autosizeMinMaxSize.add(Float.valueOf(ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_expanded_title_text_size_min_vos7_0) * 1.0f));
            if (isSpliteUI) {
                autosizeMinMaxSize.add(Float.valueOf(ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_expanded_title_text_size_middle_vos7_0) * 1.0f));
            }
            autosizeMinMaxSize.add(Float.valueOf(ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_expanded_title_text_size_max_vos7_0) * 1.0f));
            autosizeGranularitySizes.add(Float.valueOf(ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_collapsed_title_text_size_vos7_0) * 1.0f));
        } else {
            autosizeMinMaxSize.add(Float.valueOf(ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_expanded_title_text_size_min_rom16_10) * 1.0f));
            if (isSpliteUI) {
                autosizeMinMaxSize.add(Float.valueOf(ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_expanded_title_text_size_middle_rom16_10) * 1.0f));
            }
            autosizeMinMaxSize.add(Float.valueOf(ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_expanded_title_text_size_max_rom16_10) * 1.0f));
            autosizeGranularitySizes.add(Float.valueOf(ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_collapsed_title_text_size_rom16_0) * 1.0f));
        }
        // When the expanded title must use the collapsed size, the expanded list is replaced by a
        // copy of the collapsed list. Both arrays handed to setAutoSizes then hold the same single
        // value.
        if (torviriaToolBar.isExpandedUseCollapsedTextSizeTitleView()) {
            autosizeMinMaxSize.clear();
            autosizeMinMaxSize.addAll(autosizeGranularitySizes);
        }
        item.setAutoSizes(toFloatArray(autosizeMinMaxSize), toFloatArray(autosizeGranularitySizes), 0);
        AppMethodBeat.o(42425);
    }

    /**
     * Passes [expanded, collapsed] subtitle sizes in pixels: the vos7_0 pair on overseas builds
     * and the rom16_0 pair on all others, whatever the ROM version.
     */
    public static void setSubtitleTextSizes(VToolbar torviriaToolBar, CollapsingItem item) {
        AppMethodBeat.i(42456);
        float[] textSizes = new float[2];
        Context context = torviriaToolBar.getContext();
        if (VRomVersion.isOverseas()) {
            textSizes[0] = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_expanded_subtitle_text_size_vos7_0);
            textSizes[1] = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_collapsed_subtitle_text_size_vos7_0);
        } else {
            textSizes[0] = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_expanded_subtitle_text_size_rom16_0);
            textSizes[1] = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_collapsed_subtitle_text_size_rom16_0);
        }
        item.setTextSizes(textSizes[0], textSizes[1], 0);
        AppMethodBeat.o(42456);
    }

    /**
     * Unboxes a Float list into a float array sized by CollectionUtils.sizeOf, keeping list order.
     * Each element goes through ValueUtils.toFloatOrDefault with 0.0f as the default.
     */
    public static float[] toFloatArray(List<Float> numbers) {
        AppMethodBeat.i(42436);
        float[] result = new float[CollectionUtils.sizeOf(numbers)];
        for (int i = 0; i < result.length; i++) {
            result[i] = ValueUtils.toFloatOrDefault(numbers.get(i), 0.0f);
        }
        AppMethodBeat.o(42436);
        return result;
    }

    /**
     * Feeds square size pairs to the CollapsingItem. The expanded icon size goes to setLastPoint
     * as {size, size} and the collapsed size to setFirstPoint, the same pairing that
     * setDrawableSizeIcon uses.
     */
    public static void setLogoIconSizes(VToolbar torviriaToolBar, CollapsingItem collapsingItem) {
        AppMethodBeat.i(42608);
        float[] autosizeMinMaxSize = new float[2];
        Context context = torviriaToolBar.getContext();
        if (VRomVersion.isOverseas()) {
            autosizeMinMaxSize[0] = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_expanded_logoview_icon_size_vos7_0);
            autosizeMinMaxSize[1] = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_collapsed_logoview_icon_size_vos7_0);
        } else {
            autosizeMinMaxSize[0] = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_expanded_logoview_icon_size_rom16_0);
            autosizeMinMaxSize[1] = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_collapsed_logoview_icon_size_rom16_0);
        }
        collapsingItem.setLastPoint(new float[]{autosizeMinMaxSize[0], autosizeMinMaxSize[0]});
        collapsingItem.setFirstPoint(new float[]{autosizeMinMaxSize[1], autosizeMinMaxSize[1]});
        AppMethodBeat.o(42608);
    }

    /**
     * Only ROM 16 and above fills the sizes; below 16 both stay 0.0f, and zeros reach
     * setSizesReversed. The sizes are restored through FontSizeLimitUtils.getRestoredTextSize with
     * level 3 on overseas builds and 4 otherwise.
     */
    public static void setMenuIconSizesSymbol(VToolbar torviriaToolBar, CollapsingItem collapsingItem) {
        AppMethodBeat.i(42565);
        float[] autosizeMinMaxSize = new float[2];
        Context context = torviriaToolBar.getContext();
        if (VRomVersion.isAboveVersion16(context)) {
            if (VRomVersion.isOverseas()) {
                autosizeMinMaxSize[0] = FontSizeLimitUtils.getRestoredTextSize(context, ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_expanded_symbol_font_size_vos7_0), 3);
                autosizeMinMaxSize[1] = FontSizeLimitUtils.getRestoredTextSize(context, ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_collapsed_symbol_font_size_vos7_0), 3);
            } else {
                autosizeMinMaxSize[0] = FontSizeLimitUtils.getRestoredTextSize(context, ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_expanded_symbol_font_size_rom16_0), 4);
                autosizeMinMaxSize[1] = FontSizeLimitUtils.getRestoredTextSize(context, ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_collapsed_symbol_font_size_rom16_0), 4);
            }
        }
        // The arguments go in as collapsed then expanded, the reverse of the array layout.
        collapsingItem.setSizesReversed(autosizeMinMaxSize[1], autosizeMinMaxSize[0]);
        AppMethodBeat.o(42565);
    }

    /**
     * Same shape as setLogoIconSizes but using end and start positions. The expanded width/height
     * goes to setEndPosition and the collapsed height to setStartPosition, each duplicated into a
     * two-element array.
     */
    public static void setLogoSizes(VToolbar torviriaToolBar, CollapsingItem item) {
        AppMethodBeat.i(42590);
        float[] autosizeMinMaxSize = new float[2];
        Context context = torviriaToolBar.getContext();
        if (VRomVersion.isOverseas()) {
            autosizeMinMaxSize[0] = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_expanded_logoview_widthheight_vos7_0);
            autosizeMinMaxSize[1] = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_collapsed_logoview_heightheight_vos7_0);
        } else {
            autosizeMinMaxSize[0] = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_expanded_logoview_widthheight_rom16_0);
            autosizeMinMaxSize[1] = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_collapsed_logoview_heightheight_rom16_0);
        }
        item.setEndPosition(new float[]{autosizeMinMaxSize[0], autosizeMinMaxSize[0]});
        item.setStartPosition(new float[]{autosizeMinMaxSize[1], autosizeMinMaxSize[1]});
        AppMethodBeat.o(42590);
    }

    /**
     * Menu item icon counterpart of setLogoIconSizes: the expanded size goes to the last point and
     * the collapsed size to the first, as square pairs. Overseas builds use the vos7_0 ids, others
     * the rom16_0 ids.
     */
    public static void setDrawableSizeIcon(VToolbar torviriaToolBar, CollapsingItem collapsingItem) {
        AppMethodBeat.i(42550);
        float[] iconSize = new float[2];
        Context context = torviriaToolBar.getContext();
        if (VRomVersion.isOverseas()) {
            iconSize[0] = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_expanded_menuitem_icon_size_vos7_0);
            iconSize[1] = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_collapsed_menuitem_icon_size_vos7_0);
        } else {
            iconSize[0] = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_expanded_menuitem_icon_size_rom16_0);
            iconSize[1] = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_collapsed_menuitem_icon_size_rom16_0);
        }
        collapsingItem.setLastPoint(new float[]{iconSize[0], iconSize[0]});
        collapsingItem.setFirstPoint(new float[]{iconSize[1], iconSize[1]});
        AppMethodBeat.o(42550);
    }

    /**
     * With UI size mode 1, only ROM versions from 13.0 to 13.5 inclusive match; any other mode
     * also matches 14.0 and above. Examples: 13.2 matches in both modes, 14.5 only outside mode 1,
     * and 12.0 and 13.7 never match.
     */
    public static boolean isSizeMatchByMode(float mRomVersion, int mUiSizeMode) {
        if (mUiSizeMode != 1) {
            return mRomVersion >= 14.0f || (mRomVersion <= 13.5f && mRomVersion >= 13.0f);
        }
        if (!(mRomVersion >= 14.0f) && mRomVersion <= 13.5f && mRomVersion >= 13.0f) {
            return true;
        }
        return false;
    }

    /**
     * Adds view to parent at index with params, first detaching it from any previous parent,
     * because ViewGroup.addView throws IllegalStateException for a view that already has one. Does
     * nothing when parent is not a ViewGroup or view is already its direct child, so in that case
     * the index and params are not reapplied.
     */
    public static void addViewSafely(View parent, View view, int index, ViewGroup.LayoutParams params) {
        AppMethodBeat.i(41489);
        if (!(parent instanceof ViewGroup)) {
            AppMethodBeat.o(41489);
        } else if (view.getParent() == parent) {
            AppMethodBeat.o(41489);
        } else {
            removeFromParent(view);
            ((ViewGroup) parent).addView(view, index, params);
            AppMethodBeat.o(41489);
        }
    }

    /**
     * Puts targetChild in the slot view held inside parent. The slot is clamped to 0 when view is
     * not a child, since indexOfChild then gives -1.
     */
    public static void replaceViewSafely(View parent, View view, View targetChild, ViewGroup.LayoutParams params) {
        AppMethodBeat.i(41499);
        if (!(parent instanceof ViewGroup)) {
            AppMethodBeat.o(41499);
            return;
        }
        // The index must be read before removeFromParent runs. After removal view is no longer a
        // child, its index would read -1, and targetChild would go to slot 0.
        int targetIndex = Math.max(0, ((ViewGroup) parent).indexOfChild(view));
        removeFromParent(view);
        // If targetChild already sits in parent, addViewSafely leaves it at its current position
        // instead of moving it into the freed slot.
        addViewSafely(parent, targetChild, targetIndex, params);
        AppMethodBeat.o(41499);
    }

    /**
     * True only when view is non-null, its direct parent is actualParent and it is not GONE
     * (visibility 8); INVISIBLE children still count.
     */
    public static boolean isChildOf(ViewParent actualParent, View view) {
        AppMethodBeat.i(41145);
        boolean result = false;
        if (view != null && view.getParent() == actualParent && view.getVisibility() != 8) {
            result = true;
        }
        AppMethodBeat.o(41145);
        return result;
    }

    /**
     * Detaches view only when its parent is a ViewGroup; null views and other parent types are
     * left as they are.
     */
    public static void removeFromParent(View view) {
        AppMethodBeat.i(41471);
        if (view == null) {
            AppMethodBeat.o(41471);
            return;
        }
        ViewParent viewParent = view.getParent();
        if (!(viewParent instanceof ViewGroup)) {
            AppMethodBeat.o(41471);
        } else {
            ((ViewGroup) viewParent).removeView(view);
            AppMethodBeat.o(41471);
        }
    }

    /**
     * Builds a GradientDrawable background. Overseas builds use a corner radius of scaleInt(100),
     * others take the radius from VThemeIconUtils.a(context, 102, true). Styles 5 and 2 get only
     * an outline in the given colors, using the rom14_0 stroke width; every other style is filled
     * with them.
     */
    public static GradientDrawable createRoundedDrawable(Context context, int style, ColorStateList colorStateList) {
        AppMethodBeat.i(41517);
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(ReflectionUtils.isOverSeas() ? (float) ResourceUtils.scaleInt(100) : VThemeIconUtils.a(context, 102, true));
        // A size of -1 on both axes means no intrinsic size, so as a background the shape takes
        // the size of its view.
        shape.setSize(-1, -1);
        if (isStyleFiveOrTwo(style)) {
            shape.setStroke(ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_menu_uimode_bg_strokewidth_rom14_0), colorStateList);
        } else {
            shape.setColor(colorStateList);
        }
        AppMethodBeat.o(41517);
        return shape;
    }

    /**
     * Re-colors a GradientDrawable in place for a style. Styles 6 and 3 become a solid fill with
     * no outline, and styles 5 and 2 a transparent fill with an outline. Other styles only get the
     * SRC_IN tint mode; a null drawable is ignored.
     */
    public static void tintDrawable(Context context, GradientDrawable drawable, int style, ColorStateList color) {
        AppMethodBeat.i(41530);
        if (drawable == null) {
            AppMethodBeat.o(41530);
            return;
        }
        // mutate() runs first so the color and stroke changes do not spread to other drawables
        // sharing the same constant state.
        drawable.mutate();
        drawable.setTintMode(PorterDuff.Mode.SRC_IN);
        if (isStyleSixOrThree(style)) {
            // A stroke width of 0 removes any outline left from an earlier stroke style before the
            // fill is set.
            drawable.setStroke(0, 0);
            drawable.setColor(color);
        } else if (isStyleFiveOrTwo(style)) {
            // Color 0 clears the fill so that only the outline drawn next shows.
            drawable.setColor(0);
            drawable.setStroke(ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_menu_uimode_bg_strokewidth_rom14_0), color);
        }
        AppMethodBeat.o(41530);
    }

    /**
     * Forwards to getDefaultHeight, so the value is a dimension resource id, not a pixel height;
     * resolve it before measuring.
     */
    public static int getToolbarHeight(VToolbar torviriaToolBar, boolean isLandStyle) {
        AppMethodBeat.i(41534);
        int result = getDefaultHeight(torviriaToolBar, isLandStyle);
        AppMethodBeat.o(41534);
        return result;
    }

    /**
     * Returns text padding as a Rect with equal left/right and equal top/bottom values. VOS uses
     * the vos5_0 pair and every other system the rom13_5 pair.
     */
    public static Rect getMenuItemTextPadding(VToolbar torviriaToolBar) {
        AppMethodBeat.i(42070);
        Context context = torviriaToolBar.getContext();
        if (VRomVersion.isVosSystem()) {
            Rect result = new Rect();
            result.left = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_menu_item_text_padding_start_end_vos5_0);
            result.right = result.left;
            result.top = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_menu_item_text_padding_top_bottom_vos5_0);
            result.bottom = result.top;
            AppMethodBeat.o(42070);
            return result;
        }
        Rect result2 = new Rect();
        result2.left = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_menu_item_text_padding_start_end_rom13_5);
        result2.right = result2.left;
        result2.top = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_menu_item_text_padding_top_bottom_rom13_5);
        result2.bottom = result2.top;
        AppMethodBeat.o(42070);
        return result2;
    }

    /**
     * Chooses background padding for a menu item style. isStyleAllowedByDefaultFalse is true for
     * styles 4, 5, 6 and any value outside -1..6; isStyleAllowedByDefault is true for 0 to 3 and
     * the same outside values. Outside values therefore take the text branch, because it is tested
     * first. Where the style is tested, -1 passes neither check and leaves an all-zero Rect.
     */
    public static Rect getMenuUiModePadding(VToolbar torviriaToolBar, int style) {
        AppMethodBeat.i(42058);
        Context context = torviriaToolBar.getContext();
        float mRomVersion = torviriaToolBar.getRomVersion();
        Rect result = new Rect();
        if (VRomVersion.isVosSystem()) {
            if (mRomVersion >= 7.0f) {
                if (isStyleAllowedByDefaultFalse(style)) {
                    result.left = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_menu_uimode_txt_bg_padding_startend_vos7_0);
                    result.right = result.left;
                    result.top = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_menu_uimode_txt_bg_padding_top_vos7_0);
                    result.bottom = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_menu_uimode_txt_bg_padding_bottom_vos7_0);
                } else if (isStyleAllowedByDefault(style)) {
                    result.left = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_menu_uimode_icon_bg_padding_startend_vos7_0);
                    result.right = result.left;
                    result.top = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_menu_uimode_icon_bg_padding_top_vos7_0);
                    result.bottom = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_menu_uimode_icon_bg_padding_bottom_vos7_0);
                }
            } else {
                // VOS below 7.0 ignores the style entirely and always uses the vos5_0 padding set,
                // even for style -1.
                result.left = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_menu_uimode_bg_padding_startend_vos5_0);
                result.right = result.left;
                result.top = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_menu_uimode_bg_padding_top_vos5_0);
                result.bottom = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_menu_uimode_bg_padding_bottom_vos5_0);
            }
            AppMethodBeat.o(42058);
        } else {
            if (isStyleAllowedByDefaultFalse(style)) {
                result.left = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_menu_uimode_txt_bg_padding_startend_rom14_0);
                result.right = result.left;
                result.top = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_menu_uimode_txt_bg_padding_top_rom14_0);
                result.bottom = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_menu_uimode_txt_bg_padding_bottom_rom14_0);
            } else if (isStyleAllowedByDefault(style)) {
                result.left = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_menu_uimode_icon_bg_padding_startend_rom14_0);
                result.right = result.left;
                result.top = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_menu_uimode_icon_bg_padding_top_rom14_0);
                result.bottom = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_menu_uimode_icon_bg_padding_bottom_rom14_0);
            }
            AppMethodBeat.o(42058);
        }
        return result;
    }

    /**
     * Returns {width, height} in pixels. The width uses one dimension per system family (vos5_0 on
     * VOS, rom13_5 elsewhere); only the height changes, switching at VOS 7.0 and ROM 16.0.
     */
    public static int[] getMenuItemSizes(float romVersion, Context context) {
        AppMethodBeat.i(42019);
        if (VRomVersion.isVosSystem()) {
            int[] result = new int[2];
            if (romVersion >= 7.0f) {
                result[0] = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_menu_item_width_vos5_0);
                result[1] = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_menu_item_height_vos7_0);
            } else {
                result[0] = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_menu_item_width_vos5_0);
                result[1] = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_menu_item_height_vos5_0);
            }
            AppMethodBeat.o(42019);
            return result;
        }
        int[] result2 = new int[2];
        result2[0] = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_menu_item_width_rom13_5);
        if (romVersion >= 16.0d) {
            result2[0] = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_menu_item_width_rom13_5);
            result2[1] = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_menu_item_height_rom16_0);
        } else {
            result2[0] = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_menu_item_width_rom13_5);
            result2[1] = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_menu_item_height_rom13_5);
        }
        AppMethodBeat.o(42019);
        return result2;
    }

    /** Returns the dimension resource id of the menu item margin. */
    public static int getMenuItemMargin(Context context, float romVersion, ScreenConfig config, boolean isLandStyle) {
        int marginRes;
        AppMethodBeat.i(42006);
        // VOS takes the landscape-style vos5_0 margin for every device and orientation. Elsewhere
        // pad devices come next, then landscape style, then the default margin.
        if (VRomVersion.isVosSystem()) {
            marginRes = ToolbarDimens.torviria_vtoolbar_landstyle_menu_item_margin_vos5_0;
        } else if (config.device == 2) {
            // Pads are the only path here that reads romVersion; ROM 16 and above selects the pad
            // rom16_0 margin.
            marginRes = romVersion >= 16.0f ? ToolbarDimens.torviria_vtoolbar_padtablet_menu_item_margin_rom16_0 : ToolbarDimens.torviria_vtoolbar_padtablet_menu_item_margin_rom13_5;
        } else if (isLandStyle) {
            marginRes = ToolbarDimens.torviria_vtoolbar_landstyle_menu_item_margin_rom13_5;
        } else {
            marginRes = ToolbarDimens.torviria_vtoolbar_menu_item_margin_rom13_5;
        }
        AppMethodBeat.o(42006);
        return marginRes;
    }

    /**
     * Extra line spacing in pixels for menu text: the vos5_0 dimension when
     * VRomVersion.isSupportedRom is false, rom13_5 otherwise.
     */
    public static int getMenuLineSpacing(VToolbar torviriaToolBar) {
        AppMethodBeat.i(42022);
        Context context = torviriaToolBar.getContext();
        if (!VRomVersion.isSupportedRom(torviriaToolBar.getContext())) {
            int lineSpacing = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_menu_text_linespacingextra_vos5_0);
            AppMethodBeat.o(42022);
            return lineSpacing;
        }
        int lineSpacing2 = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_menu_text_linespacingextra_rom13_5);
        AppMethodBeat.o(42022);
        return lineSpacing2;
    }

    /**
     * Only overseas builds read an offset dimension: vos7_0 from ROM version 7.0 and vos6_0 below.
     * Other builds pass resource id 0 to getDimensionPixelOffset. needSub is not read.
     */
    public static int getEditModeTitleOffset(VToolbar mToolbar, boolean needSub) {
        AppMethodBeat.i(41342);
        Context context = mToolbar.getContext();
        if (VRomVersion.isOverseas()) {
            float mRomVersion = mToolbar.getRomVersion();
            int offset;
            if (mRomVersion >= 7.0) {
                offset = ToolbarDimens.torviria_vtoolbar_offset_title_and_subtitle_editmode_vos7_0;
            } else {
                offset = ToolbarDimens.torviria_vtoolbar_offset_title_and_subtitle_editmode_vos6_0;
            }
            int offsetPx = ResourceUtils.getDimensionPixelOffset(context, offset);
            AppMethodBeat.o(41342);
            return offsetPx;
        }
        int offsetPx2 = ResourceUtils.getDimensionPixelOffset(context, 0);
        AppMethodBeat.o(41342);
        return offsetPx2;
    }

    /**
     * Picks a vertical title offset resource and resolves it with getDimensionPixelOffset. The id
     * stays 0 on overseas builds without a subtitle and on domestic builds with heading level 1
     * and no subtitle. A subtitle always selects the title-and-subtitle id, and domestic heading
     * levels other than 1 without a subtitle select the no-subtitle id.
     */
    public static int getTitleSubtitleOffset(VToolbar mToolbar, boolean needSub) {
        AppMethodBeat.i(41333);
        int mHeadingLevel = mToolbar.getHeadingLevel();
        int offset = 0;
        boolean isTitle = mHeadingLevel == 1;
        Context context = mToolbar.getContext();
        if (VRomVersion.isOverseas()) {
            if (needSub) {
                offset = ToolbarDimens.torviria_vtoolbar_offset_title_and_subtitle_vos7_0;
            }
            int offsetPx = ResourceUtils.getDimensionPixelOffset(context, offset);
            AppMethodBeat.o(41333);
            return offsetPx;
        }
        if (needSub) {
            offset = ToolbarDimens.torviria_vtoolbar_offset_title_and_subtitle_rom13_5;
        } else if (!isTitle) {
            offset = ToolbarDimens.torviria_vtoolbar_offset_title_no_subtitle_rom13_5;
        }
        int offsetPx2 = ResourceUtils.getDimensionPixelOffset(context, offset);
        AppMethodBeat.o(41333);
        return offsetPx2;
    }

    /**
     * Vertical offset in pixels between title and subtitle; without a subtitle it is 0 on every
     * system. VOS has a single value. Pads split on heading level 2 and ROM version, phones on
     * heading level 1 and ROM 14.
     */
    public static int getSecondTitleOffset(VToolbar torviriaToolBar, boolean isNeedSubTitle) {
        int secondTitleOffset;
        AppMethodBeat.i(41313);
        if (!isNeedSubTitle) {
            AppMethodBeat.o(41313);
            return 0;
        }
        float mRomVersion = torviriaToolBar.getRomVersion();
        Context context = torviriaToolBar.getContext();
        if (VRomVersion.isVosSystem()) {
            int offsetPx = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_second_title_and_subtitle_offset_vos5_0);
            AppMethodBeat.o(41313);
            return offsetPx;
        }
        ScreenConfig config = torviriaToolBar.getResponsiveState();
        if (config.device == 2) {
            // On pads, heading level 2 uses the pad rom16_0 value from ROM 16 and the phone
            // second-title value below it. Other levels step through 16, 14 and the rom13_5
            // fallback. Example: a pad at heading level 1 on ROM 15 resolves the padtablet rom14_0
            // dimension.
            if (torviriaToolBar.getHeadingLevel() == 2) {
                if (mRomVersion >= 16.0f) {
                    secondTitleOffset = ToolbarDimens.torviria_vtoolbar_padtablet_first_title_and_subtitle_offset_rom16_0;
                } else {
                    secondTitleOffset = ToolbarDimens.torviria_vtoolbar_second_title_and_subtitle_offset_rom16_0;
                }
            } else if (mRomVersion >= 16.0f) {
                secondTitleOffset = ToolbarDimens.torviria_vtoolbar_padtablet_first_title_and_subtitle_offset_rom16_0;
            } else if (mRomVersion >= 14.0f) {
                secondTitleOffset = ToolbarDimens.torviria_vtoolbar_padtablet_first_title_and_subtitle_offset_rom14_0;
            } else {
                secondTitleOffset = ToolbarDimens.torviria_vtoolbar_first_title_and_subtitle_offset_rom13_5;
            }
            int offsetPx2 = ResourceUtils.getDimensionPixelSize(context, secondTitleOffset);
            AppMethodBeat.o(41313);
            return offsetPx2;
        }
        if (torviriaToolBar.getHeadingLevel() == 1) {
            int offsetPx3 = ResourceUtils.getDimensionPixelSize(context, mRomVersion >= 14.0f ? ToolbarDimens.torviria_vtoolbar_first_title_and_subtitle_offset_rom14_0 : ToolbarDimens.torviria_vtoolbar_first_title_and_subtitle_offset_rom13_5);
            AppMethodBeat.o(41313);
            return offsetPx3;
        }
        int offsetPx4 = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_second_title_and_subtitle_offset_rom16_0);
        AppMethodBeat.o(41313);
        return offsetPx4;
    }

    /**
     * Returns getSecondTitleOffset's result unchanged, including 0 when isNeedSub is false.
     */
    public static int getTitleOffset(VToolbar mToolbar, boolean isNeedSub) {
        AppMethodBeat.i(41345);
        int industryOffset = getSecondTitleOffset(mToolbar, isNeedSub);
        AppMethodBeat.o(41345);
        return industryOffset;
    }

    /**
     * Maps the toolbar theme id to a title color resource. Unsupported ROMs use the vos5_0 table
     * and pass the result through getRamlessColor. Supported ROMs pick the rom16_0, rom13_5 or
     * rom15_0 column using isAboveVersion16 and isLowerVersion. On either path an unknown theme id
     * keeps the caller's mTitleTextColor.
     */
    public static int getTitleTextColor(VToolbar mToolbar, int mTitleTextColor) {
        int titleTextColorIndustry;
        AppMethodBeat.i(41617);
        Context mContext = mToolbar.getContext();
        float mRomVersion = mToolbar.getRomVersion();
        boolean isApplyTheme = mToolbar.isApplyGlobalTheme();
        int mVToolbarCurThemeResId = mToolbar.getVToolbarCurThemeResId();
        // The unsupported-ROM path returns on its own, so global theming never changes its result.
        if (!VRomVersion.isSupportedRom(mContext)) {
            if (mVToolbarCurThemeResId != ToolbarResIds.Torviria_VToolBar_BlackStyle && mVToolbarCurThemeResId != ToolbarResIds.Torviria_VToolBar) {
                if (mVToolbarCurThemeResId == ToolbarResIds.Torviria_VToolBar_BlackStyle_NoNight) {
                    titleTextColorIndustry = ToolbarColors.torviria_vtoolbar_title_text_color_black_style_nonight_vos5_0;
                } else if (mVToolbarCurThemeResId == ToolbarResIds.Torviria_VToolBar_WhiteStyle) {
                    titleTextColorIndustry = ToolbarColors.torviria_vtoolbar_title_text_color_white_style_vos5_0;
                } else if (mVToolbarCurThemeResId == ToolbarResIds.Torviria_VToolBar_WhiteStyle_NoNight) {
                    titleTextColorIndustry = ToolbarColors.torviria_vtoolbar_title_text_color_white_style_nonight_vos5_0;
                } else {
                    titleTextColorIndustry = mTitleTextColor;
                }
            } else {
                titleTextColorIndustry = ToolbarColors.torviria_vtoolbar_title_text_color_vos5_0;
            }
            int titleTextColorIndustry2 = getRamlessColor(mToolbar, titleTextColorIndustry);
            AppMethodBeat.o(41617);
            return titleTextColorIndustry2;
        }
        if (mVToolbarCurThemeResId == ToolbarResIds.Torviria_VToolBar_BlackStyle || mVToolbarCurThemeResId == ToolbarResIds.Torviria_VToolBar) {
            if (VRomVersion.isAboveVersion16(mContext)) {
                titleTextColorIndustry = ToolbarColors.torviria_vtoolbar_title_text_color_rom16_0;
            } else if (VRomVersion.isLowerVersion(mRomVersion)) {
                titleTextColorIndustry = ToolbarColors.torviria_vtoolbar_title_text_color_rom13_5;
            } else {
                titleTextColorIndustry = ToolbarColors.torviria_vtoolbar_title_text_color_rom15_0;
            }
        } else if (mVToolbarCurThemeResId == ToolbarResIds.Torviria_VToolBar_BlackStyle_NoNight) {
            if (VRomVersion.isAboveVersion16(mContext)) {
                titleTextColorIndustry = ToolbarColors.torviria_vtoolbar_title_text_color_black_style_nonight_rom16_0;
            } else if (VRomVersion.isLowerVersion(mRomVersion)) {
                titleTextColorIndustry = ToolbarColors.torviria_vtoolbar_title_text_color_black_style_nonight_rom13_5;
            } else {
                titleTextColorIndustry = ToolbarColors.torviria_vtoolbar_title_text_color_black_style_nonight_rom15_0;
            }
        } else if (mVToolbarCurThemeResId == ToolbarResIds.Torviria_VToolBar_WhiteStyle) {
            if (VRomVersion.isAboveVersion16(mContext)) {
                titleTextColorIndustry = ToolbarColors.torviria_vtoolbar_title_text_color_white_style_rom16_0;
            } else if (VRomVersion.isLowerVersion(mRomVersion)) {
                titleTextColorIndustry = ToolbarColors.torviria_vtoolbar_title_text_color_white_style_rom13_5;
            } else {
                titleTextColorIndustry = ToolbarColors.torviria_vtoolbar_title_text_color_white_style_rom15_0;
            }
        } else if (mVToolbarCurThemeResId == ToolbarResIds.Torviria_VToolBar_WhiteStyle_NoNight) {
            if (VRomVersion.isAboveVersion16(mContext)) {
                titleTextColorIndustry = ToolbarColors.torviria_vtoolbar_title_text_color_white_style_nonight_rom16_0;
            } else if (VRomVersion.isLowerVersion(mRomVersion)) {
                titleTextColorIndustry = ToolbarColors.torviria_vtoolbar_title_text_color_white_style_nonight_rom13_5;
            } else {
                titleTextColorIndustry = ToolbarColors.torviria_vtoolbar_title_text_color_white_style_nonight_rom15_0;
            }
        } else {
            titleTextColorIndustry = mTitleTextColor;
        }
        // Global theming applies after the table lookup and only on supported ROMs. The looked-up
        // id is passed to ThemeResolver.resolveThemeColor with a theme color name, and its result
        // is returned.
        if (isApplyTheme) {
            titleTextColorIndustry = ThemeResolver.resolveThemeColor(mContext, titleTextColorIndustry, isApplyTheme, "window_Title_Color_light", "color", "vivo");
        }
        AppMethodBeat.o(41617);
        return titleTextColorIndustry;
    }

    /**
     * Returns getTitleTextColor's result for value; no separate default handling is done here.
     */
    public static int getTitleTextColorOrDefault(VToolbar torviriaToolBar, int value) {
        AppMethodBeat.i(41585);
        int result = getTitleTextColor(torviriaToolBar, value);
        AppMethodBeat.o(41585);
        return result;
    }

    /**
     * On unsupported ROMs the caller's menuTextColor goes to getRamlessColor whatever the theme.
     * On supported ROMs the default and black styles get the rom13_5 menu color, the other
     * built-in styles their own ids, and any other theme keeps menuTextColor.
     */
    public static int getMenuTextColor(VToolbar torviriaToolBar, int menuTextColor) {
        int menuTextColorIndustry;
        AppMethodBeat.i(41099);
        if (!VRomVersion.isSupportedRom(torviriaToolBar.getContext())) {
            if (torviriaToolBar.getVToolbarCurThemeResId() != ToolbarResIds.Torviria_VToolBar_BlackStyle && torviriaToolBar.getVToolbarCurThemeResId() != ToolbarResIds.Torviria_VToolBar && torviriaToolBar.getVToolbarCurThemeResId() != ToolbarResIds.Torviria_VToolBar_BlackStyle_NoNight && torviriaToolBar.getVToolbarCurThemeResId() != ToolbarResIds.Torviria_VToolBar_WhiteStyle) {
                torviriaToolBar.getVToolbarCurThemeResId();
            }
            int menuTextColorIndustry2 = getRamlessColor(torviriaToolBar, menuTextColor);
            AppMethodBeat.o(41099);
            return menuTextColorIndustry2;
        }
        if (torviriaToolBar.getVToolbarCurThemeResId() != ToolbarResIds.Torviria_VToolBar_BlackStyle && torviriaToolBar.getVToolbarCurThemeResId() != ToolbarResIds.Torviria_VToolBar) {
            if (torviriaToolBar.getVToolbarCurThemeResId() == ToolbarResIds.Torviria_VToolBar_BlackStyle_NoNight) {
                menuTextColorIndustry = ToolbarColors.torviria_vtoolbar_menu_text_color_black_style_nonight_rom13_5;
            } else if (torviriaToolBar.getVToolbarCurThemeResId() == ToolbarResIds.Torviria_VToolBar_WhiteStyle) {
                menuTextColorIndustry = ToolbarColors.torviria_vtoolbar_menu_text_color_white_style_vos5_0;
            } else if (torviriaToolBar.getVToolbarCurThemeResId() == ToolbarResIds.Torviria_VToolBar_WhiteStyle_NoNight) {
                menuTextColorIndustry = ToolbarColors.torviria_vtoolbar_menu_text_color_white_style_nonight_vos5_0;
            } else {
                menuTextColorIndustry = menuTextColor;
            }
        } else {
            menuTextColorIndustry = ToolbarColors.torviria_vtoolbar_menu_text_color_rom13_5;
        }
        AppMethodBeat.o(41099);
        return menuTextColorIndustry;
    }

    /**
     * Swaps in a ramless color id only on VOS, when FoldUtil.isRamlessSupported is true and the
     * incoming id passes isValidResourceId. The default and black styles map to the title ramless
     * color, the black no-night style to its variant, and the two white styles to the menu ramless
     * colors. Every other case returns themeColorRes unchanged.
     */
    public static int getRamlessColor(VToolbar torviriaToolBar, int themeColorRes) {
        AppMethodBeat.i(41635);
        if (VRomVersion.isVosSystem()) {
            if (!FoldUtil.isRamlessSupported() || !ResourceUtils.isValidResourceId(themeColorRes)) {
                AppMethodBeat.o(41635);
                return themeColorRes;
            }
            if (torviriaToolBar.getVToolbarCurThemeResId() == ToolbarResIds.Torviria_VToolBar_BlackStyle || torviriaToolBar.getVToolbarCurThemeResId() == ToolbarResIds.Torviria_VToolBar) {
                themeColorRes = ToolbarColors.torviria_vtoolbar_title_text_color_ramless_vos5_0;
            } else if (torviriaToolBar.getVToolbarCurThemeResId() == ToolbarResIds.Torviria_VToolBar_BlackStyle_NoNight) {
                themeColorRes = ToolbarColors.torviria_vtoolbar_title_text_color_ramless_black_style_nonight_vos5_0;
            } else if (torviriaToolBar.getVToolbarCurThemeResId() == ToolbarResIds.Torviria_VToolBar_WhiteStyle) {
                themeColorRes = ToolbarColors.torviria_vtoolbar_menu_text_color_ramless_vos5_0;
            } else if (torviriaToolBar.getVToolbarCurThemeResId() == ToolbarResIds.Torviria_VToolBar_WhiteStyle_NoNight) {
                themeColorRes = ToolbarColors.torviria_vtoolbar_menu_text_color_ramless_black_style_nonight_vos5_0;
            }
            AppMethodBeat.o(41635);
            return themeColorRes;
        }
        AppMethodBeat.o(41635);
        return themeColorRes;
    }

    /**
     * Start/end come from the edit start padding, while top/bottom reuse the menu item text
     * top/bottom padding. Changing that menu dimension therefore also moves edit-mode text.
     */
    public static Rect getEditTextPadding(VToolbar torviriaToolBar) {
        AppMethodBeat.i(42086);
        Context context = torviriaToolBar.getContext();
        if (VRomVersion.isVosSystem()) {
            Rect result = new Rect();
            result.left = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_edit_start_padding_vos5_0);
            result.right = result.left;
            result.top = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_menu_item_text_padding_top_bottom_vos5_0);
            result.bottom = result.top;
            AppMethodBeat.o(42086);
            return result;
        }
        Rect result2 = new Rect();
        result2.left = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_edit_start_padding_rom13_5);
        result2.right = result2.left;
        result2.top = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_menu_item_text_padding_top_bottom_rom13_5);
        result2.bottom = result2.top;
        AppMethodBeat.o(42086);
        return result2;
    }

    /**
     * isStyleAllowed with isByDefault true: true for styles 0 to 3 and any value outside -1..6,
     * false for -1 and 4 to 6.
     */
    public static boolean isStyleAllowedByDefault(int mStyle) {
        AppMethodBeat.i(41038);
        boolean styleAllowed = isStyleAllowed(mStyle, true);
        AppMethodBeat.o(41038);
        return styleAllowed;
    }

    /**
     * isStyleAllowed with isByDefault false: true for styles 4 to 6 and any value outside -1..6,
     * false for -1 and 0 to 3.
     */
    public static boolean isStyleAllowedByDefaultFalse(int mStyle) {
        AppMethodBeat.i(41041);
        boolean styleAllowed = isStyleAllowed(mStyle, false);
        AppMethodBeat.o(41041);
        return styleAllowed;
    }

    /**
     * Style -1 is always rejected. Styles 4, 5 and 6 return the opposite of isByDefault, styles 0
     * to 3 return isByDefault itself, and every other value is allowed. Example: style 5 with
     * isByDefault true gives false; style 9 gives true either way.
     */
    public static boolean isStyleAllowed(int mStyle, boolean isByDefault) {
        if (mStyle == -1) {
            return false;
        }
        if (mStyle != 4 && mStyle != 5 && mStyle != 6) {
            if (mStyle != 0 && mStyle != 1 && mStyle != 2 && mStyle != 3) {
                return true;
            }
            return isByDefault;
        }
        return !isByDefault;
    }

    public static boolean isStyleTwoOrThree(int mStyle) {
        return mStyle == 3 || mStyle == 2;
    }

    /**
     * The isStyleAllowed guard never rejects 3, so the result is simply whether mStyle equals 3.
     */
    public static boolean isStyleThreeAllowed(int mStyle) {
        AppMethodBeat.i(41051);
        if (!isStyleAllowed(mStyle, true)) {
            AppMethodBeat.o(41051);
            return false;
        }
        if (mStyle == 3) {
            AppMethodBeat.o(41051);
            return true;
        }
        AppMethodBeat.o(41051);
        return false;
    }

    /**
     * The guard never rejects 0, so the result is whether mStyle equals 0.
     */
    public static boolean isStyleZeroAllowed(int mStyle) {
        AppMethodBeat.i(41055);
        if (!isStyleAllowed(mStyle, true)) {
            AppMethodBeat.o(41055);
            return false;
        }
        if (mStyle == 0) {
            AppMethodBeat.o(41055);
            return true;
        }
        AppMethodBeat.o(41055);
        return false;
    }

    /**
     * The guard never rejects 1 or 2, so the result is whether mStyle is one of them.
     */
    public static boolean isStyleOneOrTwo(int mStyle) {
        AppMethodBeat.i(41048);
        if (!isStyleAllowed(mStyle, true)) {
            AppMethodBeat.o(41048);
            return false;
        }
        if (mStyle == 1 || mStyle == 2) {
            AppMethodBeat.o(41048);
            return true;
        }
        AppMethodBeat.o(41048);
        return false;
    }

    /**
     * Styles 2, 3, 5 and 6: the union of the outline group (5, 2) and the solid-fill group (6, 3)
     * that tintDrawable handles.
     */
    public static boolean isStyleGroupA(int mStyle) {
        return mStyle == 5 || mStyle == 6 || mStyle == 2 || mStyle == 3;
    }

    public static boolean isStyleSixOrThree(int mStyle) {
        if (mStyle == 6) {
            return true;
        }
        return mStyle == 3;
    }

    public static boolean isStyleFiveOrTwo(int mStyle) {
        if (mStyle == 5) {
            return true;
        }
        return mStyle == 2;
    }

    public static boolean isStyleZero(int mStyle) {
        return mStyle == 0;
    }

    /**
     * Every level of -1 or below counts as negative, not just -1.
     */
    public static boolean isNegativeLevel(int level) {
        return level <= -1;
    }

    /**
     * Scales red, green and blue by factor and keeps alpha; the int casts truncate. Example:
     * factor 0.3 turns red 200 into 60 and green 101 into 30.
     */
    public static int darkenColor(int color, float factor) {
        AppMethodBeat.i(41005);
        int r = (int) (Color.red(color) * factor);
        int resultColor = Color.argb(Color.alpha(color), r, (int) (Color.green(color) * factor), (int) (factor * Color.blue(color)));
        AppMethodBeat.o(41005);
        return resultColor;
    }

    /**
     * Starts from defaultIconColor and replaces it with a theme id. Unsupported ROMs use the
     * vos5_0 table. Supported ROMs pick rom16_0 on ROM 16 and above and rom15_0 when
     * isLowerVersion is false, and keep defaultIconColor for lower versions. Unknown theme ids
     * keep defaultIconColor on both paths.
     */
    public static int getMenuIconColor(VToolbar torviriaToolbar, int defaultIconColor) {
        AppMethodBeat.i(41761);
        int colorResId = defaultIconColor;
        int style = torviriaToolbar.getVToolbarCurThemeResId();
        float mRomVersion = torviriaToolbar.getRomVersion();
        Context context = torviriaToolbar.getContext();
        if (!VRomVersion.isSupportedRom(context)) {
            if (style != ToolbarResIds.Torviria_VToolBar_BlackStyle && style != ToolbarResIds.Torviria_VToolBar) {
                if (style == ToolbarResIds.Torviria_VToolBar_BlackStyle_NoNight) {
                    colorResId = ToolbarColors.torviria_vtoolbar_menu_icon_color_black_style_nonight_vos5_0;
                } else if (style == ToolbarResIds.Torviria_VToolBar_WhiteStyle) {
                    colorResId = ToolbarColors.torviria_vtoolbar_menu_icon_color_white_style_vos5_0;
                } else if (style == ToolbarResIds.Torviria_VToolBar_WhiteStyle_NoNight) {
                    colorResId = ToolbarColors.torviria_vtoolbar_menu_icon_color_white_style_nonight_vos5_0;
                }
            } else {
                colorResId = ToolbarColors.torviria_vtoolbar_menu_icon_color_vos5_0;
            }
            AppMethodBeat.o(41761);
            return colorResId;
        }
        if (style != ToolbarResIds.Torviria_VToolBar_BlackStyle && style != ToolbarResIds.Torviria_VToolBar) {
            if (style == ToolbarResIds.Torviria_VToolBar_BlackStyle_NoNight) {
                if (VRomVersion.isAboveVersion16(context)) {
                    colorResId = ToolbarColors.torviria_vtoolbar_menu_icon_color_black_style_nonight_rom16_0;
                } else if (!VRomVersion.isLowerVersion(mRomVersion)) {
                    colorResId = ToolbarColors.torviria_vtoolbar_menu_icon_color_black_style_nonight_rom15_0;
                }
            } else if (style == ToolbarResIds.Torviria_VToolBar_WhiteStyle) {
                if (VRomVersion.isAboveVersion16(context)) {
                    colorResId = ToolbarColors.torviria_vtoolbar_menu_icon_color_white_style_rom16_0;
                } else if (!VRomVersion.isLowerVersion(mRomVersion)) {
                    colorResId = ToolbarColors.torviria_vtoolbar_menu_icon_color_white_style_rom15_0;
                }
            } else if (style == ToolbarResIds.Torviria_VToolBar_WhiteStyle_NoNight) {
                if (VRomVersion.isAboveVersion16(context)) {
                    colorResId = ToolbarColors.torviria_vtoolbar_menu_icon_color_white_style_nonight_rom16_0;
                } else if (!VRomVersion.isLowerVersion(mRomVersion)) {
                    colorResId = ToolbarColors.torviria_vtoolbar_menu_icon_color_white_style_nonight_rom15_0;
                }
            }
        } else if (VRomVersion.isAboveVersion16(context)) {
            colorResId = ToolbarColors.torviria_vtoolbar_menu_icon_color_rom16_0;
        } else if (!VRomVersion.isLowerVersion(mRomVersion)) {
            colorResId = ToolbarColors.torviria_vtoolbar_menu_icon_color_rom15_0;
        }
        AppMethodBeat.o(41761);
        return colorResId;
    }

    /**
     * A null toolbar does nothing. Otherwise the toolbar's follow-system-color flag and material
     * UI mode go, with the callback, to VThemeIconUtils.a.
     */
    public static void applySystemColor(Context context, VToolbar torviriaToolBar, VThemeIconUtils.ISystemColorRom14 mIsystemColorRom14) {
        AppMethodBeat.i(41772);
        if (torviriaToolBar == null) {
            AppMethodBeat.o(41772);
            return;
        }
        VThemeIconUtils.a(context, torviriaToolBar.isFollowSystemColor(), mIsystemColorRom14, torviriaToolBar.getMaterialUIMode());
        AppMethodBeat.o(41772);
    }

    /**
     * Returns the same value as VRomVersion.isSupportedRom(context); nothing else is consulted.
     */
    public static boolean isDarkModeActive(Context context) {
        AppMethodBeat.i(41141);
        if (!VRomVersion.isSupportedRom(context)) {
            AppMethodBeat.o(41141);
            return false;
        }
        AppMethodBeat.o(41141);
        return true;
    }

    /**
     * With global theming, resolves a fallback theme color starting from id -1 and reads it with
     * ResourceUtils.getColor. Without theming, the VThemeIconUtils.b color for the edit button key
     * is read at the value VThemeIconUtils.a(context) returns.
     */
    public static int getEditButtonTextColor(Context context, boolean isApplyTheme) {
        int editButtonTextColorDark;
        AppMethodBeat.i(41136);
        if (isApplyTheme) {
            int colorResId = -1;
            editButtonTextColorDark = ResourceUtils.getColor(context, ThemeResolver.resolveThemeColorFallback(context, colorResId, true, "title_btn_text_defualt_normal_light"));
            // A color of 0 counts as not found, so a resolved fully transparent black also falls
            // back to the VThemeIconUtils.b color.
            if (editButtonTextColorDark == 0) {
                int rNightMode = VThemeIconUtils.a(context);
                editButtonTextColorDark = VThemeIconUtils.b(context, "torviria.toolbar.edit_button_text_color", rNightMode);
            }
        } else {
            int rNightMode2 = VThemeIconUtils.a(context);
            editButtonTextColorDark = VThemeIconUtils.b(context, "torviria.toolbar.edit_button_text_color", rNightMode2);
        }
        AppMethodBeat.o(41136);
        return editButtonTextColorDark;
    }

    /**
     * With global theming, resolves the window title color id and then a fallback through
     * resolveThemeColorFallback before reading the color. Otherwise the menu text color key is
     * read through VThemeIconUtils.b. Unlike getEditButtonTextColor, a themed result of 0 is
     * returned as is.
     */
    public static int getDefaultMenuTextColor(Context context, boolean isApplyTheme) {
        int menuItemTextColorDark;
        AppMethodBeat.i(41129);
        if (isApplyTheme) {
            int colorResId = ThemeResolver.resolveThemeResId(context, "window_Title_Color_light", "color", "vivo");
            menuItemTextColorDark = ResourceUtils.getColor(context, ThemeResolver.resolveThemeColorFallback(context, colorResId, true, "title_btn_text_defualt_normal_light"));
        } else {
            menuItemTextColorDark = VThemeIconUtils.b(context, "torviria.toolbar.menu_text_color", VThemeIconUtils.a(context));
        }
        AppMethodBeat.o(41129);
        return menuItemTextColorDark;
    }

    /**
     * Derives a second color from color and passes it as the first two arguments of
     * ViewUtils.createColorStateList, with color itself last. Level 0 scales alpha to 30%, level 1
     * mixes in 30% white, and level -1 darkens each channel to 30%. Any other level reuses color,
     * so all three entries are equal.
     */
    public static ColorStateList buildTextColorList(int color, int level) {
        int enabledAlphaColor;
        AppMethodBeat.i(40997);
        if (level == 0) {
            enabledAlphaColor = ViewUtils.scaleAlpha(color, 0.3f);
        } else if (level == 1) {
            enabledAlphaColor = blendTowardWhite(color, 0.3f);
        } else if (level == -1) {
            enabledAlphaColor = darkenColor(color, 0.3f);
        } else {
            enabledAlphaColor = color;
        }
        ColorStateList colorStateList = ViewUtils.createColorStateList(enabledAlphaColor, enabledAlphaColor, color);
        AppMethodBeat.o(40997);
        return colorStateList;
    }

    /**
     * Mixes each RGB channel linearly with white by t and keeps alpha. Color.red(-1) is 255
     * because -1 is 0xFFFFFFFF. Example: red 100 with t 0.3 gives 100*0.7 + 255*0.3 = 146.5, which
     * rounds to 147.
     */
    public static int blendTowardWhite(int color, float t) {
        AppMethodBeat.i(41010);
        float r = (Color.red(color) * (1.0f - t)) + (Color.red(-1) * t);
        float g = (Color.green(color) * (1.0f - t)) + (Color.green(-1) * t);
        float b = (Color.blue(color) * (1.0f - t)) + (Color.blue(-1) * t);
        int resultColor = Color.argb(Color.alpha(color), Math.round(r), Math.round(g), Math.round(b));
        AppMethodBeat.o(41010);
        return resultColor;
    }

    /**
     * VOS picks vos7_0 from ROM 7.0, then vos6_0 when isVosAbove6, else vos5_0, ignoring
     * isLandStyle. Other systems choose only by isLandStyle.
     */
    public static int getNavigationTitleMargin(VToolbar torviriaToolBar, boolean isLandStyle) {
        int margin;
        AppMethodBeat.i(41270);
        Context context = torviriaToolBar.getContext();
        float mRomVersion = torviriaToolBar.getRomVersion();
        if (VRomVersion.isVosSystem()) {
            // The VOS 7.0 check uses the toolbar's ROM version, while the VOS 6 check reads the
            // system through the context.
            if (mRomVersion >= 7.0f) {
                margin = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_margin_between_navigation_and_title_vos7_0);
            } else if (VRomVersion.isVosAbove6(context)) {
                margin = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_margin_between_navigation_and_title_vos6_0);
            } else {
                margin = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_margin_between_navigation_and_title_vos5_0);
            }
            AppMethodBeat.o(41270);
            return margin;
        }
        int margin2 = ResourceUtils.getDimensionPixelSize(context, isLandStyle ? ToolbarDimens.torviria_vtoolbar_margin_between_navigation_and_title_landstyle_rom13_5 : ToolbarDimens.torviria_vtoolbar_margin_between_navigation_and_title_rom13_5);
        AppMethodBeat.o(41270);
        return margin2;
    }

    /**
     * Returns 0 for a child that is not a TextView, and for a TextView unless the ROM is 16 or
     * above with a Myanmar locale.
     */
    public static float getTextLineHeight(VToolbar torviriaToolBar, View titleChild) {
        AppMethodBeat.i(42624);
        if (!(titleChild instanceof TextView)) {
            AppMethodBeat.o(42624);
            return 0.0f;
        }
        Context context = torviriaToolBar.getContext();
        float lineHeight = 0.0f;
        // Both conditions must hold. The line height is then bottom minus top from the paint's
        // font metrics, a taller measure than ascent to descent.
        if (VRomVersion.isAboveVersion16(context) && ResourceUtils.isMyanmarLocale(context)) {
            Paint.FontMetrics fontMetrics = ((TextView) titleChild).getPaint().getFontMetrics();
            lineHeight = fontMetrics.bottom - fontMetrics.top;
        }
        AppMethodBeat.o(42624);
        return lineHeight;
    }

    /**
     * Start inset in pixels for a title shown without a navigation view. VOS 7 and above returns
     * scaleInt(13) and ROM 16 and above returns scaleInt(18), fixed numbers rather than dimension
     * resources. Older VOS uses the vos6_0 or vos5_0 id and older ROMs the landscape or normal
     * rom13_5 id. romVersion is not read.
     */
    public static int getNavigationInsetStart(float romVersion, Context context, boolean isLandStyle) {
        int insetStart;
        AppMethodBeat.i(41999);
        if (VRomVersion.isVosSystem()) {
            if (VRomVersion.isVosAbove7(context)) {
                int scaleInt = ResourceUtils.scaleInt(13);
                AppMethodBeat.o(41999);
                return scaleInt;
            }
            if (VRomVersion.isVosAbove6(context)) {
                insetStart = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_titleview_nonavigation_inset_start_vos6_0);
            } else {
                insetStart = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_titleview_nonavigation_inset_start_vos5_0);
            }
            AppMethodBeat.o(41999);
            return insetStart;
        } else if (VRomVersion.isAboveVersion16(context)) {
            int scaleInt2 = ResourceUtils.scaleInt(18);
            AppMethodBeat.o(41999);
            return scaleInt2;
        } else {
            int insetStart2 = ResourceUtils.getDimensionPixelSize(context, isLandStyle ? ToolbarDimens.torviria_vtoolbar_titleview_nonavigation_inset_start_landstyle_rom13_5 : ToolbarDimens.torviria_vtoolbar_titleview_nonavigation_inset_start_rom13_5);
            AppMethodBeat.o(41999);
            return insetStart2;
        }
    }

    /**
     * Overseas builds and pads (device 2) always return false. A null config skips only the pad
     * check.
     */
    public static boolean needsTitleAdjust(Context context, float romVersion, int uiModeValue, boolean isApplyTheme, ScreenConfig config) {
        AppMethodBeat.i(41168);
        if (VRomVersion.isOverseas()) {
            AppMethodBeat.o(41168);
            return false;
        } else if (config != null && config.device == 2) {
            AppMethodBeat.o(41168);
            return false;
        } else {
            // Mode 1 returns true when romVersion is at most 4.5. Other modes return false when
            // isApplyTheme is set, and otherwise true below 11.0 or from 13.0 up to but not
            // including 14.0. Examples: 12.0 gives false, 13.8 true, 10.0 true, 14.0 false.
            boolean result = uiModeValue == 1 ? !(romVersion > 4.5f)
                    : !isApplyTheme && !(romVersion >= 14.0f)
                    && (romVersion <= 13.5f && romVersion >= 13.0f || !(11.0d <= romVersion) || !(romVersion < 13.0f));
            AppMethodBeat.o(41168);
            return result;
        }
    }

    /**
     * On VOS, applies weight 400, 500 or 600 through applyTextWeight: from ROM 7.0 heading level 2
     * gets 500 and other levels 600, and below 7.0 both get 400. Other systems use
     * setTextWeightRom14 levels or typefaces.
     */
    public static void applyTitleFontWeight(TextView tv, VToolbar torviriaToolBar) {
        AppMethodBeat.i(42299);
        int titleFontWeight7 = 400;
        if (VRomVersion.isVosSystem()) {
            float mRomVersion = torviriaToolBar.getRomVersion();
            if (torviriaToolBar.getHeadingLevel() == 2) {
                if (mRomVersion >= 7.0f) {
                    titleFontWeight7 = 500;
                }
                TextWeightUtils.applyTextWeight(tv, titleFontWeight7);
            } else {
                if (mRomVersion >= 7.0f) {
                    titleFontWeight7 = 600;
                }
                TextWeightUtils.applyTextWeight(tv, titleFontWeight7);
            }
            AppMethodBeat.o(42299);
            return;
        }
        // Non-VOS paths read the system-wide VRomVersion.getRomVersion() rather than the toolbar's
        // own ROM version.
        float mRomVersion2 = VRomVersion.getRomVersion();
        ScreenConfig config = torviriaToolBar.getResponsiveState();
        // Pads: heading level 2 uses level 60 from ROM 14 and toWeightLevel(75) below. Other
        // levels use 70 from ROM 14, the default typeface from 13 (DEFAULT_BOLD when that is
        // null), and DEFAULT_BOLD below 13.
        if (config.device == 2) {
            if (torviriaToolBar.getHeadingLevel() == 2) {
                if (mRomVersion2 >= 14.0f) {
                    TextWeightUtils.setTextWeightRom14(tv, 60);
                } else {
                    TextWeightUtils.setTextWeightRom14(tv, TextWeightUtils.toWeightLevel(75));
                }
            } else if (mRomVersion2 >= 14.0f) {
                TextWeightUtils.setTextWeightRom14(tv, 70);
            } else if (mRomVersion2 >= 13.0f) {
                Typeface superBold = TextWeightUtils.getDefaultTypeface(tv.getContext());
                tv.setTypeface(superBold == null ? Typeface.DEFAULT_BOLD : superBold);
            } else {
                tv.setTypeface(Typeface.DEFAULT_BOLD);
            }
            AppMethodBeat.o(42299);
            return;
        }
        // Phones: heading level 2 gets 60 on every version; other levels follow the same 14/13
        // ladder as pads.
        if (torviriaToolBar.getHeadingLevel() == 2) {
            if (mRomVersion2 >= 14.0f) {
                TextWeightUtils.setTextWeightRom14(tv, 60);
            } else {
                TextWeightUtils.setTextWeightRom14(tv, 60);
            }
        } else if (mRomVersion2 >= 14.0f) {
            TextWeightUtils.setTextWeightRom14(tv, 70);
        } else if (mRomVersion2 >= 13.0f) {
            Typeface superBold2 = TextWeightUtils.getDefaultTypeface(tv.getContext());
            tv.setTypeface(superBold2 == null ? Typeface.DEFAULT_BOLD : superBold2);
        } else {
            tv.setTypeface(Typeface.DEFAULT_BOLD);
        }
        AppMethodBeat.o(42299);
    }

    /**
     * VOS always uses 500 via applyTextWeight. Elsewhere, pads on ROM 16 and above use
     * applyTextWeight with 60, and every other case uses setTextWeightRom14 with 75.
     */
    public static void applyTextFontWeight(TextView tv, VToolbar torviriaToolbar) {
        AppMethodBeat.i(42277);
        if (VRomVersion.isVosSystem()) {
            TextWeightUtils.applyTextWeight(tv, 500);
            AppMethodBeat.o(42277);
            return;
        }
        ScreenConfig config = torviriaToolbar.getResponsiveState();
        if (config.device == 2 && torviriaToolbar.getRomVersion() >= 16.0f) {
            TextWeightUtils.applyTextWeight(tv, 60);
        } else {
            TextWeightUtils.setTextWeightRom14(tv, 75);
        }
        AppMethodBeat.o(42277);
    }

    /**
     * Same shape as applyTextFontWeight, with 400 on VOS and 40 elsewhere. The pad ROM 16 case
     * differs only in calling applyTextWeight instead of setTextWeightRom14.
     */
    public static void applyButtonFontWeight(TextView tv, VToolbar torviriaToolbar) {
        AppMethodBeat.i(42269);
        if (VRomVersion.isVosSystem()) {
            TextWeightUtils.applyTextWeight(tv, 400);
            AppMethodBeat.o(42269);
            return;
        }
        ScreenConfig config = torviriaToolbar.getResponsiveState();
        if (config.device == 2 && torviriaToolbar.getRomVersion() >= 16.0f) {
            TextWeightUtils.applyTextWeight(tv, 40);
        } else {
            TextWeightUtils.setTextWeightRom14(tv, 40);
        }
        AppMethodBeat.o(42269);
    }

    /**
     * VOS gets 500, and pads on ROM 16 and above get 60 via applyTextWeight. Every other case goes
     * through TextWeightUtils.setTextWeight75.
     */
    public static void applyMenuFontWeightTitle(TextView tv, VToolbar torviriaToolbar) {
        AppMethodBeat.i(42265);
        if (VRomVersion.isVosSystem()) {
            TextWeightUtils.applyTextWeight(tv, 500);
            AppMethodBeat.o(42265);
            return;
        }
        ScreenConfig config = torviriaToolbar.getResponsiveState();
        if (config.device == 2 && torviriaToolbar.getRomVersion() >= 16.0f) {
            TextWeightUtils.applyTextWeight(tv, 60);
        } else {
            TextWeightUtils.setTextWeight75(tv);
        }
        AppMethodBeat.o(42265);
    }

    /**
     * Sets menu item text autosize ranges rather than a weight. An expanded [min, max] pair and a
     * collapsed [min, max] pair, in pixels, go to setAutoSizes: vos7_0 ids on overseas builds,
     * rom16_0 elsewhere.
     */
    public static void applyMenuFontWeightCollapse(VToolbar torviriaTootBar, CollapsingItem item) {
        AppMethodBeat.i(42514);
        List<Float> autosizeMinMaxSize = new ArrayList<>();
        List<Float> autosizeGranularitySizes = new ArrayList<>();
        Context context = torviriaTootBar.getContext();
        if (VRomVersion.isOverseas()) {
            autosizeMinMaxSize.add(Float.valueOf(ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_expanded_menuitem_text_size_min_vos7_0) * 1.0f));
            autosizeMinMaxSize.add(Float.valueOf(ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_expanded_menuitem_text_size_max_vos7_0) * 1.0f));
            autosizeGranularitySizes.add(Float.valueOf(ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_collapsed_menuitem_text_size_min_vos7_0) * 1.0f));
            autosizeGranularitySizes.add(Float.valueOf(ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_collapsed_menuitem_text_size_max_vos7_0) * 1.0f));
        } else {
            autosizeMinMaxSize.add(Float.valueOf(ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_expanded_menuitem_text_size_min_rom16_0) * 1.0f));
            autosizeMinMaxSize.add(Float.valueOf(ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_expanded_menuitem_text_size_max_rom16_0) * 1.0f));
            autosizeGranularitySizes.add(Float.valueOf(ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_collapsed_menuitem_text_size_min_rom16_0) * 1.0f));
            autosizeGranularitySizes.add(Float.valueOf(ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_collapsed_menuitem_text_size_max_rom16_0) * 1.0f));
        }
        item.setAutoSizes(toFloatArray(autosizeMinMaxSize), toFloatArray(autosizeGranularitySizes), 0);
        AppMethodBeat.o(42514);
    }

    /**
     * Sets font scale levels for the edit layout. On ROM 16 and above all four slots are set:
     * titles 3 and buttons 4 on overseas builds, titles 4 and buttons 5 otherwise. Below 16 the
     * subtitle level is never set. Pads use 6 for the title and both buttons; phones use 5 when
     * the system font level is at least 6 and 6 otherwise.
     */
    public static void applyFontScaleLevels(VToolbar torviriaToolbar, EditLayout editLayout) {
        AppMethodBeat.i(42129);
        if (VRomVersion.isAboveVersion16(torviriaToolbar.getContext())) {
            editLayout.setFontScaleLevel_CenterTitle(ReflectionUtils.isOverSeas() ? 3 : 4);
            editLayout.setFontScaleLevel_CenterSubTitle(ReflectionUtils.isOverSeas() ? 3 : 4);
            editLayout.setFontScaleLevel_LeftButton(ReflectionUtils.isOverSeas() ? 4 : 5);
            editLayout.setFontScaleLevel_RightButton(ReflectionUtils.isOverSeas() ? 4 : 5);
            AppMethodBeat.o(42129);
            return;
        }
        ScreenConfig config = torviriaToolbar.getResponsiveState();
        if (config.device == 2) {
            editLayout.setFontScaleLevel_CenterTitle(6);
            editLayout.setFontScaleLevel_LeftButton(6);
            editLayout.setFontScaleLevel_RightButton(6);
            AppMethodBeat.o(42129);
            return;
        }
        torviriaToolbar.getRomVersion();
        if (FontSizeLimitUtils.isFontLevelAtLeast(torviriaToolbar.getContext(), 6)) {
            editLayout.setFontScaleLevel_CenterTitle(5);
            editLayout.setFontScaleLevel_LeftButton(5);
            editLayout.setFontScaleLevel_RightButton(5);
        } else {
            editLayout.setFontScaleLevel_CenterTitle(6);
            editLayout.setFontScaleLevel_LeftButton(6);
            editLayout.setFontScaleLevel_RightButton(6);
        }
        AppMethodBeat.o(42129);
    }

    /**
     * ROM 16 and above: 4 columns on overseas builds, 5 otherwise. Older ROMs: 5 when the system
     * font level is at least 6, else 6.
     */
    public static int getMenuColumnCount(VToolbar torviriaToolBar) {
        int menuColumnNum;
        AppMethodBeat.i(42135);
        Context context = torviriaToolBar.getContext();
        if (VRomVersion.isAboveVersion16(context)) {
            menuColumnNum = VRomVersion.isOverseas() ? 4 : 5;
        } else {
            menuColumnNum = FontSizeLimitUtils.isFontLevelAtLeast(context, 6) ? 5 : 6;
        }
        AppMethodBeat.o(42135);
        return menuColumnNum;
    }

    /**
     * Returns a background resource id, or 0 when the toolbar does not use the OS background.
     * Three sources fill a day/night pair (currentBackground, nightBackground): pads, global theme
     * and everything else, and the global-theme path returns directly. The final choice depends on
     * the theme id and on whether the UI mode equals 32.
     */
    public static int getBackgroundColor(VToolbar torviriaToolBar) {
        int currentBackground;
        int nightBackground;
        AppMethodBeat.i(41413);
        Context context = torviriaToolBar.getContext();
        float mRomVersion = torviriaToolBar.getRomVersion();
        boolean useToolbarBackground = torviriaToolBar.isUseVToolbarOSBackground();
        boolean isApplyTheme = torviriaToolBar.isApplyGlobalTheme();
        int currentUiMode = 0;
        // 32 is Configuration.UI_MODE_NIGHT_YES; any other value is treated as day.
        if (torviriaToolBar.getCurrentUiMode() == 32) {
            currentUiMode = 1;
        }
        int mVToolbarCurThemeResId = torviriaToolBar.getVToolbarCurThemeResId();
        ScreenConfig responsiveState = torviriaToolBar.getResponsiveState();
        // This check comes before any resource lookup, so a disabled OS background returns 0
        // whatever the device or theme.
        if (!useToolbarBackground) {
            AppMethodBeat.o(41413);
            return 0;
        }
        // Pads before ROM 15 and pads without card style share the padtablet rom13_5 pair, and
        // card style on ROM 15 and above uses the card pair. Pads never reach the global-theme
        // branch, and isCardStyleEnabled is false under global theming, so a themed pad gets the
        // padtablet pair.
        if (responsiveState.device == 2) {
            if (!VRomVersion.isAboveVersion15(context)) {
                currentBackground = ToolbarColors.torviria_vtoolbar_padtablet_background_color_black_style_nonight_rom13_5;
                nightBackground = ToolbarColors.torviria_vtoolbar_padtablet_background_color_white_style_nonight_rom13_5;
            } else if (isCardStyleEnabled(torviriaToolBar)) {
                currentBackground = ToolbarColors.torviria_vtoolbar_background_color_black_style_nonight_cardstyle_rom15_0;
                nightBackground = ToolbarColors.torviria_vtoolbar_background_color_white_style_nonight_cardstyle_rom15_0;
            } else {
                currentBackground = ToolbarColors.torviria_vtoolbar_padtablet_background_color_black_style_nonight_rom13_5;
                nightBackground = ToolbarColors.torviria_vtoolbar_padtablet_background_color_white_style_nonight_rom13_5;
            }
        } else if (isApplyTheme) {
            // Global theming resolves a theme drawable before ROM 15 and a theme color from 15 on.
            // The id is returned when valid, and the rom15_0 black no-night color otherwise; the
            // theme-id switch below is skipped.
            int colorResId;
            if (VRomVersion.isBelow15(mRomVersion)) {
                colorResId = ThemeResolver.resolveThemeResId(context, "vigour_activity_title_bar_bg_light", "drawable", "vivo");
            } else {
                colorResId = ThemeResolver.resolveThemeResId(context, "vivo_window_statusbar_bg_color", "color", "vivo");
            }
            if (ResourceUtils.isValidResourceId(colorResId)) {
                AppMethodBeat.o(41413);
                return colorResId;
            }
            AppMethodBeat.o(41413);
            return ToolbarColors.torviria_vtoolbar_background_color_black_style_nonight_rom15_0;
        } else {
            // Before ROM 15 the pair comes from theme drawables resolved by name. An invalid id is
            // replaced with the matching rom15_0 color just below.
            if (!VRomVersion.isAboveVersion15(context)) {
                currentBackground = ThemeResolver.resolveThemeResId(context, "vigour_activity_title_bar_bg_light", "drawable", "vivo");
                nightBackground = ThemeResolver.resolveThemeResId(context, "vigour_activity_title_bar_bg_dark", "drawable", "vivo");
            } else if (isCardStyleEnabled(torviriaToolBar)) {
                currentBackground = ToolbarColors.torviria_vtoolbar_background_color_black_style_nonight_cardstyle_rom15_0;
                nightBackground = ToolbarColors.torviria_vtoolbar_background_color_white_style_nonight_cardstyle_rom15_0;
            } else {
                currentBackground = ToolbarColors.torviria_vtoolbar_background_color_black_style_nonight_rom15_0;
                nightBackground = ToolbarColors.torviria_vtoolbar_background_color_white_style_nonight_rom15_0;
            }
            if (!ResourceUtils.isValidResourceId(currentBackground)) {
                currentBackground = ToolbarColors.torviria_vtoolbar_background_color_black_style_nonight_rom15_0;
            }
            if (!ResourceUtils.isValidResourceId(nightBackground)) {
                nightBackground = ToolbarColors.torviria_vtoolbar_background_color_white_style_nonight_rom15_0;
            }
        }
        // Default and black styles follow night mode, and the two NoNight styles always use one
        // fixed entry. The white style is reversed, taking nightBackground in day mode. Example:
        // white style with UI mode 32 returns currentBackground. Unknown theme ids return 0.
        int background = 0;
        if (mVToolbarCurThemeResId == ToolbarResIds.Torviria_VToolBar_BlackStyle || mVToolbarCurThemeResId == ToolbarResIds.Torviria_VToolBar) {
            background = currentUiMode != 0 ? nightBackground : currentBackground;
        } else if (mVToolbarCurThemeResId == ToolbarResIds.Torviria_VToolBar_BlackStyle_NoNight) {
            background = currentBackground;
        } else if (mVToolbarCurThemeResId == ToolbarResIds.Torviria_VToolBar_WhiteStyle) {
            background = currentUiMode == 0 ? nightBackground : currentBackground;
        } else if (mVToolbarCurThemeResId == ToolbarResIds.Torviria_VToolBar_WhiteStyle_NoNight) {
            background = nightBackground;
        }
        AppMethodBeat.o(41413);
        return background;
    }

    /**
     * True only for a non-null toolbar with card style on, no global theme, and ROM 15 or above.
     */
    public static boolean isCardStyleEnabled(VToolbar torviriaToolBar) {
        AppMethodBeat.i(41352);
        boolean result = false;
        if (torviriaToolBar != null && torviriaToolBar.isCardStyle() && !torviriaToolBar.isApplyGlobalTheme()) {
            result = VRomVersion.isAboveVersion15(torviriaToolBar.getContext());
        }
        AppMethodBeat.o(41352);
        return result;
    }

    /**
     * Returns {min width, min height} in pixels for the navigation view in landscape style: vos5_0
     * ids on VOS, rom13_5 elsewhere.
     */
    public static int[] getNavigationLandMinSize(VToolbar mToolbar) {
        AppMethodBeat.i(41717);
        Context context = mToolbar.getContext();
        int[] result = new int[2];
        if (VRomVersion.isVosSystem()) {
            result[0] = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_navigationview_minwidth_landstyle_vos5_0);
            result[1] = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_navigationview_minheight_landstyle_vos5_0);
            AppMethodBeat.o(41717);
            return result;
        }
        result[0] = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_navigationview_minwidth_landstyle_rom13_5);
        result[1] = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_navigationview_minheight_landstyle_rom13_5);
        AppMethodBeat.o(41717);
        return result;
    }

    /**
     * Normal-style counterpart of getNavigationLandMinSize, with the same {width, height} layout.
     */
    public static int[] getNavigationMinSize(VToolbar mToolbar) {
        AppMethodBeat.i(41697);
        Context context = mToolbar.getContext();
        int[] result = new int[2];
        if (VRomVersion.isVosSystem()) {
            result[0] = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_navigationview_minwidth_vos5_0);
            result[1] = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_navigationview_minheight_vos5_0);
            AppMethodBeat.o(41697);
            return result;
        }
        result[0] = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_navigationview_minwidth_rom13_5);
        result[1] = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_navigationview_minheight_rom13_5);
        AppMethodBeat.o(41697);
        return result;
    }

    /**
     * Always limits the view to one line. When isMarqueeEnabled is false or the ROM disables
     * marquee, the text ends in an ellipsis with a fading edge of 0. Otherwise it scrolls as a
     * marquee, with a repeat limit and the fade length from getMarqueeFadeLength.
     */
    public static void setupMarqueeText(VToolbar torviriaToolbar, View targetTextView, int textType) {
        AppMethodBeat.i(41017);
        ViewUtils.setMaxLines(targetTextView, 1);
        if (!isMarqueeEnabled(torviriaToolbar) || !torviriaToolbar.isMarqueenEnableByRom()) {
            ViewUtils.setEllipsize(targetTextView, TextUtils.TruncateAt.END);
            ViewUtils.setSingleLine(targetTextView, true);
            targetTextView.setFadingEdgeLength(0);
            AppMethodBeat.o(41017);
            return;
        }
        ViewUtils.setEllipsize(targetTextView, TextUtils.TruncateAt.MARQUEE);
        ViewUtils.setSingleLine(targetTextView, true);
        // textType goes straight in as the marquee repeat limit; no mapping from a text kind
        // happens here.
        ViewUtils.setMarqueeRepeatLimit(targetTextView, textType);
        // The fade length is written only when it differs from the current value, which skips a
        // redundant set.
        if (targetTextView.getFadingEdgeLength() != getMarqueeFadeLength(torviriaToolbar)) {
            targetTextView.setFadingEdgeLength(getMarqueeFadeLength(torviriaToolbar));
        }
        AppMethodBeat.o(41017);
    }

    /**
     * Fills the shared cache on its first call, then returns true only when the cached flag is
     * true and the ROM is 16 or above. Example: with the cache false the result is false on any
     * ROM.
     */
    public static boolean isMarqueeEnabled(VToolbar torviriaToolBar) {
        AppMethodBeat.i(41021);
        if (marqueeApiMissing == null) {
            // An empty Class array makes the lookup target the no-argument startMarquee.
            marqueeApiMissing = ReflectionUtils.findMethod(TextView.class, "startMarquee", new Class[0]) == null;
        }
        if (!ValueUtils.toBooleanOrDefault(marqueeApiMissing, false)) {
            AppMethodBeat.o(41021);
            return false;
        }
        if (VRomVersion.isAboveVersion16(torviriaToolBar.getContext())) {
            AppMethodBeat.o(41021);
            return true;
        }
        AppMethodBeat.o(41021);
        return false;
    }

    /**
     * Fade edge length in pixels: the VOS 7 dimension on VOS, the rom16_0 one elsewhere.
     */
    public static int getMarqueeFadeLength(VToolbar torviriaToolBar) {
        AppMethodBeat.i(41029);
        Context context = torviriaToolBar.getContext();
        if (VRomVersion.isVosSystem()) {
            int dimensionPixelSize = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_menu_txt_marqueen_fade_length_romvos7_0);
            AppMethodBeat.o(41029);
            return dimensionPixelSize;
        }
        int dimensionPixelSize2 = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_menu_txt_marqueen_fade_length_rom16_0);
        AppMethodBeat.o(41029);
        return dimensionPixelSize2;
    }

    /** Returns the dimension resource id of the toolbar's default height. */
    public static int getDefaultHeight(VToolbar torviriaToolBar, boolean isLandStyle) {
        int tmpRes;
        AppMethodBeat.i(41817);
        Context context = torviriaToolBar.getContext();
        float mRomVersion = torviriaToolBar.getRomVersion();
        int mToolBarHeightType = torviriaToolBar.getToolBarHeightCustomType();
        int heightCustomType = -1;
        // An explicit height type (84, 60, 56, 49, 45 or 44) wins over every device and ROM rule.
        // Any other type leaves -1, and the ladder below decides. Example: type 56 returns the
        // 56dp rom14_0 id even on VOS.
        if (mToolBarHeightType == 84) {
            heightCustomType = ToolbarDimens.torviria_vtoolbar_default_height_rom13_5;
        } else if (mToolBarHeightType == 60) {
            heightCustomType = ToolbarDimens.torviria_vtoolbar_default_height_type_60dp_rom14_0;
        } else if (mToolBarHeightType == 56) {
            heightCustomType = ToolbarDimens.torviria_vtoolbar_default_height_type_56dp_rom14_0;
        } else if (mToolBarHeightType == 49) {
            heightCustomType = ToolbarDimens.torviria_vtoolbar_default_height_type_49dp_rom16_0;
        } else if (mToolBarHeightType == 45) {
            heightCustomType = ToolbarDimens.torviria_vtoolbar_default_height_type_45dp_rom16_0;
        } else if (mToolBarHeightType == 44) {
            heightCustomType = ToolbarDimens.torviria_vtoolbar_default_height_type_44dp_rom16_0;
        }
        if (ResourceUtils.isValidResourceId(heightCustomType)) {
            AppMethodBeat.o(41817);
            return heightCustomType;
        } else if (VRomVersion.isVosSystem()) {
            if (mRomVersion >= 7.0f) {
                tmpRes = ToolbarDimens.torviria_vtoolbar_default_height_vos7_0;
            } else {
                tmpRes = ToolbarDimens.torviria_vtoolbar_default_height_vos5_0;
            }
            AppMethodBeat.o(41817);
            return tmpRes;
        } else if (isLandStyle) {
            if (VRomVersion.isAboveVersion16(context)) {
                tmpRes = ToolbarDimens.torviria_vtoolbar_default_height_rom16_0;
            } else {
                tmpRes = ToolbarDimens.torviria_vtoolbar_landstyle_vtoolbar_height_rom13_5;
            }
            AppMethodBeat.o(41817);
            return tmpRes;
        } else if (torviriaToolBar.getResponsiveState().device == 2) {
            if (mRomVersion >= 16.0f) {
                tmpRes = ToolbarDimens.torviria_vtoolbar_padtablet_default_height_rom16_0;
            } else {
                tmpRes = ToolbarDimens.torviria_vtoolbar_padtablet_default_height_rom14_0;
            }
            AppMethodBeat.o(41817);
            return tmpRes;
        } else if (FoldUtil.isFlipOpened(torviriaToolBar.getContext())) {
            int tmpRes2 = ToolbarDimens.torviria_vtoolbar_xflip_fold_default_height_rom13_5;
            AppMethodBeat.o(41817);
            return tmpRes2;
        } else {
            int tmpRes3;
            if (VRomVersion.isAboveVersion16(context)) {
                tmpRes3 = ToolbarDimens.torviria_vtoolbar_default_height_rom16_0;
            } else if (mRomVersion >= 13.0d) {
                tmpRes3 = ToolbarDimens.torviria_vtoolbar_default_height_rom13_5;
            } else if (mRomVersion >= 12.0d) {
                tmpRes3 = ToolbarDimens.torviria_vtoolbar_default_height_rom12;
            } else if (mRomVersion >= 11.0d) {
                // Only ROM 11.x depends on heading level: level 1 has its own height, and every
                // other level uses the second-level id.
                tmpRes3 = torviriaToolBar.getHeadingLevel() == 1 ? ToolbarDimens.torviria_vtoolbar_default_height_level_first_rom11_0 : ToolbarDimens.torviria_vtoolbar_default_height_level_second_rom11_0;
            } else if (mRomVersion >= 9.0d) {
                tmpRes3 = ToolbarDimens.torviria_vtoolbar_default_height_rom9;
            } else {
                tmpRes3 = ToolbarDimens.torviria_vtoolbar_default_height_rom4_5;
            }
            AppMethodBeat.o(41817);
            return tmpRes3;
        }
    }

    /**
     * Vertical delta offset for the title view, in pixels. Non-VOS systems choose by landscape
     * style and VOS by isVosAbove6; mRomVersion is not read.
     */
    public static int getTitleDeltaOffset(Context context, float mRomVersion, boolean isLandStyle) {
        int deltaOffset;
        AppMethodBeat.i(41289);
        if (!VRomVersion.isVosSystem()) {
            if (isLandStyle) {
                deltaOffset = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_titieview_first_delta_veroffset_rom13_5);
            } else {
                deltaOffset = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_titieview_delta_veroffset_rom13_5);
            }
            AppMethodBeat.o(41289);
            return deltaOffset;
        } else if (VRomVersion.isVosAbove6(context)) {
            int deltaOffset2 = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_titieview_delta_veroffset_vos6);
            AppMethodBeat.o(41289);
            return deltaOffset2;
        } else {
            int deltaOffset3 = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_titieview_delta_veroffset_vos5);
            AppMethodBeat.o(41289);
            return deltaOffset3;
        }
    }

    /**
     * VOS always applies 400. Pads apply, via applyTextWeight, 40 from ROM 16, otherwise 60 with
     * landscape style or 55 without. Phones use setTextWeightRom14 with 60 in landscape style and
     * 40 otherwise.
     */
    public static void applyMenuFontWeight(TextView tv, VToolbar torviriaToolBar) {
        AppMethodBeat.i(42312);
        if (!VRomVersion.isVosSystem()) {
            ScreenConfig config = torviriaToolBar.getResponsiveState();
            if (config.device == 2) {
                if (torviriaToolBar.getRomVersion() >= 16.0f) {
                    TextWeightUtils.applyTextWeight(tv, 40);
                } else if (torviriaToolBar.canUseLandStyle()) {
                    TextWeightUtils.applyTextWeight(tv, 60);
                } else {
                    TextWeightUtils.applyTextWeight(tv, 55);
                }
            } else if (torviriaToolBar.canUseLandStyle()) {
                TextWeightUtils.setTextWeightRom14(tv, 60);
            } else {
                TextWeightUtils.setTextWeightRom14(tv, 40);
            }
            AppMethodBeat.o(42312);
            return;
        }
        TextWeightUtils.applyTextWeight(tv, 400);
        AppMethodBeat.o(42312);
    }

    /**
     * Divider height in pixels. Non-VOS systems split on pads and on isBelow15, with a null config
     * counting as not a pad. VOS splits on rom at 7.0.
     */
    public static int getDividerHeight(Context context, ScreenConfig config, float rom) {
        int dividerHeightRes;
        AppMethodBeat.i(41833);
        if (!VRomVersion.isVosSystem()) {
            if (config != null && config.device == 2) {
                if (VRomVersion.isBelow15(rom)) {
                    dividerHeightRes = ToolbarDimens.torviria_vtoolbar_padtablet_horizontal_divider_height_rom13_5;
                } else {
                    dividerHeightRes = ToolbarDimens.torviria_vtoolbar_padtablet_horizontal_divider_height_rom15_0;
                }
            } else {
                if (VRomVersion.isBelow15(rom)) {
                    dividerHeightRes = ToolbarDimens.torviria_vtoolbar_horizontal_divider_height_rom13_5;
                } else {
                    dividerHeightRes = ToolbarDimens.torviria_vtoolbar_horizontal_divider_height_rom15_0;
                }
            }
            int dividerHeight = ResourceUtils.getDimensionPixelSize(context, dividerHeightRes);
            AppMethodBeat.o(41833);
            return dividerHeight;
        } else if (rom >= 7.0f) {
            int dividerHeight2 = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_horizontal_divider_height_vos7_0);
            AppMethodBeat.o(41833);
            return dividerHeight2;
        } else {
            int dividerHeight3 = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_horizontal_divider_height_vos5_0);
            AppMethodBeat.o(41833);
            return dividerHeight3;
        }
    }

    /**
     * mToolbarType is compared against the theme ids. Unsupported ROMs choose between the vos5_0
     * and vos6_0 columns by isVosAbove6; supported ROMs choose between rom13_5 and rom15_0 by
     * isAboveVersion15. Unknown types keep the default-theme color of the chosen column on
     * unsupported ROMs, and the rom13_5 default on supported ones.
     */
    public static int getDividerColor(Context context, float mRomVersion, int mToolbarType) {
        AppMethodBeat.i(42342);
        if (!VRomVersion.isSupportedRom(context)) {
            // The flag is true when isVosAbove6 is false, and then selects the vos5_0 column.
            boolean useFunTouch = !VRomVersion.isVosAbove6(context);
            int dividerColorOrigin = useFunTouch ? ToolbarColors.torviria_vtoolbar_divider_color_vos5_0 : ToolbarColors.torviria_vtoolbar_divider_color_vos6_0;
            if (mToolbarType == ToolbarResIds.Torviria_VToolBar_BlackStyle || mToolbarType == ToolbarResIds.Torviria_VToolBar) {
                dividerColorOrigin = useFunTouch ? ToolbarColors.torviria_vtoolbar_divider_color_vos5_0 : ToolbarColors.torviria_vtoolbar_divider_color_vos6_0;
            } else if (mToolbarType == ToolbarResIds.Torviria_VToolBar_BlackStyle_NoNight) {
                dividerColorOrigin = useFunTouch ? ToolbarColors.torviria_vtoolbar_divider_color_black_style_nonight_vos5_0 : ToolbarColors.torviria_vtoolbar_divider_color_black_style_nonight_vos6_0;
            } else if (mToolbarType == ToolbarResIds.Torviria_VToolBar_WhiteStyle) {
                dividerColorOrigin = useFunTouch ? ToolbarColors.torviria_vtoolbar_divider_color_white_style_vos5_0 : ToolbarColors.torviria_vtoolbar_divider_color_white_style_vos6_0;
            } else if (mToolbarType == ToolbarResIds.Torviria_VToolBar_WhiteStyle_NoNight) {
                dividerColorOrigin = useFunTouch ? ToolbarColors.torviria_vtoolbar_divider_color_white_style_nonight_vos5_0 : ToolbarColors.torviria_vtoolbar_divider_color_white_style_nonight_vos6_0;
            }
            AppMethodBeat.o(42342);
            return dividerColorOrigin;
        }
        int dividerColorRes = ToolbarColors.torviria_vtoolbar_divider_color_rom13_5;
        if (mToolbarType == ToolbarResIds.Torviria_VToolBar_BlackStyle || mToolbarType == ToolbarResIds.Torviria_VToolBar) {
            if (VRomVersion.isAboveVersion15(context)) {
                dividerColorRes = ToolbarColors.torviria_vtoolbar_divider_color_rom15_0;
            } else {
                dividerColorRes = ToolbarColors.torviria_vtoolbar_divider_color_rom13_5;
            }
        } else if (mToolbarType == ToolbarResIds.Torviria_VToolBar_BlackStyle_NoNight) {
            if (VRomVersion.isAboveVersion15(context)) {
                dividerColorRes = ToolbarColors.torviria_vtoolbar_divider_color_black_style_nonight_rom15_0;
            } else {
                dividerColorRes = ToolbarColors.torviria_vtoolbar_divider_color_black_style_nonight_rom13_5;
            }
        } else if (mToolbarType == ToolbarResIds.Torviria_VToolBar_WhiteStyle) {
            if (VRomVersion.isAboveVersion15(context)) {
                dividerColorRes = ToolbarColors.torviria_vtoolbar_divider_color_white_style_rom15_0;
            } else {
                dividerColorRes = ToolbarColors.torviria_vtoolbar_divider_color_white_style_rom13_5;
            }
        } else if (mToolbarType == ToolbarResIds.Torviria_VToolBar_WhiteStyle_NoNight) {
            if (VRomVersion.isAboveVersion15(context)) {
                dividerColorRes = ToolbarColors.torviria_vtoolbar_divider_color_white_style_nonight_rom15_0;
            } else {
                dividerColorRes = ToolbarColors.torviria_vtoolbar_divider_color_white_style_nonight_rom13_5;
            }
        }
        AppMethodBeat.o(42342);
        return dividerColorRes;
    }

    /**
     * Returns {circle color id, point color id}. Type 0 selects the black style, 2 black no-night,
     * -1 white and 1 white no-night, each in its rom15_0 or rom14_0 variant by isAboveVersion15.
     * Any other type leaves both entries 0. Unsupported ROMs always get the black rom15_0 pair.
     */
    public static int[] getCircleAndPointColors(Context context, float mRomVersion, int type) {
        AppMethodBeat.i(42363);
        int[] colors = new int[2];
        if (!VRomVersion.isSupportedRom(context)) {
            colors[0] = ToolbarColors.torviria_vtoolbar_circle_color_black_style_rom15_0;
            colors[1] = ToolbarColors.torviria_vtoolbar_point_color_black_style_rom15_0;
            AppMethodBeat.o(42363);
            return colors;
        }
        if (type == 0) {
            colors[0] = VRomVersion.isAboveVersion15(context) ? ToolbarColors.torviria_vtoolbar_circle_color_black_style_rom15_0 : ToolbarColors.torviria_vtoolbar_circle_color_black_style_rom14_0;
            colors[1] = VRomVersion.isAboveVersion15(context) ? ToolbarColors.torviria_vtoolbar_point_color_black_style_rom15_0 : ToolbarColors.torviria_vtoolbar_point_color_black_style_rom14_0;
        } else if (type == 2) {
            colors[0] = VRomVersion.isAboveVersion15(context) ? ToolbarColors.torviria_vtoolbar_circle_color_black_style_nonight_rom15_0 : ToolbarColors.torviria_vtoolbar_circle_color_black_style_nonight_rom14_0;
            colors[1] = VRomVersion.isAboveVersion15(context) ? ToolbarColors.torviria_vtoolbar_point_color_black_style_nonight_rom15_0 : ToolbarColors.torviria_vtoolbar_point_color_black_style_nonight_rom14_0;
        } else if (type == -1) {
            colors[0] = VRomVersion.isAboveVersion15(context) ? ToolbarColors.torviria_vtoolbar_circle_color_white_style_rom15_0 : ToolbarColors.torviria_vtoolbar_circle_color_white_style_rom14_0;
            colors[1] = VRomVersion.isAboveVersion15(context) ? ToolbarColors.torviria_vtoolbar_point_color_white_style_rom15_0 : ToolbarColors.torviria_vtoolbar_point_color_white_style_rom14_0;
        } else if (type == 1) {
            colors[0] = VRomVersion.isAboveVersion15(context) ? ToolbarColors.torviria_vtoolbar_circle_color_white_style_nonight_rom15_0 : ToolbarColors.torviria_vtoolbar_circle_color_white_style_nonight_rom14_0;
            colors[1] = VRomVersion.isAboveVersion15(context) ? ToolbarColors.torviria_vtoolbar_point_color_white_style_nonight_rom15_0 : ToolbarColors.torviria_vtoolbar_point_color_white_style_nonight_rom14_0;
        }
        AppMethodBeat.o(42363);
        return colors;
    }

    /**
     * Chooses a [min, max] pair of title size ids by system, device, heading level, landscape
     * style, subtitle and ROM version. Branches that have a single dimension put it in both slots,
     * so there the autosize min equals the max.
     */
    public static void setTitleTextSize(VToolbar torviriaToolBar, ToolbarTitleTextView titleView, boolean isNeedSubTitle) {
        AppMethodBeat.i(42255);
        Context context = torviriaToolBar.getContext();
        float mRomVersion = torviriaToolBar.getRomVersion();
        int[] autosizeMinMaxResId = new int[2];
        float[] autosizeMinMaxSize = new float[2];
        if (VRomVersion.isVosSystem()) {
            if (torviriaToolBar.getHeadingLevel() == 1) {
                if (mRomVersion >= 7.0f) {
                    autosizeMinMaxResId[1] = ToolbarDimens.torviria_vtoolbar_first_title_text_size_vos7_0;
                    autosizeMinMaxResId[0] = ToolbarDimens.torviria_vtoolbar_first_title_text_size_vos7_0;
                } else {
                    autosizeMinMaxResId[1] = ToolbarDimens.torviria_vtoolbar_first_title_text_size_vos5_0;
                    autosizeMinMaxResId[0] = ToolbarDimens.torviria_vtoolbar_first_title_text_size_vos5_0;
                }
            } else if (mRomVersion >= 7.0f) {
                autosizeMinMaxResId[0] = ToolbarDimens.torviria_vtoolbar_second_title_text_size_min_vos7_0;
                autosizeMinMaxResId[1] = ToolbarDimens.torviria_vtoolbar_second_title_text_size_max_vos7_0;
            } else {
                autosizeMinMaxResId[0] = ToolbarDimens.torviria_vtoolbar_second_title_text_size_vos5_0;
                autosizeMinMaxResId[1] = ToolbarDimens.torviria_vtoolbar_second_title_text_size_vos5_0;
            }
        } else if (torviriaToolBar.getResponsiveState().device == 2) {
            if (torviriaToolBar.getHeadingLevel() == 1) {
                if (mRomVersion >= 16.0f) {
                    autosizeMinMaxResId[0] = ToolbarDimens.torviria_vtoolbar_padtablet_first_title_text_size_min_rom16_0;
                    autosizeMinMaxResId[1] = ToolbarDimens.torviria_vtoolbar_padtablet_first_title_text_size_max_rom16_0;
                } else if (mRomVersion >= 15.0f) {
                    autosizeMinMaxResId[1] = ToolbarDimens.torviria_vtoolbar_padtablet_first_title_text_size_rom15_0;
                    autosizeMinMaxResId[0] = ToolbarDimens.torviria_vtoolbar_padtablet_first_title_text_size_rom15_0;
                } else if (mRomVersion >= 14.0f) {
                    autosizeMinMaxResId[1] = ToolbarDimens.torviria_vtoolbar_padtablet_first_title_text_size_rom14_0;
                    autosizeMinMaxResId[0] = ToolbarDimens.torviria_vtoolbar_padtablet_first_title_text_size_rom14_0;
                } else {
                    autosizeMinMaxResId[1] = ToolbarDimens.torviria_vtoolbar_padtablet_first_title_text_size_rom13_5;
                    autosizeMinMaxResId[0] = ToolbarDimens.torviria_vtoolbar_padtablet_first_title_text_size_rom13_5;
                }
            } else if (mRomVersion >= 16.0f) {
                autosizeMinMaxResId[0] = ToolbarDimens.torviria_vtoolbar_padtablet_second_title_text_size_min_rom16_0;
                autosizeMinMaxResId[1] = ToolbarDimens.torviria_vtoolbar_padtablet_second_title_text_size_max_rom16_0;
            } else if (mRomVersion >= 14.0f) {
                autosizeMinMaxResId[0] = isNeedSubTitle ? ToolbarDimens.torviria_vtoolbar_padtablet_second_title_text_size_with_subtitle_rom14_0 : ToolbarDimens.torviria_vtoolbar_padtablet_second_title_text_size_rom14_0;
                autosizeMinMaxResId[1] = isNeedSubTitle ? ToolbarDimens.torviria_vtoolbar_padtablet_second_title_text_size_with_subtitle_rom14_0 : ToolbarDimens.torviria_vtoolbar_padtablet_second_title_text_size_rom14_0;
            } else {
                autosizeMinMaxResId[1] = ToolbarDimens.torviria_vtoolbar_padtablet_second_title_text_size_rom13_5;
                autosizeMinMaxResId[0] = ToolbarDimens.torviria_vtoolbar_padtablet_second_title_text_size_rom13_5;
            }
        } else if (torviriaToolBar.getHeadingLevel() == 1) {
            if (mRomVersion >= 14.0f) {
                autosizeMinMaxResId[1] = ToolbarDimens.torviria_vtoolbar_first_title_text_size_rom14_0;
                autosizeMinMaxResId[0] = ToolbarDimens.torviria_vtoolbar_first_title_text_size_rom14_0;
            } else {
                autosizeMinMaxResId[1] = ToolbarDimens.torviria_vtoolbar_first_title_text_size_rom13_5;
                autosizeMinMaxResId[0] = ToolbarDimens.torviria_vtoolbar_first_title_text_size_rom13_5;
            }
        } else if (torviriaToolBar.canUseLandStyle()) {
            if (mRomVersion >= 14.0f) {
                autosizeMinMaxResId[0] = isNeedSubTitle ? ToolbarDimens.torviria_vtoolbar_landstyle_second_title_textSize_with_subtitle_rom14_0 : ToolbarDimens.torviria_vtoolbar_landstyle_second_title_textSize_rom14_0;
                autosizeMinMaxResId[1] = isNeedSubTitle ? ToolbarDimens.torviria_vtoolbar_landstyle_second_title_textSize_with_subtitle_rom14_0 : ToolbarDimens.torviria_vtoolbar_landstyle_second_title_textSize_rom14_0;
            } else {
                autosizeMinMaxResId[1] = ToolbarDimens.torviria_vtoolbar_landstyle_second_title_textSize_rom13_5;
                autosizeMinMaxResId[0] = ToolbarDimens.torviria_vtoolbar_landstyle_second_title_textSize_rom13_5;
            }
        } else if (mRomVersion >= 16.0f) {
            autosizeMinMaxResId[0] = ToolbarDimens.torviria_vtoolbar_second_title_text_size_min_rom16_0;
            autosizeMinMaxResId[1] = ToolbarDimens.torviria_vtoolbar_second_title_text_size_max_rom16_0;
        } else if (mRomVersion >= 14.0f) {
            autosizeMinMaxResId[0] = isNeedSubTitle ? ToolbarDimens.torviria_vtoolbar_second_title_text_size_with_subtitle_rom14_0 : ToolbarDimens.torviria_vtoolbar_second_title_text_size_rom14_0;
            autosizeMinMaxResId[1] = isNeedSubTitle ? ToolbarDimens.torviria_vtoolbar_second_title_text_size_with_subtitle_rom14_0 : ToolbarDimens.torviria_vtoolbar_second_title_text_size_rom14_0;
        } else {
            autosizeMinMaxResId[1] = ToolbarDimens.torviria_vtoolbar_second_title_text_size_rom13_5;
            autosizeMinMaxResId[0] = ToolbarDimens.torviria_vtoolbar_second_title_text_size_rom13_5;
        }
        autosizeMinMaxSize[0] = ResourceUtils.getDimensionPixelSize(context, autosizeMinMaxResId[0]);
        autosizeMinMaxSize[1] = ResourceUtils.getDimensionPixelSize(context, autosizeMinMaxResId[1]);
        // The max becomes the fixed text size, which holds whenever autosizing stays off.
        ViewUtils.setTextSizeWithUnit(titleView, 0, autosizeMinMaxSize[1]);
        // Autosizing needs all three: ROM 16 or above, the ROM-level autosize switch, and
        // isUseDefaultTitleTextSize.
        if (VRomVersion.isAboveVersion16(context) && torviriaToolBar.isAutoSizeTextEnableByRom() && torviriaToolBar.isUseDefaultTitleTextSize()) {
            ViewUtils.setAutoSizeTextSizes(titleView, autosizeMinMaxSize, 0);
            AppMethodBeat.o(42255);
            return;
        }
        AppMethodBeat.o(42255);
    }

    /**
     * Edit-mode title counterpart of setTitleTextSize, without the heading or subtitle split. ROM
     * 14 and below 14 both resolve the rom13_5 id. Autosizing needs ROM 16 and ROM support, but
     * not the default-size flag.
     */
    public static void setEditModeTitleTextSize(VToolbar torviriaToolBar, VFontLimitedTextView titleView) {
        AppMethodBeat.i(42186);
        Context context = torviriaToolBar.getContext();
        float mRomVersion = torviriaToolBar.getRomVersion();
        int[] autosizeMinMaxResId = new int[2];
        float[] autosizeMinMaxSize = new float[2];
        if (VRomVersion.isVosSystem()) {
            if (mRomVersion >= 7.0f) {
                autosizeMinMaxResId[0] = ToolbarDimens.torviria_vtoolbar_second_title_text_size_min_vos7_0;
                autosizeMinMaxResId[1] = ToolbarDimens.torviria_vtoolbar_second_title_text_size_max_vos7_0;
            } else {
                autosizeMinMaxResId[1] = ToolbarDimens.torviria_vtoolbar_second_title_text_size_vos5_0;
                autosizeMinMaxResId[0] = ToolbarDimens.torviria_vtoolbar_second_title_text_size_vos5_0;
            }
        } else if (torviriaToolBar.getResponsiveState().device == 2) {
            if (mRomVersion >= 16.0f) {
                autosizeMinMaxResId[0] = ToolbarDimens.torviria_vtoolbar_padtablet_second_title_text_size_min_rom16_0;
                autosizeMinMaxResId[1] = ToolbarDimens.torviria_vtoolbar_padtablet_second_title_text_size_max_rom16_0;
            } else if (mRomVersion >= 14.0f) {
                autosizeMinMaxResId[1] = ToolbarDimens.torviria_vtoolbar_padtablet_second_title_text_size_rom14_0;
                autosizeMinMaxResId[0] = ToolbarDimens.torviria_vtoolbar_padtablet_second_title_text_size_rom14_0;
            } else {
                autosizeMinMaxResId[1] = ToolbarDimens.torviria_vtoolbar_padtablet_second_title_text_size_rom13_5;
                autosizeMinMaxResId[0] = ToolbarDimens.torviria_vtoolbar_padtablet_second_title_text_size_rom13_5;
            }
        } else if (mRomVersion >= 16.0d) {
            autosizeMinMaxResId[0] = ToolbarDimens.torviria_vtoolbar_editmode_title_text_size_min_rom16_0;
            autosizeMinMaxResId[1] = ToolbarDimens.torviria_vtoolbar_editmode_title_text_size_max_rom16_0;
        } else if (mRomVersion >= 15.0d) {
            autosizeMinMaxResId[1] = ToolbarDimens.torviria_vtoolbar_editmode_title_text_size_rom15_0;
            autosizeMinMaxResId[0] = ToolbarDimens.torviria_vtoolbar_editmode_title_text_size_rom15_0;
        } else if (mRomVersion >= 14.0d) {
            autosizeMinMaxResId[1] = ToolbarDimens.torviria_vtoolbar_editmode_title_text_size_rom13_5;
            autosizeMinMaxResId[0] = ToolbarDimens.torviria_vtoolbar_editmode_title_text_size_rom13_5;
        } else {
            autosizeMinMaxResId[1] = ToolbarDimens.torviria_vtoolbar_editmode_title_text_size_rom13_5;
            autosizeMinMaxResId[0] = ToolbarDimens.torviria_vtoolbar_editmode_title_text_size_rom13_5;
        }
        autosizeMinMaxSize[0] = ResourceUtils.getDimensionPixelSize(context, autosizeMinMaxResId[0]);
        autosizeMinMaxSize[1] = ResourceUtils.getDimensionPixelSize(context, autosizeMinMaxResId[1]);
        ViewUtils.setTextSizeWithUnit(titleView, 0, autosizeMinMaxSize[1]);
        if (VRomVersion.isAboveVersion16(context) && torviriaToolBar.isAutoSizeTextEnableByRom()) {
            ViewUtils.setAutoSizeTextSizes(titleView, autosizeMinMaxSize, 0);
            AppMethodBeat.o(42186);
            return;
        }
        AppMethodBeat.o(42186);
    }

    /**
     * Overseas builds take the vos5_0 pair. Others pick the landscape or normal rom13_5 ids, then
     * a pad on ROM 16 or above overwrites both with the pad rom16_0 pair, so that override applies
     * even in landscape style.
     */
    public static void setSubtitleTextSize(VToolbar torviriaToolbar, VFontLimitedTextView view) {
        AppMethodBeat.i(42378);
        int[] autosizeMinMaxResId = new int[2];
        float[] autosizeMinMaxSize = new float[2];
        Context context = torviriaToolbar.getContext();
        float mRomVersion = torviriaToolbar.getRomVersion();
        if (VRomVersion.isOverseas()) {
            autosizeMinMaxResId[0] = ToolbarDimens.torviria_vtoolbar_subtitle_text_size_min_vos5_0;
            autosizeMinMaxResId[1] = ToolbarDimens.torviria_vtoolbar_subtitle_text_size_max_vos5_0;
        } else {
            if (torviriaToolbar.canUseLandStyle()) {
                autosizeMinMaxResId[1] = ToolbarDimens.torviria_vtoolbar_landstyle_second_subtitle_textSize_rom13_5;
                autosizeMinMaxResId[0] = ToolbarDimens.torviria_vtoolbar_landstyle_second_subtitle_textSize_rom13_5;
            } else {
                autosizeMinMaxResId[0] = ToolbarDimens.torviria_vtoolbar_subtitle_text_size_min_rom13_5;
                autosizeMinMaxResId[1] = ToolbarDimens.torviria_vtoolbar_subtitle_text_size_max_rom13_5;
            }
            if (torviriaToolbar.getResponsiveState().device == 2 && mRomVersion >= 16.0f) {
                autosizeMinMaxResId[0] = ToolbarDimens.torviria_vtoolbar_padtablet_subtitle_text_size_min_rom16_0;
                autosizeMinMaxResId[1] = ToolbarDimens.torviria_vtoolbar_padtablet_subtitle_text_size_max_rom16_0;
            }
        }
        autosizeMinMaxSize[0] = ResourceUtils.getDimensionPixelSize(context, autosizeMinMaxResId[0]);
        autosizeMinMaxSize[1] = ResourceUtils.getDimensionPixelSize(context, autosizeMinMaxResId[1]);
        ViewUtils.setTextSizeWithUnit(view, 0, autosizeMinMaxSize[1]);
        if (VRomVersion.isAboveVersion16(context) && torviriaToolbar.isAutoSizeTextEnableByRom()) {
            ViewUtils.setAutoSizeTextSizes(view, autosizeMinMaxSize, 0);
            AppMethodBeat.o(42378);
            return;
        }
        AppMethodBeat.o(42378);
    }

    /**
     * Returns {start, end} margins in pixels, each a base dimension plus
     * ResourceUtils.scaleInt(style). style is added as an extra length, not compared against style
     * codes. The end margin switches to its landscape id with canUseLandStyle; the start margin
     * has no landscape variant.
     */
    public static int[] getInternalToolbarMargins(VToolbar torviriaToolBar, int style) {
        int marginStartRes;
        AppMethodBeat.i(41978);
        Context context = torviriaToolBar.getContext();
        boolean isLandStyle = torviriaToolBar.canUseLandStyle();
        if (VRomVersion.isVosSystem()) {
            int[] result = new int[2];
            result[0] = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_internaltoolbar_marginstart_base_vos5_0) + ResourceUtils.scaleInt(style);
            result[1] = ResourceUtils.getDimensionPixelSize(context, isLandStyle ? ToolbarDimens.torviria_vtoolbar_internaltoolbar_marginend_base_landstyle_vos5_0 : ToolbarDimens.torviria_vtoolbar_internaltoolbar_marginend_base_vos5_0) + ResourceUtils.scaleInt(style);
            AppMethodBeat.o(41978);
            return result;
        }
        int[] result2 = new int[2];
        result2[0] = ResourceUtils.getDimensionPixelSize(context, ToolbarDimens.torviria_vtoolbar_internaltoolbar_marginstart_base_rom13_5) + ResourceUtils.scaleInt(style);
        if (isLandStyle) {
            marginStartRes = ToolbarDimens.torviria_vtoolbar_internaltoolbar_marginend_base_landstyle_rom13_5;
        } else {
            marginStartRes = ToolbarDimens.torviria_vtoolbar_internaltoolbar_marginend_base_rom13_5;
        }
        result2[1] = ResourceUtils.getDimensionPixelSize(context, marginStartRes) + ResourceUtils.scaleInt(style);
        AppMethodBeat.o(41978);
        return result2;
    }

    /**
     * Button text size: VOS 7 and ROM 16 have min/max ranges, and older versions use one size in
     * both slots. The max is set as the fixed size first, and autosizing needs ROM 16 and ROM
     * support.
     */
    @SuppressLint("RestrictedApi")
    public static void setButtonTextSize(TextView mButtonTextView, VToolbar torviriaToolBar) {
        AppMethodBeat.i(42113);
        float vRomVersion = torviriaToolBar.getRomVersion();
        Context context = torviriaToolBar.getContext();
        int[] autosizeMinMaxResId = new int[2];
        float[] autosizeMinMaxSize = new float[2];
        if (VRomVersion.isVosSystem()) {
            if (vRomVersion >= 7.0f) {
                autosizeMinMaxResId[0] = ToolbarDimens.torviria_vtoolbar_button_text_size_min_vos7;
                autosizeMinMaxResId[1] = ToolbarDimens.torviria_vtoolbar_button_text_size_max_vos7;
            } else {
                autosizeMinMaxResId[1] = ToolbarDimens.torviria_vtoolbar_button_text_size_vos6;
                autosizeMinMaxResId[0] = ToolbarDimens.torviria_vtoolbar_button_text_size_vos6;
            }
        } else if (vRomVersion >= 16.0f) {
            autosizeMinMaxResId[0] = ToolbarDimens.torviria_vtoolbar_button_text_size_min_rom16_0;
            autosizeMinMaxResId[1] = ToolbarDimens.torviria_vtoolbar_button_text_size_max_rom16_0;
        } else {
            autosizeMinMaxResId[1] = ToolbarDimens.torviria_vtoolbar_button_text_size_rom13_5;
            autosizeMinMaxResId[0] = ToolbarDimens.torviria_vtoolbar_button_text_size_rom13_5;
        }
        autosizeMinMaxSize[0] = ResourceUtils.getDimensionPixelSize(context, autosizeMinMaxResId[0]);
        autosizeMinMaxSize[1] = ResourceUtils.getDimensionPixelSize(context, autosizeMinMaxResId[1]);
        ViewUtils.setTextSizeWithUnit(mButtonTextView, 0, autosizeMinMaxSize[1]);
        if (VRomVersion.isAboveVersion16(context) && torviriaToolBar.isAutoSizeTextEnableByRom()) {
            ViewUtils.setAutoSizeTextSizes(mButtonTextView, autosizeMinMaxSize, 0);
            AppMethodBeat.o(42113);
            return;
        }
        AppMethodBeat.o(42113);
    }

    /**
     * True only when the heading level is 1, a subtitle is needed, the screen config is non-null
     * and not a pad, needMatchRom13 is false, and the ROM is below 16. Example: a phone on ROM 15
     * at heading level 1 with a subtitle returns true; the same phone on ROM 16 returns false.
     */
    public static boolean isSingleTitleLayout(VToolbar torviriaToolBar, boolean isNeedSubTitle, boolean needMatchRom13) {
        AppMethodBeat.i(42322);
        if (torviriaToolBar.getHeadingLevel() != 1) {
            AppMethodBeat.o(42322);
            return false;
        } else if (!isNeedSubTitle) {
            AppMethodBeat.o(42322);
            return false;
        } else {
            ScreenConfig mScreenConfig = torviriaToolBar.getResponsiveState();
            if (mScreenConfig != null && mScreenConfig.device != 2) {
                if (needMatchRom13) {
                    AppMethodBeat.o(42322);
                    return false;
                } else if (VRomVersion.isAboveVersion16(torviriaToolBar.getContext())) {
                    AppMethodBeat.o(42322);
                    return false;
                } else {
                    AppMethodBeat.o(42322);
                    return true;
                }
            }
            AppMethodBeat.o(42322);
            return false;
        }
    }

    /**
     * Returns true only when every check passes: a non-null screen config, heading level 2, no
     * upper menu, mDisableHideSubtitle set, a device type other than 2 or 8, not device 16 on
     * display id 1, not a freeform window, and an orientation value of 2 derived from the
     * rotation. The first failing check returns false.
     */
    public static boolean canShowSecondTitle(VToolbar torviriaToolBar, boolean mHasUpperMenu, boolean mDisableHideSubtitle) {
        AppMethodBeat.i(41580);
        ScreenConfig mScreenConfig = torviriaToolBar.getResponsiveState();
        if (mScreenConfig == null) {
            AppMethodBeat.o(41580);
            return false;
        } else if (torviriaToolBar.getHeadingLevel() != 2) {
            AppMethodBeat.o(41580);
            return false;
        } else if (mHasUpperMenu) {
            AppMethodBeat.o(41580);
            return false;
        } else if (!mDisableHideSubtitle) {
            AppMethodBeat.o(41580);
            return false;
        } else if (mScreenConfig.getDevice() == 2) {
            AppMethodBeat.o(41580);
            return false;
        } else if (mScreenConfig.getDevice() == 8) {
            AppMethodBeat.o(41580);
            return false;
        } else if (mScreenConfig.getDevice() == 16 && mScreenConfig.display.getDisplayId() == 1) {
            AppMethodBeat.o(41580);
            return false;
        } else if (ResponsiveUtil.isFreeformMode(mScreenConfig.window)) {
            AppMethodBeat.o(41580);
            return false;
        } else if (ResponsiveUtil.getOrientationByRotation(mScreenConfig.rotation) != 2) {
            AppMethodBeat.o(41580);
            return false;
        } else {
            AppMethodBeat.o(41580);
            return true;
        }
    }

    /**
     * Searches direct children only, on two levels: the first VToolbarInternal child of the
     * toolbar, then that child's first MenuItemLayout child. Returns null if either is missing;
     * deeper descendants are not searched.
     */
    public static MenuItemLayout findMenuContainer(VToolbar torviriaToolBar) {
        AppMethodBeat.i(41228);
        VToolbarInternal mWmTool = null;
        int c = 0;
        while (true) {
            if (c >= torviriaToolBar.getChildCount()) {
                break;
            }
            View v = torviriaToolBar.getChildAt(c);
            // Only the first VToolbarInternal child is used; later ones are never examined.
            if (v instanceof VToolbarInternal) {
                mWmTool = (VToolbarInternal) v;
                break;
            }
            c++;
        }
        if (mWmTool == null) {
            AppMethodBeat.o(41228);
            return null;
        }
        for (int i = 0; i < mWmTool.getChildCount(); i++) {
            if (mWmTool.getChildAt(i) instanceof MenuItemLayout) {
                MenuItemLayout itemContainer = (MenuItemLayout) mWmTool.getChildAt(i);
                AppMethodBeat.o(41228);
                return itemContainer;
            }
        }
        AppMethodBeat.o(41228);
        return null;
    }

    /**
     * Menu item views carry their ToolbarMenuItem as a keyed tag. A null view, a missing tag or a
     * tag of another type gives null.
     */
    public static ToolbarMenuItem getMenuItemData(View menuItemView) {
        AppMethodBeat.i(41234);
        if (menuItemView == null) {
            AppMethodBeat.o(41234);
            return null;
        }
        Object tag = menuItemView.getTag(TorviriaToolbarIds.torviria_vtoolbar_tagkey_vmenuItemview_itemdata_rom14_0);
        ToolbarMenuItem result = tag instanceof ToolbarMenuItem ? (ToolbarMenuItem) tag : null;
        AppMethodBeat.o(41234);
        return result;
    }

    /**
     * Collects item data in child order and skips children that carry no ToolbarMenuItem tag.
     */
    public static List<ToolbarMenuItem> getAllMenuItems(MenuItemLayout itemContainer) {
        AppMethodBeat.i(41243);
        List<ToolbarMenuItem> result = new ArrayList<>();
        for (int i = 0; i < itemContainer.getChildCount(); i++) {
            ToolbarMenuItem item = getMenuItemData(itemContainer.getChildAt(i));
            if (item != null) {
                result.add(item);
            }
        }
        AppMethodBeat.o(41243);
        return result;
    }

    /**
     * Looks the id up in the container that findMenuContainer returns. Gives null when there is no
     * container or no match.
     */
    public static ToolbarMenuItem findMenuItemData(VToolbar torviriaToolbar, int itemId) {
        AppMethodBeat.i(41186);
        MenuItemLayout menuContainer = findMenuContainer(torviriaToolbar);
        if (menuContainer == null) {
            AppMethodBeat.o(41186);
            return null;
        }
        ToolbarMenuItem result = findMenuItemInGroup(menuContainer, itemId);
        AppMethodBeat.o(41186);
        return result;
    }

    /**
     * Scans linearly in child order. With duplicate ids the first child wins, and null comes back
     * when nothing matches.
     */
    public static ToolbarMenuItem findMenuItemInGroup(MenuItemLayout itemContainer, int itemId) {
        ToolbarMenuItem result;
        AppMethodBeat.i(41200);
        int i = 0;
        while (true) {
            if (i >= itemContainer.getChildCount()) {
                result = null;
                break;
            }
            ToolbarMenuItem item = getMenuItemData(itemContainer.getChildAt(i));
            if (item != null && item.getItemId() == itemId) {
                result = item;
                break;
            }
            i++;
        }
        AppMethodBeat.o(41200);
        return result;
    }

    /**
     * Returns the items laid out before targetItem's view whose order is not greater than the
     * target's. If the target view is not a child, indexOfChild gives -1 and the list is empty.
     * Example: children with orders 1, 3, 2 before a target of order 2 yield the items with orders
     * 1 and 2.
     */
    public static List<ToolbarMenuItem> getPrecedingMenuItems(MenuItemLayout itemContainer, ToolbarMenuItem targetItem) {
        AppMethodBeat.i(41211);
        List<ToolbarMenuItem> result = new ArrayList<>();
        int targetIndex = itemContainer.indexOfChild(targetItem.getItemView());
        for (int i = 0; i < targetIndex; i++) {
            ToolbarMenuItem item = getMenuItemData(itemContainer.getChildAt(i));
            // Items with a higher order that are laid out before the target are skipped; equal
            // orders are kept.
            if (item != null && item.getOrder() <= targetItem.getOrder()) {
                result.add(item);
            }
        }
        AppMethodBeat.o(41211);
        return result;
    }

    /**
     * Returns getActiveView() of the first item with the id, or null when no item has it.
     */
    public static View getMenuItemViewInGroup(MenuItemLayout itemContainer, int itemId) {
        AppMethodBeat.i(41183);
        ToolbarMenuItem menuItem = findMenuItemInGroup(itemContainer, itemId);
        if (menuItem == null) {
            AppMethodBeat.o(41183);
            return null;
        }
        View itemView = menuItem.getActiveView();
        AppMethodBeat.o(41183);
        return itemView;
    }

    /**
     * Same lookup through the toolbar's own menu container; null when there is no container or no
     * matching item.
     */
    public static View getMenuItemView(VToolbar torviriaToolbar, int itemId) {
        AppMethodBeat.i(41180);
        ToolbarMenuItem menuItem = findMenuItemData(torviriaToolbar, itemId);
        if (menuItem == null) {
            AppMethodBeat.o(41180);
            return null;
        }
        View itemView = menuItem.getActiveView();
        AppMethodBeat.o(41180);
        return itemView;
    }

    /**
     * Replaces the view's accessibility delegate with one that reports the node as neither
     * clickable nor long-clickable and removes both click actions. Any previous delegate is
     * discarded, and null views are ignored.
     */
    public static void disableAccessibilityClick(View itemView) {
        AppMethodBeat.i(41174);
        if (itemView == null) {
            AppMethodBeat.o(41174);
            return;
        }
        itemView.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                AppMethodBeat.i(40877);
                // super runs first so the default node info is filled in before the click flags
                // and actions are stripped from it.
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClickable(false);
                info.setLongClickable(false);
                info.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
                info.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_LONG_CLICK);
                AppMethodBeat.o(40877);
            }
        });
        AppMethodBeat.o(41174);
    }

    /**
     * Returns a color value, not a resource id. Global theming resolves the window title color
     * through the theme fallback. A null config reads normalColor. Large-screen layouts use
     * getDefaultMenuTextColor, and all others use normalColor.
     */
    public static int getTitleColorForLevel(Context context, float mRomVersion, boolean isApplyTheme, ScreenConfig config, int normalColor) {
        int color;
        AppMethodBeat.i(41110);
        if (isApplyTheme) {
            int colorResId = ThemeResolver.resolveThemeResId(context, "window_Title_Color_light", "color", "vivo");
            int color2 = ResourceUtils.getColor(context, ThemeResolver.resolveThemeColorFallback(context, colorResId, true, "title_btn_text_defualt_normal_light"));
            AppMethodBeat.o(41110);
            return color2;
        }
        if (config == null) {
            int colorG = ResourceUtils.getColor(context, normalColor);
            AppMethodBeat.o(41110);
            return colorG;
        }
        if (isLargeScreenLayout(mRomVersion, config)) {
            // isApplyTheme is always false here because the themed case returned above, so
            // getDefaultMenuTextColor takes its VThemeIconUtils path.
            color = getDefaultMenuTextColor(context, isApplyTheme);
        } else {
            color = ResourceUtils.getColor(context, normalColor);
        }
        AppMethodBeat.o(41110);
        return color;
    }

    /**
     * True for pads and for any device where FoldUtil.isDomesticBrand is true; otherwise true from
     * ROM 14. config must be non-null, because its device field is read first.
     */
    public static boolean isLargeScreenLayout(float mRomVersion, ScreenConfig config) {
        boolean isCanLargerMode;
        AppMethodBeat.i(41119);
        if (config.device == 2) {
            AppMethodBeat.o(41119);
            return true;
        } else if (FoldUtil.isDomesticBrand()) {
            AppMethodBeat.o(41119);
            return true;
        } else {
            if (mRomVersion >= 14.0) {
                isCanLargerMode = true;
            } else {
                isCanLargerMode = false;
            }
            AppMethodBeat.o(41119);
            return isCanLargerMode;
        }
    }

    /**
     * Returns padding in pixels as {start, end, edit start, edit end}. A grid margin comes from
     * the grid system's effective margins or, in the case tested below, the toolbar's grid land
     * edge. A title margin type known to getMarginByDimenType adds its scaled value to all four
     * entries. Otherwise a device- and version-based margin, plus a landscape or grid adjustment,
     * is added.
     */
    public static int[] getTitlePadding(VToolbar torviriaToolBar, float mRomVersion, ScreenConfig config, Context context) {
        int index2;
        AppMethodBeat.i(41961);
        int mTitleMarginDimenType = torviriaToolBar.getTitleMarginDimenType();
        int[] paddingRes = new int[2];
        int[] editPaddingRes = new int[2];
        boolean isLandStyle = torviriaToolBar.canUseLandStyle();
        int[] padding = new int[4];
        GridLayoutParams layoutParams = config.getGridSystem();
        int rawMargin = 0;
        if (layoutParams != null) {
            // The grid's effective margins are scaled with scaleInt. Without a grid system the
            // margin stays 0, which turns off the grid-based adjustments below.
            rawMargin = ResourceUtils.scaleInt(layoutParams.getEffectiveMargins());
        }
        int deviceType = config.device;
        int landEdge = 0;
        // The land edge is used only for device types 1 or 4 with any of the window bits 0xf0 set
        // and a grid layout of at least 4. Only a nonzero land edge replaces the grid margin.
        if ((deviceType == 1 || deviceType == 4) && (config.window & 0xf0) != 0 && layoutParams != null && layoutParams.getLayout() >= 4) {
            landEdge = torviriaToolBar.getGridLandEdge();
        }
        if (landEdge != 0) {
            rawMargin = landEdge;
        }
        int gridMargin = rawMargin;
        if (VRomVersion.isVosSystem()) {
            if (VRomVersion.isVosAbove6(context)) {
                paddingRes[0] = ToolbarDimens.torviria_vtoolbar_padding_start_vos6_0;
                paddingRes[1] = ToolbarDimens.torviria_vtoolbar_padding_end_vos6_0;
            } else {
                paddingRes[0] = ToolbarDimens.torviria_vtoolbar_padding_start_vos5_0;
                paddingRes[1] = ToolbarDimens.torviria_vtoolbar_padding_end_vos5_0;
            }
            if (VRomVersion.isVosAbove6(context)) {
                editPaddingRes[0] = ToolbarDimens.torviria_vtoolbar_editmode_padding_startend_vos6_0;
                editPaddingRes[1] = ToolbarDimens.torviria_vtoolbar_editmode_padding_startend_vos6_0;
            } else {
                editPaddingRes[0] = ToolbarDimens.torviria_vtoolbar_edit_padding_startend_vos5_0;
                editPaddingRes[1] = ToolbarDimens.torviria_vtoolbar_edit_padding_startend_vos5_0;
            }
            // Integer.MIN_VALUE from getMarginByDimenType means the type is not in its table. Any
            // other value, even 0, takes this early return.
            int t = getMarginByDimenType(mTitleMarginDimenType);
            if (t != Integer.MIN_VALUE) {
                padding[0] = ResourceUtils.getDimensionPixelSize(context, paddingRes[0]);
                padding[1] = ResourceUtils.getDimensionPixelSize(context, paddingRes[1]);
                padding[2] = ResourceUtils.getDimensionPixelSize(context, editPaddingRes[0]);
                padding[3] = ResourceUtils.getDimensionPixelSize(context, editPaddingRes[1]);
                // The same scaled custom margin is added to all four entries.
                int margin = ResourceUtils.scaleInt(t);
                padding[0] = padding[0] + margin;
                padding[1] = padding[1] + margin;
                padding[2] = margin + padding[2];
                padding[3] = margin + padding[3];
                AppMethodBeat.o(41961);
                return padding;
            }
            // Default VOS adjustment: scaleFloat of 3 in landscape style, 0 otherwise. On ROM 16
            // with a nonzero grid margin on a non-pad device it becomes gridMargin minus
            // scaleInt(26) instead, which can be negative.
            index2 = ResourceUtils.scaleFloat(context, isLandStyle ? 3.0f : 0.0f);
            if (VRomVersion.isAboveVersion16(torviriaToolBar.getContext()) && gridMargin != 0 && config.device != 2) {
                index2 = gridMargin - ResourceUtils.scaleInt(26);
            }
            padding[0] = ResourceUtils.getDimensionPixelSize(context, paddingRes[0]) + index2;
            padding[1] = ResourceUtils.getDimensionPixelSize(context, paddingRes[1]) + index2;
            padding[2] = ResourceUtils.getDimensionPixelSize(context, editPaddingRes[0]) + index2;
            padding[3] = index2 + ResourceUtils.getDimensionPixelSize(context, editPaddingRes[1]);
            AppMethodBeat.o(41961);
            return padding;
        }
        paddingRes[0] = ToolbarDimens.torviria_vtoolbar_padding_start_rom13_5;
        paddingRes[1] = ToolbarDimens.torviria_vtoolbar_padding_end_rom13_5;
        padding[0] = ResourceUtils.getDimensionPixelSize(context, paddingRes[0]);
        padding[1] = ResourceUtils.getDimensionPixelSize(context, paddingRes[1]);
        // On non-VOS systems the edit-mode padding starts as a copy of start and end.
        padding[2] = padding[0];
        padding[3] = padding[1];
        int t2 = getMarginByDimenType(mTitleMarginDimenType);
        if (t2 != Integer.MIN_VALUE) {
            int margin2 = ResourceUtils.scaleInt(t2);
            padding[0] = padding[0] + margin2;
            padding[1] = padding[1] + margin2;
            padding[2] = margin2 + padding[2];
            padding[3] = margin2 + padding[3];
            AppMethodBeat.o(41961);
            return padding;
        }
        int index3;
        // The base margin comes from the margin table: type 53 for pads, 51 for an opened flip, 50
        // from ROM 11, 48 from ROM 3, 50 from 2.6 and 48 below. Non-VOS values apply here, so 53
        // gives 6 and 48 gives -8 before scaling.
        if (config.device == 2) {
            index3 = ResourceUtils.scaleInt(getMarginByDimenType(53));
        } else if (FoldUtil.isFlipOpened(context)) {
            index3 = ResourceUtils.scaleInt(getMarginByDimenType(51));
        } else if (mRomVersion >= 11.0f) {
            index3 = ResourceUtils.scaleInt(getMarginByDimenType(50));
        } else if (mRomVersion >= 3.0d) {
            index3 = ResourceUtils.scaleInt(getMarginByDimenType(48));
        } else if (((double) mRomVersion) >= 2.6d) {
            index3 = ResourceUtils.scaleInt(getMarginByDimenType(50));
        } else {
            index3 = ResourceUtils.scaleInt(getMarginByDimenType(48));
        }
        // Landscape style adds scaleInt(3). On ROM 16 with a nonzero grid margin on a non-pad
        // device the adjustment becomes gridMargin minus scaleInt(24) instead. Example: a ROM 16
        // phone with grid margin 40, scaleInt(24) returning 24 and index3 0 adds 16 to all four
        // entries.
        int additionalMargin = torviriaToolBar.canUseLandStyle() ? ResourceUtils.scaleInt(3) : 0;
        if (VRomVersion.isAboveVersion16(torviriaToolBar.getContext()) && gridMargin != 0 && config.device != 2) {
            additionalMargin = gridMargin - ResourceUtils.scaleInt(24);
        }
        int index22 = index3 + additionalMargin;
        padding[0] = padding[0] + index22;
        padding[1] = padding[1] + index22;
        padding[2] = padding[2] + index22;
        padding[3] = padding[3] + index22;
        AppMethodBeat.o(41961);
        return padding;
    }

    /**
     * Maps title margin types 48 to 61 to unscaled margins, with each VOS value 2 lower than the
     * other value (48 gives -10 or -8, 61 gives 202 or 204). Any other type returns
     * Integer.MIN_VALUE, which getTitlePadding treats as no custom margin. A new type therefore
     * has to be added here to take effect.
     */
    public static int getMarginByDimenType(int type) {
        int result;
        AppMethodBeat.i(41991);
        if (type == 48) {
            result = VRomVersion.isVosSystem() ? -10 : -8;
            AppMethodBeat.o(41991);
            return result;
        } else if (type == 49) {
            result = VRomVersion.isVosSystem() ? -6 : -4;
            AppMethodBeat.o(41991);
            return result;
        } else if (type == 50) {
            result = VRomVersion.isVosSystem() ? -2 : 0;
            AppMethodBeat.o(41991);
            return result;
        } else if (type == 51) {
            result = VRomVersion.isVosSystem() ? 0 : 2;
            AppMethodBeat.o(41991);
            return result;
        } else if (type == 52) {
            result = VRomVersion.isVosSystem() ? 2 : 4;
            AppMethodBeat.o(41991);
            return result;
        } else if (type == 53) {
            result = VRomVersion.isVosSystem() ? 4 : 6;
            AppMethodBeat.o(41991);
            return result;
        } else if (type == 54) {
            result = VRomVersion.isVosSystem() ? 6 : 8;
            AppMethodBeat.o(41991);
            return result;
        } else if (type == 55) {
            result = VRomVersion.isVosSystem() ? 12 : 14;
            AppMethodBeat.o(41991);
            return result;
        } else if (type == 56) {
            result = VRomVersion.isVosSystem() ? 14 : 16;
            AppMethodBeat.o(41991);
            return result;
        } else if (type == 57) {
            result = VRomVersion.isVosSystem() ? 17 : 19;
            AppMethodBeat.o(41991);
            return result;
        } else if (type == 58) {
            result = VRomVersion.isVosSystem() ? 20 : 22;
            AppMethodBeat.o(41991);
            return result;
        } else if (type == 59) {
            result = VRomVersion.isVosSystem() ? 74 : 76;
            AppMethodBeat.o(41991);
            return result;
        } else if (type == 60) {
            result = VRomVersion.isVosSystem() ? 100 : 102;
            AppMethodBeat.o(41991);
            return result;
        } else if (type == 61) {
            result = VRomVersion.isVosSystem() ? 202 : 204;
            AppMethodBeat.o(41991);
            return result;
        } else {
            AppMethodBeat.o(41991);
            return Integer.MIN_VALUE;
        }
    }
}
