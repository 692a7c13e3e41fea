/*
 * Supplies the panel colors exposed through ColorProvider.Palette: item and page backgrounds, main
 * and secondary text, hint text and background, highlight and divider, plus a back icon. Each
 * getter reads isAppSupport, isActive and isColourStyle from the PluginUiContract module on every
 * call, so results follow the current settings and nothing is cached. The hint background instead
 * picks a color resource and resolves it through the application, and the back icon is a fixed
 * drawable id.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.util.GraphicsLibrary;

/**
 * Most colors follow the same order. Black style picks a fixed value. Night or colour style keeps
 * the default. Otherwise the color comes from ColorResolver2. Night mode conversion is applied
 * last to whichever was chosen.
 */
public final class ThemeColorProvider implements ColorProvider.Palette {
    @Override // com.baidu.ColorProvider.Palette
    public int getItemBackgroundColor() {
        AppMethodBeat.i(42538);
        boolean blackStyle = ModuleManager2.get(PluginUiContract.class).getSettings().isAppSupport();
        int i = -921103;
        if (blackStyle) {
            i = -12171706;
        } else if (!ModuleManager2.get(PluginUiContract.class).getSettings().isActive() && !ModuleManager2.get(PluginUiContract.class).getPaintConfigHolder().isColourStyle()) {
            i = ColorResolver2.getKeyColor();
        }
        // The night conversion runs after the branch, so it also changes the black-style value.
        if (SettingsManager2.getInstance().isNightMode()) {
            i = GraphicsLibrary.changeToNightMode(i);
        }
        AppMethodBeat.o(42538);
        return i;
    }

    @Override // com.baidu.ColorProvider.Palette
    public int getTextColor() {
        AppMethodBeat.i(42483);
        boolean blackStyle = ModuleManager2.get(PluginUiContract.class).getSettings().isAppSupport();
        int i = -12763843;
        if (blackStyle) {
            i = -1;
        } else if (!ModuleManager2.get(PluginUiContract.class).getSettings().isActive() && !ModuleManager2.get(PluginUiContract.class).getPaintConfigHolder().isColourStyle()) {
            // Theme text comes from the lazy float color, not the key color used by the background
            // getters.
            i = ColorResolver2.getLazyFloatColor();
        }
        if (SettingsManager2.getInstance().isNightMode()) {
            i = GraphicsLibrary.changeToNightMode(i);
        }
        AppMethodBeat.o(42483);
        return i;
    }

    @Override // com.baidu.ColorProvider.Palette
    public int getHighlightColor() {
        AppMethodBeat.i(42511);
        boolean blackStyle = ModuleManager2.get(PluginUiContract.class).getSettings().isAppSupport();
        int i = -11035400;
        // This getter departs from the usual order. Black style and active settings both keep the
        // default, while colour style picks its own fixed value instead of keeping the default.
        if (!blackStyle && !ModuleManager2.get(PluginUiContract.class).getSettings().isActive()) {
            i = ModuleManager2.get(PluginUiContract.class).getPaintConfigHolder().isColourStyle() ? -15019 : ColorResolver2.getCandidateBackColor();
        }
        // A custom highlight color, when set, takes precedence over the theme color.
        int d = ModuleManager2.get(PluginUiContract.class).getPaintConfigHolder().getCustomHighlightColor();
        // 0 means no custom color is set; any other value is returned as is, skipping the night
        // conversion below.
        if (d != 0) {
            AppMethodBeat.o(42511);
            return d;
        }
        if (SettingsManager2.getInstance().isNightMode()) {
            i = GraphicsLibrary.changeToNightMode(i);
        }
        AppMethodBeat.o(42511);
        return i;
    }

