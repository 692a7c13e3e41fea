/*
 * Supplies the translate panel's colors and drawable resource ids by reading the skin state fresh
 * on every call. Dark mode and black skin come from the settings of
 * ModuleManager2.get(PluginUiContract.class), and the colour skin comes from its getColourSkin.
 * Many colors check dark mode first, then black or colour skin, and otherwise derive from
 * ColorResolver2's key color, sometimes faded with AlphaColorHelper. Most then pass through
 * GraphicsLibrary.changeToNightMode when SettingsManager2 reports night mode. Nothing is cached,
 * so a skin switch shows up on the next call without any invalidation. The drawable getters check
 * the colour skin before the black skin.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.util.GraphicsLibrary;

/**
 * Provides the colors and drawable resources of the translate panel.
 *
 * <p>Values depend on the current skin (dark, black or colour skin) and,
 * for most colors, on night mode.
 *
 * @see TranslateColors.ColorProviderCallback
 */
public final class TranslateColorScheme implements TranslateColors.ColorProviderCallback {
    /**
     * Dark mode takes precedence over any skin. Black or colour skin keeps the initial constant,
     * and the plain skin uses the raw key color; no night-mode conversion is applied here.
     */
    @Override
    public int getToolbarBackgroundColor() {
        AppMethodBeat.i(42288);
        int g = -657931;

        if (ModuleManager2.get(PluginUiContract.class).getSettings().isDarkMode()) {
            g = -16777216;
        } else if (ModuleManager2.get(PluginUiContract.class).getSettings().isBlackSkin() || ModuleManager2.get(PluginUiContract.class).getColourSkin().isEnabled()) {
            g = -657931;
        } else {
            g = ColorResolver2.getKeyColor();
        }

        AppMethodBeat.o(42288);
        return g;
    }

    /**
     * Follows the same branch order as the toolbar, but dark mode has its own constant.
     */
    @Override
    public int getBottomBarColor() {
        AppMethodBeat.i(42308);
        int g = -657931;

        if (ModuleManager2.get(PluginUiContract.class).getSettings().isDarkMode()) {
            g = -12497306;
        } else if (ModuleManager2.get(PluginUiContract.class).getSettings().isBlackSkin() || ModuleManager2.get(PluginUiContract.class).getColourSkin().isEnabled()) {
            g = -657931;
        } else {
            g = ColorResolver2.getKeyColor();
        }

        // The night conversion runs after the skin choice, so it also alters the dark-mode value;
        // for a plain skin at night the key color itself is converted.
        if (SettingsManager2.getInstance().isNightMode()) {
            g = GraphicsLibrary.changeToNightMode(g);
        }
        AppMethodBeat.o(42308);
        return g;
    }

    /**
     * The condition is inverted relative to its neighbours: dark mode and the plain skin both
     * return the initial constant, and only black or colour skin gets the second one.
     */
    @Override
    public int getDividerColor() {
        AppMethodBeat.i(42328);
        int g = -1;
        if (ModuleManager2.get(PluginUiContract.class).getSettings().isDarkMode()) {
            g = -1;
        } else if (!ModuleManager2.get(PluginUiContract.class).getSettings().isBlackSkin() && !ModuleManager2.get(PluginUiContract.class).getColourSkin().isEnabled()) {
            g = -1;
        } else {
            g = -3881272;
        }

        if (SettingsManager2.getInstance().isNightMode()) {
            g = GraphicsLibrary.changeToNightMode(g);
        }
        AppMethodBeat.o(42328);
        return g;
    }

    /**
     * For the plain skin the key color is faded with withAlpha(0.5F, ...). The result is returned
     * without night conversion, which matches getOverlayColor.
     */
    @Override
    public int getBorderColor() {
        AppMethodBeat.i(42279);
        int g = -2130706433;

        if (ModuleManager2.get(PluginUiContract.class).getSettings().isDarkMode()) {
            g = -4011565;
        } else if (ModuleManager2.get(PluginUiContract.class).getSettings().isBlackSkin() || ModuleManager2.get(PluginUiContract.class).getColourSkin().isEnabled()) {
            g = -2130706433;
        } else {
            g = AlphaColorHelper.INSTANCE.withAlpha(0.5F, ColorResolver2.getKeyColor());
        }

        AppMethodBeat.o(42279);
        return g;
    }

