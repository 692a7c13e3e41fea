/*
 * Supplies colors and drawables for the emoji and symbol panels. Most color getters pick their
 * source by useDefaultColor. While it is true, the color comes from a resource id through
 * SkinColors.getColor. Otherwise it comes from one of the public static fields, which other code
 * must set first. Both paths end in SkinColors.adjustColor, so resource and custom colors get the
 * same adjustment. The subtype border getter and the three drawable getters ignore the flag.
 */
package com.baidu;

import android.graphics.drawable.Drawable;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

public class EmojiSkinColors {
    /**
     * Custom colors, read only while useDefaultColor is false. Each stays 0 until assigned.
     */
    public static int emojiCandBackPressedColor;
    public static int emojiCandTextNormalColor;
    public static int emojiCandTextPressedColor;
    public static int panelBackColor;
    public static int panelIconNormalColor;
    public static int panelIconPressedColor;
    public static int subtypeBackColor;
    public static int typeBackNormalColor;
    /**
     * Starts true, so the resource colors win until some code sets it false. The flag is read on
     * every getter call, not cached.
     */
    public static boolean useDefaultColor = true;

    public static int getCandTextNormalColor() {
        AppMethodBeat.i(118401);
        if (useDefaultColor) {
            int resolveSkinColor = resolveSkinColor(R.color.color_emoji_cand_text_normal);
            AppMethodBeat.o(118401);
            return resolveSkinColor;
        }
        int convertColor = convertColor(emojiCandTextNormalColor);
        AppMethodBeat.o(118401);
        return convertColor;
    }

    public static int getCandBackPressedColor() {
        AppMethodBeat.i(118397);
        if (useDefaultColor) {
            int resolveSkinColor = resolveSkinColor(R.color.color_emoji_cand_back_pressed);
            AppMethodBeat.o(118397);
            return resolveSkinColor;
        }
        int convertColor = convertColor(emojiCandBackPressedColor);
        AppMethodBeat.o(118397);
        return convertColor;
    }

    public static int getCandTextPressedColor() {
        AppMethodBeat.i(118398);
        if (useDefaultColor) {
            int resolveSkinColor = resolveSkinColor(R.color.color_emoji_cand_text_pressed);
            AppMethodBeat.o(118398);
            return resolveSkinColor;
        }
        int convertColor = convertColor(emojiCandTextPressedColor);
        AppMethodBeat.o(118398);
        return convertColor;
    }

    public static int getPanelBackColor() {
        AppMethodBeat.i(118402);
        if (useDefaultColor) {
            int resolveSkinColor = resolveSkinColor(R.color.default_skin_emoji_panel_back_normal);
            AppMethodBeat.o(118402);
            return resolveSkinColor;
        }
        int convertColor = convertColor(panelBackColor);
        AppMethodBeat.o(118402);
        return convertColor;
    }

    public static int getSubtypeBackColor() {
        AppMethodBeat.i(118409);
        if (useDefaultColor) {
            int resolveSkinColor = resolveSkinColor(R.color.default_skin_emoji_subtype_back_normal);
            AppMethodBeat.o(118409);
            return resolveSkinColor;
        }
        int convertColor = convertColor(subtypeBackColor);
        AppMethodBeat.o(118409);
        return convertColor;
    }

    public static Drawable getPanelBackground() {
        AppMethodBeat.i(118410);
        // The fill comes from SkinColors.getPanelBackgroundColor, not from getPanelBackColor, so
        // the custom panelBackColor never reaches this drawable. A new drawable is built on each
        // call.
        SkinColors.RoundRectDrawable roundRectDrawable = new SkinColors.RoundRectDrawable(SkinColors.getPanelBackgroundColor(), getSubtypeBorderColor(), 2, 4);
        AppMethodBeat.o(118410);
        return roundRectDrawable;
    }

    public static Drawable getSoftTabSelectedBg() {
        AppMethodBeat.i(118412);
        // Loaded from the application's resources on each call.
        Drawable drawable = AppConfig3.getApplication().getResources().getDrawable(DrawableResources2.emotion_soft_tab_selected_bg);
        AppMethodBeat.o(118412);
        return drawable;
    }

    public static int getSubtypeBorderColor() {
        AppMethodBeat.i(118418);
        // There is no custom field for the border, so this always resolves the resource.
        int resolveSkinColor = resolveSkinColor(R.color.default_skin_emoji_subtype_border);
        AppMethodBeat.o(118418);
        return resolveSkinColor;
    }