    @Override // com.baidu.ColorProvider.Palette
    public int getHintTextColor() {
        AppMethodBeat.i(42526);
        boolean blackStyle = ModuleManager2.get(PluginUiContract.class).getSettings().isAppSupport();
        int i = -5329234;
        // Black style keeps the default here, and the theme value is the key color at half alpha.
        if (!blackStyle && !ModuleManager2.get(PluginUiContract.class).getSettings().isActive() && !ModuleManager2.get(PluginUiContract.class).getPaintConfigHolder().isColourStyle()) {
            i = AlphaColorHelper.INSTANCE.withAlpha(0.5f, ColorResolver2.getKeyColor());
        }
        if (SettingsManager2.getInstance().isNightMode()) {
            i = GraphicsLibrary.changeToNightMode(i);
        }
        AppMethodBeat.o(42526);
        return i;
    }

    @Override // com.baidu.ColorProvider.Palette
    public int getBackgroundColor() {
        AppMethodBeat.i(42552);
        boolean blackStyle = ModuleManager2.get(PluginUiContract.class).getSettings().isAppSupport();
        int i = -921103;
        if (blackStyle) {
            // Black style gives this getter its own fixed value, which differs from the item
            // background's.
            i = -16777216;
        } else if (!ModuleManager2.get(PluginUiContract.class).getSettings().isActive() && !ModuleManager2.get(PluginUiContract.class).getPaintConfigHolder().isColourStyle()) {
            i = ColorResolver2.getKeyColor();
        }
        if (SettingsManager2.getInstance().isNightMode()) {
            i = GraphicsLibrary.changeToNightMode(i);
        }
        AppMethodBeat.o(42552);
        return i;
    }

    @Override // com.baidu.ColorProvider.Palette
    public int getSecondaryTextColor() {
        AppMethodBeat.i(42499);
        boolean blackStyle = ModuleManager2.get(PluginUiContract.class).getSettings().isAppSupport();
        int i = -7104871;
        // Black style keeps the default, as in getHintTextColor, and the theme value is the key
        // color at full alpha.
        if (!blackStyle && !ModuleManager2.get(PluginUiContract.class).getSettings().isActive() && !ModuleManager2.get(PluginUiContract.class).getPaintConfigHolder().isColourStyle()) {
            i = ColorResolver2.getKeyColor();
        }
        if (SettingsManager2.getInstance().isNightMode()) {
            i = GraphicsLibrary.changeToNightMode(i);
        }
        AppMethodBeat.o(42499);
        return i;
    }

    @Override // com.baidu.ColorProvider.Palette
    public int getHintBackgroundColor() {
        int i;
        AppMethodBeat.i(42573);
        // Colour style is checked before active settings, and no night conversion is applied.
        // Neither isAppSupport nor ColorResolver2 is consulted.
        if (ModuleManager2.get(PluginUiContract.class).getPaintConfigHolder().isColourStyle()) {
            i = PluginColorRes.sidbar_hint_bg_color_colour;
        } else if (ModuleManager2.get(PluginUiContract.class).getSettings().isActive()) {
            i = PluginColorRes.sidbar_hint_bg_color_night;
        } else {
            i = PluginColorRes.sidbar_hint_bg_color;
        }
        int color = AppConfig3.getApplication().getColor(i);
        AppMethodBeat.o(42573);
        return color;
    }

    @Override // com.baidu.ColorProvider.Palette
    public int getDividerColor() {
        AppMethodBeat.i(42563);
        boolean blackStyle = ModuleManager2.get(PluginUiContract.class).getSettings().isAppSupport();
        int i = -10790053;
        if (blackStyle) {
            i = -1643531;
        } else if (!ModuleManager2.get(PluginUiContract.class).getSettings().isActive() && !ModuleManager2.get(PluginUiContract.class).getPaintConfigHolder().isColourStyle()) {
            // The theme value is the half-alpha key color, as in getHintTextColor.
            i = AlphaColorHelper.INSTANCE.withAlpha(0.5f, ColorResolver2.getKeyColor());
        }
        if (SettingsManager2.getInstance().isNightMode()) {
            i = GraphicsLibrary.changeToNightMode(i);
        }
        AppMethodBeat.o(42563);
        return i;
    }

    @Override // com.baidu.ColorProvider.Palette
    public int getBackIconRes() {
        return DrawableResources3.traslate_language_select_back_icon;
    }
}