    /**
     * Same branches and constants as getBorderColor, except that the plain skin uses the key color
     * with no alpha change.
     */
    @Override
    public int getRippleColor() {
        AppMethodBeat.i(42273);
        int g = -2130706433;

        if (ModuleManager2.get(PluginUiContract.class).getSettings().isDarkMode()) {
            g = -4011565;
        } else if (ModuleManager2.get(PluginUiContract.class).getSettings().isBlackSkin() || ModuleManager2.get(PluginUiContract.class).getColourSkin().isEnabled()) {
            g = -2130706433;
        } else {
            g = ColorResolver2.getKeyColor();
        }

        AppMethodBeat.o(42273);
        return g;
    }

    /**
     * The plain skin fades the key color by a factor of 0.1F; getHintColor uses 0.3F for the same
     * branch, so the hint reads stronger than this background.
     */
    @Override
    public int getInputBackgroundColor() {
        AppMethodBeat.i(42266);
        int g = -12961222;

        if (ModuleManager2.get(PluginUiContract.class).getSettings().isDarkMode()) {
            g = -5259296;
        } else if (ModuleManager2.get(PluginUiContract.class).getSettings().isBlackSkin() || ModuleManager2.get(PluginUiContract.class).getColourSkin().isEnabled()) {
            g = -12961222;
        } else {
            g = AlphaColorHelper.INSTANCE.withAlpha(0.1F,
                    ColorResolver2.getKeyColor());
        }

        if (SettingsManager2.getInstance().isNightMode()) {
            g = GraphicsLibrary.changeToNightMode(g);
        }
        AppMethodBeat.o(42266);
        return g;
    }

    @Override
    public int getHintColor() {
        AppMethodBeat.i(42254);
        int g = -12961222;

        if (ModuleManager2.get(PluginUiContract.class).getSettings().isDarkMode()) {
            g = -5259296;
        } else if (ModuleManager2.get(PluginUiContract.class).getSettings().isBlackSkin() || ModuleManager2.get(PluginUiContract.class).getColourSkin().isEnabled()) {
            g = -12961222;
        } else {
            g = AlphaColorHelper.INSTANCE.withAlpha(0.3F, ColorResolver2.getKeyColor());
        }

        if (SettingsManager2.getInstance().isNightMode()) {
            g = GraphicsLibrary.changeToNightMode(g);
        }
        AppMethodBeat.o(42254);
        return g;
    }

    /**
     * Dark mode gives a different constant than getShadowColor would suggest; the plain skin
     * branch uses an alpha factor of 0.1F.
     */
    @Override
    public int getDisabledTextColor() {
        AppMethodBeat.i(42244);
        int g = -12763843;

        if (ModuleManager2.get(PluginUiContract.class).getSettings().isDarkMode()) {
            g = -1;
        } else if (ModuleManager2.get(PluginUiContract.class).getSettings().isBlackSkin() || ModuleManager2.get(PluginUiContract.class).getColourSkin().isEnabled()) {
            g = -12763843;
        } else {
            g = AlphaColorHelper.INSTANCE.withAlpha(0.1F, ColorResolver2.getKeyColor());
        }

        if (SettingsManager2.getInstance().isNightMode()) {
            g = GraphicsLibrary.changeToNightMode(g);
        }
        AppMethodBeat.o(42244);
        return g;
    }

    /**
     * Same constants as getDisabledTextColor; only the plain skin's alpha factor differs, 0.15F
     * instead of 0.1F.
     */
    @Override
    public int getShadowColor() {
        AppMethodBeat.i(42232);
        int g = -12763843;

        if (ModuleManager2.get(PluginUiContract.class).getSettings().isDarkMode()) {
            g = -1;
        } else if (ModuleManager2.get(PluginUiContract.class).getSettings().isBlackSkin() || ModuleManager2.get(PluginUiContract.class).getColourSkin().isEnabled()) {
            g = -12763843;
        } else {
            g = AlphaColorHelper.INSTANCE.withAlpha(0.15F, ColorResolver2.getKeyColor());
        }

        if (SettingsManager2.getInstance().isNightMode()) {
            g = GraphicsLibrary.changeToNightMode(g);
        }
        AppMethodBeat.o(42232);
        return g;
    }

    /**
     * Matches getBorderColor branch for branch, including the 0.5F alpha for the plain skin and
     * the absence of night conversion.
     */
    @Override
    public int getOverlayColor() {
        AppMethodBeat.i(42295);
        int g = -2130706433;

        if (ModuleManager2.get(PluginUiContract.class).getSettings().isDarkMode()) {
            g = -4011565;
        } else if (ModuleManager2.get(PluginUiContract.class).getSettings().isBlackSkin() || ModuleManager2.get(PluginUiContract.class).getColourSkin().isEnabled()) {
            g = -2130706433;
        } else {
            g = AlphaColorHelper.INSTANCE.withAlpha(0.5F, ColorResolver2.getKeyColor());
        }

        AppMethodBeat.o(42295);
        return g;
    }

