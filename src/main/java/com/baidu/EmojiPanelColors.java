/*
 * Static helpers that pick emoji-panel colors from the current skin state. Most colors first check
 * whether the default skin is active and, if so, read a theme color resource through
 * getThemedColor; otherwise they derive the color from the skin's key or float colors.
 * getSubtypeBackColor builds on getIconColor and getPanelBackColor, and applyAlpha replaces a
 * color's alpha byte.
 */
package com.baidu;

import com.baidu.input_vivo.R;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class EmojiPanelColors {
    public static final int getThemedColor(int resId) {
        AppMethodBeat.i(82306);
        int color = SkinColors.adjustColor(SkinColors.getColor(resId));
        AppMethodBeat.o(82306);
        return color;
    }

    public static final int getPanelBackColor() {
        AppMethodBeat.i(82299);
        // This check runs before the skin checks, so an enabled session always yields 0, a fully
        // transparent color.
        if (SessionHolder.INSTANCE.isEnabled()) {
            AppMethodBeat.o(82299);
            return 0;
        }
        if (SettingsManager2.getInstance().isDefaultSkin()) {
            int color = getThemedColor(R.color.default_skin_emoji_panel_back_normal);
            AppMethodBeat.o(82299);
            return color;
        } else if (TranslateManager.getInstance().isEnabled()) {
            int color = SkinColors.getColor(R.color.color_ff292929);
            AppMethodBeat.o(82299);
            return color;
        } else {
            int color = ColorResolver2.getLazyFloatColor();
            AppMethodBeat.o(82299);
            return color;
        }
    }

    public static final int getSubtypeBackColor() {
        AppMethodBeat.i(82262);
        if (SettingsManager2.getInstance().isDefaultSkin()) {
            int color = getThemedColor(R.color.default_skin_emoji_subtype_back_normal);
            AppMethodBeat.o(82262);
            return color;
        } else {
            // Keeps the icon color's RGB, sets its alpha to 0x33 (about 20%), and composites it
            // over the panel background, which gives a faint tint of the icon color on that
            // background.
            int color = androidx.core.graphics.ColorUtils.compositeColors(((getIconColor() & 0xFFFFFF) | (0x33 << 24)), getPanelBackColor());
            AppMethodBeat.o(82262);
            return color;
        }
    }

    public static final int getIconColor() {
        AppMethodBeat.i(82282);
        int color;
        if (SettingsManager2.getInstance().isDefaultSkin()) {
            color = getThemedColor(R.color.default_skin_emoji_panel_icon_normal);
        } else {
            // The mask ANDs the alpha byte with 0xCC and keeps the RGB, so an opaque key color
            // 0xFF336699 becomes 0xCC336699, about 80% opaque.
            color = ColorResolver2.getKeyColor() & (0xcc << 24 | 0xffffff);
        }
        AppMethodBeat.o(82282);
        return color;
    }

    public static final int getCandidateTextColor() {
        AppMethodBeat.i(82312);
        int color;
        if (SettingsManager2.getInstance().isDefaultSkin()) {
            color = getThemedColor(R.color.color_emoji_cand_text_normal);
        } else {
            color = ColorResolver2.getKeyColor();
        }
        AppMethodBeat.o(82312);
        return color;
    }

    public static final boolean isSkinActiveOnly() {
        AppMethodBeat.i(82268);
        boolean active = SettingsManager2.getInstance().isSkinActive() && !FeatureFlags3.isCacheEnabled();
        AppMethodBeat.o(82268);
        return active;
    }

    public static final boolean isSkinTranslateActive() {
        AppMethodBeat.i(82277);
        boolean active = TranslateManager.getInstance().isEnabled() && SettingsManager2.getInstance().isSkinActive();
        AppMethodBeat.o(82277);
        return active;
    }

    public static final int applyAlpha(float alpha, int color) {
        AppMethodBeat.i(82330);
        // Alpha is scaled to 0–255, clamped, and placed in the top byte over the color's RGB. For
        // example, alpha 0.5 gives (int)127.5 = 127 = 0x7F, so 0xFF123456 becomes 0x7F123456, and
        // alpha 2.0 clamps to 255.
        int result = (Math.min(255, Math.max(0, (int) (alpha * 255))) << 24) + (0xffffff & color);
        AppMethodBeat.o(82330);
        return result;
    }
}