    public static Drawable getSubtypeBorderDrawable() {
        AppMethodBeat.i(118414);
        // Resolves the same color as getSubtypeBorderColor inline. Unlike getPanelBackground, it
        // uses the subtype fill and passes 1 instead of 2 as the first size argument.
        int borderColor = resolveSkinColor(R.color.default_skin_emoji_subtype_border);
        SkinColors.RoundRectDrawable roundRectDrawable = new SkinColors.RoundRectDrawable(SkinColors.getSubtypeBackgroundColor(), borderColor, 1, 4);
        AppMethodBeat.o(118414);
        return roundRectDrawable;
    }

    public static int getPanelIconNormalColor() {
        AppMethodBeat.i(118416);
        if (useDefaultColor) {
            int resolveSkinColor = resolveSkinColor(R.color.default_skin_emoji_panel_icon_normal);
            AppMethodBeat.o(118416);
            return resolveSkinColor;
        }
        int convertColor = convertColor(panelIconNormalColor);
        AppMethodBeat.o(118416);
        return convertColor;
    }

    public static int getPanelIconPressedColor() {
        AppMethodBeat.i(118415);
        if (useDefaultColor) {
            int resolveSkinColor = resolveSkinColor(R.color.default_skin_emoji_panel_icon_press);
            AppMethodBeat.o(118415);
            return resolveSkinColor;
        }
        int convertColor = convertColor(panelIconPressedColor);
        AppMethodBeat.o(118415);
        return convertColor;
    }

    public static int getSymItemBorderNormalColor() {
        AppMethodBeat.i(118420);
        if (useDefaultColor) {
            int resolveSkinColor = resolveSkinColor(R.color.default_skin_sym_item_border_normal);
            AppMethodBeat.o(118420);
            return resolveSkinColor;
        }
        // The custom path borrows panelIconNormalColor, since there is no field for symbol
        // borders.
        int convertColor = convertColor(panelIconNormalColor);
        AppMethodBeat.o(118420);
        return convertColor;
    }

    public static int getSymItemBorderPressedColor() {
        AppMethodBeat.i(118422);
        if (useDefaultColor) {
            int resolveSkinColor = resolveSkinColor(R.color.default_skin_sym_item_border_pressed);
            AppMethodBeat.o(118422);
            return resolveSkinColor;
        }
        // The pressed border is the icon color at half alpha (0.5f through SkinColors.withAlpha),
        // adjusted afterwards.
        int convertColor = convertColor(SkinColors.withAlpha(0.5f, panelIconNormalColor));
        AppMethodBeat.o(118422);
        return convertColor;
    }

    public static int getSymItemFillNormalColor() {
        AppMethodBeat.i(118421);
        if (useDefaultColor) {
            int resolveSkinColor = resolveSkinColor(R.color.default_skin_sym_item_fill_normal);
            AppMethodBeat.o(118421);
            return resolveSkinColor;
        }
        // Normal and pressed fill share panelBackColor on the custom path, so a press shows no
        // fill change unless the default resources are in use.
        int convertColor = convertColor(panelBackColor);
        AppMethodBeat.o(118421);
        return convertColor;
    }

    public static int getSymItemFillPressedColor() {
        AppMethodBeat.i(118425);
        if (useDefaultColor) {
            int resolveSkinColor = resolveSkinColor(R.color.default_skin_sym_item_fill_pressed);
            AppMethodBeat.o(118425);
            return resolveSkinColor;
        }
        int convertColor = convertColor(panelBackColor);
        AppMethodBeat.o(118425);
        return convertColor;
    }

    public static int getTypeBackNormalColor() {
        AppMethodBeat.i(118407);
        if (useDefaultColor) {
            int resolveSkinColor = resolveSkinColor(R.color.default_skin_type_back_normal);
            AppMethodBeat.o(118407);
            return resolveSkinColor;
        }
        int convertColor = convertColor(typeBackNormalColor);
        AppMethodBeat.o(118407);
        return convertColor;
    }

    public static int resolveSkinColor(int rid) {
        AppMethodBeat.i(118427);
        // Looks the resource color up and adjusts it. convertColor applies only the adjustment, to
        // a color value already in hand.
        int b = SkinColors.adjustColor(SkinColors.getColor(rid));
        AppMethodBeat.o(118427);
        return b;
    }

    public static int convertColor(int color) {
        AppMethodBeat.i(118428);
        int b = SkinColors.adjustColor(color);
        AppMethodBeat.o(118428);
        return b;
    }
}