    /**
     * Both branches assign the same constant, so the result depends only on night mode.
     */
    @Override
    public int getWhiteColor() {
        AppMethodBeat.i(42380);
        int g = -1;
        if (!ModuleManager2.get(PluginUiContract.class).getSettings().isBlackSkin() && ModuleManager2.get(PluginUiContract.class).getColourSkin().isEnabled()) {
            g = -1;
        } else {
            g = -1;
        }

        if (SettingsManager2.getInstance().isNightMode()) {
            g = GraphicsLibrary.changeToNightMode(g);
        }
        AppMethodBeat.o(42380);
        return g;
    }

    /**
     * Black skin is tested before colour skin, so black skin's constant wins when both are set.
     * Dark mode plays no part in picking the value.
     */
    @Override
    public int getTextPrimaryColor() {
        AppMethodBeat.i(42414);
        int g = -2893342;
        if (ModuleManager2.get(PluginUiContract.class).getSettings().isBlackSkin()) {
            g = -11382190;
        } else if (ModuleManager2.get(PluginUiContract.class).getColourSkin().isEnabled()) {
            g = -10920345;
        } else {
            ModuleManager2.get(PluginUiContract.class).getSettings().isDarkMode();
            g = -2893342;
        }

        if (SettingsManager2.getInstance().isNightMode()) {
            g = GraphicsLibrary.changeToNightMode(g);
        }
        AppMethodBeat.o(42414);
        return g;
    }

    /**
     * Uses the same precedence as getTextPrimaryColor: black skin, then colour skin, then the
     * default constant, followed by night conversion.
     */
    @Override
    public int getTextSecondaryColor() {
        AppMethodBeat.i(42401);

        int g = -4602924;
        if (ModuleManager2.get(PluginUiContract.class).getSettings().isBlackSkin()) {
            g = -11969924;
        } else if (ModuleManager2.get(PluginUiContract.class).getColourSkin().isEnabled()) {
            g = -5140661;
        } else {
            ModuleManager2.get(PluginUiContract.class).getSettings().isDarkMode();
            g = -4602924;
        }

        if (SettingsManager2.getInstance().isNightMode()) {
            g = GraphicsLibrary.changeToNightMode(g);
        }
        AppMethodBeat.o(42401);
        return g;
    }

    /**
     * Four-way choice in which dark mode comes first, then black skin, then colour skin, and
     * otherwise the key color, before night conversion.
     */
    @Override
    public int getSecondaryIconColor() {
        AppMethodBeat.i(42347);
        int g = -1;

        if (ModuleManager2.get(PluginUiContract.class).getSettings().isDarkMode()) {
            g = -3617061;
        } else if (ModuleManager2.get(PluginUiContract.class).getSettings().isBlackSkin()) {
            g = -11382190;
        } else if (ModuleManager2.get(PluginUiContract.class).getColourSkin().isEnabled()) {
            g = -11187402;
        } else {
            g = ColorResolver2.getKeyColor();
        }

        if (SettingsManager2.getInstance().isNightMode()) {
            g = GraphicsLibrary.changeToNightMode(g);
        }
        AppMethodBeat.o(42347);
        return g;
    }

    /**
     * Same precedence as getSecondaryIconColor, with its own constants for dark mode, black skin
     * and colour skin.
     */
    @Override
    public int getTitleColor() {
        AppMethodBeat.i(42338);
        int g = -1;
        if (ModuleManager2.get(PluginUiContract.class).getSettings().isDarkMode()) {
            g = -12497306;
        } else if (ModuleManager2.get(PluginUiContract.class).getSettings().isBlackSkin()) {
            g = -9670278;
        } else if (ModuleManager2.get(PluginUiContract.class).getColourSkin().isEnabled()) {
            g = -15019;
        } else {
            g = ColorResolver2.getKeyColor();
        }

        if (SettingsManager2.getInstance().isNightMode()) {
            g = GraphicsLibrary.changeToNightMode(g);
        }
        AppMethodBeat.o(42338);
        return g;
    }

    @Override
    public int getAccentColor() {
        AppMethodBeat.i(42374);
        // The colour skin's own color is read without checking isEnabled.
        int keyColor = ModuleManager2.get(PluginUiContract.class).getColourSkin().getSkinColor();
        // Any nonzero skin color is returned as is, skipping dark mode, the black skin and night
        // conversion; only 0 falls back to the fixed constant.
        if (keyColor != 0) {
            AppMethodBeat.o(42374);
            return keyColor;
        }

        int g = -16745729;
        AppMethodBeat.o(42374);
        return g;
    }

    /**
     * Dark mode is not consulted. Black skin wins over colour skin, and the plain skin gets a
     * fixed constant rather than the key color.
     */
    @Override
    public int getIconColor() {
        AppMethodBeat.i(42366);
        int g = -1;

        if (ModuleManager2.get(PluginUiContract.class).getSettings().isBlackSkin()) {
            g = -11969924;
        } else if (ModuleManager2.get(PluginUiContract.class).getColourSkin().isEnabled()) {
            g = -15019;
        } else {
            g = -10060373;
        }

        if (SettingsManager2.getInstance().isNightMode()) {
            g = GraphicsLibrary.changeToNightMode(g);
        }
        AppMethodBeat.o(42366);
        return g;
    }

    /**
     * The second constant is chosen only when dark mode is off, black skin is off and colour skin
     * is on; every other combination keeps the initial value.
     */
    @Override
    public int getSubtitleColor() {
        AppMethodBeat.i(42323);
        int g = -1;
        if (ModuleManager2.get(PluginUiContract.class).getSettings().isDarkMode()) {
            g = -1;
        } else if (!ModuleManager2.get(PluginUiContract.class).getSettings().isBlackSkin() && ModuleManager2.get(PluginUiContract.class).getColourSkin().isEnabled()) {
            g = -11187402;
        } else {
            g = -1;
        }

        if (SettingsManager2.getInstance().isNightMode()) {
            g = GraphicsLibrary.changeToNightMode(g);
        }
        AppMethodBeat.o(42323);
        return g;
    }

    /**
     * Like getSubtitleColor, but without the dark-mode check, so dark mode alone does not force
     * the initial value.
     */
    @Override
    public int getHighlightColor() {
        AppMethodBeat.i(42391);
        int g = -1;
        if (!ModuleManager2.get(PluginUiContract.class).getSettings().isBlackSkin() && ModuleManager2.get(PluginUiContract.class).getColourSkin().isEnabled()) {
            g = -11187402;
        } else {
            g = -1;
        }

        if (SettingsManager2.getInstance().isNightMode()) {
            g = GraphicsLibrary.changeToNightMode(g);
        }
        AppMethodBeat.o(42391);
        return g;
    }

    /**
     * Colour skin is tested first here, the reverse of the text colors, so it wins when black skin
     * is also set. Resource ids receive no night conversion, and the initial -1 is always
     * overwritten.
     */
    @Override
    public int getLeftIconRes() {
        AppMethodBeat.i(42218);
        int g = -1;
        if (ModuleManager2.get(PluginUiContract.class).getColourSkin().isEnabled()) {
            g = DrawableResources3.translate_left_icon_colour_t;
        } else if (ModuleManager2.get(PluginUiContract.class).getSettings().isBlackSkin()) {
            g = DrawableResources3.translate_left_icon_black_t;
        } else {
            g = DrawableResources3.translate_left_icon_t;
        }
        AppMethodBeat.o(42218);
        return g;
    }

    /**
     * Same colour, black, default precedence as getLeftIconRes, choosing among the auto-select
     * drawables.
     */
    @Override
    public int getAutoSelectRes() {
        AppMethodBeat.i(42198);
        int g = -1;
        if (ModuleManager2.get(PluginUiContract.class).getColourSkin().isEnabled()) {
            g = DrawableResources3.translate_select_auto_colour_t;
        } else if (ModuleManager2.get(PluginUiContract.class).getSettings().isBlackSkin()) {
            g = DrawableResources3.translate_select_auto_black_t;
        } else {
            g = DrawableResources3.translate_select_auto_t;
        }
        AppMethodBeat.o(42198);
        return g;
    }

    /**
     * Disabled counterpart of getAutoSelectRes, with the same precedence so both states come from
     * the same skin family.
     */
    @Override
    public int getAutoSelectDisabledRes() {
        AppMethodBeat.i(42210);
        int g = -1;
        if (ModuleManager2.get(PluginUiContract.class).getColourSkin().isEnabled()) {
            g = DrawableResources3.translate_select_auto_colour_disable_t;
        } else if (ModuleManager2.get(PluginUiContract.class).getSettings().isBlackSkin()) {
            g = DrawableResources3.translate_select_auto_black_disable_t;
        } else {
            g = DrawableResources3.translate_select_auto_disable_t;
        }
        AppMethodBeat.o(42210);
        return g;
    }

    /**
     * A single drawable serves every skin and mode, so this skips the tracing calls and the skin
     * lookups.
     */
    @Override
    public int getVoiceIconRes() {
        return DrawableResources3.icon_translate_voice_t;
    }
}
