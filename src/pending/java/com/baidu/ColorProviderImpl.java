/*
 * Supplies the colors of a color interface. Most getters read a color resource through
 * ColorResolver, using the application as context. The fill, primary and secondary colors are then
 * passed through NightModeUtils.adjust, while others come straight from ColorResolver2. Methods
 * that depend on state or mapping hand this object to Defaults, so Defaults can call back into the
 * getters here. getCommandHintColor, toNightModeColor, getSecondaryTextColor and getThemeColor
 * choose their result from night mode, dark mode and customization settings.
 */
package com.baidu;

import android.graphics.Color;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.customize.VivoCustomizerGlobal;
import com.baidu.util.GraphicsLibrary;

public final class ColorProviderImpl implements ColorProvider {

    @Override
    public int getFillBottomColor() {
        AppMethodBeat.i(2070);
        // Only these fill, primary and secondary colors go through NightModeUtils.adjust, and the
        // hint, summary, disabled and title colors do not.
        int color = NightModeUtils.adjust(ColorResolver.getColor(AppConfig3.getApplication(), ImeColors.mms_voice_fill_bottom));
        AppMethodBeat.o(2070);
        return color;
    }

    @Override
    public int getDefaultColor() {
        AppMethodBeat.i(2130);
        // Defaults receives this object, so its result can come from the getters here.
        int color = Defaults.getDefaultColor(this);
        AppMethodBeat.o(2130);
        return color;
    }

    @Override
    public int getSummaryColor() {
        AppMethodBeat.i(2110);
        int color = ColorResolver.getColor(AppConfig3.getApplication(), ImeColors.vivoalert_summary_color);
        AppMethodBeat.o(2110);
        return color;
    }

    @Override
    public int getBackgroundColor() {
        AppMethodBeat.i(2085);
        int color = ColorResolver2.getBackgroundColor();
        AppMethodBeat.o(2085);
        return color;
    }

    @Override
    public int getTextColor() {
        AppMethodBeat.i(2092);
        int color = ColorResolver2.getTextColor();
        AppMethodBeat.o(2092);
        return color;
    }

    @Override
    public int getAccentColor() {
        AppMethodBeat.i(2101);
        int color = ColorResolver2.getAccentColor();
        AppMethodBeat.o(2101);
        return color;
    }

    @Override
    public int getPrimaryStartColor() {
        AppMethodBeat.i(2040);
        int color = NightModeUtils.adjust(ColorResolver.getColor(AppConfig3.getApplication(), ImeColors.mms_voice_primary_start));
        AppMethodBeat.o(2040);
        return color;
    }

    @Override
    public int getSecondaryEndColor() {
        AppMethodBeat.i(2058);
        int color = NightModeUtils.adjust(ColorResolver.getColor(AppConfig3.getApplication(), ImeColors.mms_voice_secondary_end));
        AppMethodBeat.o(2058);
        return color;
    }

    @Override
    public int getSpaceHintEndColor() {
        AppMethodBeat.i(1979);
        int color = ColorResolver.getColor(AppConfig3.getApplication(), ImeColors.color_space_hint_end);
        AppMethodBeat.o(1979);
        return color;
    }

    @Override
    public int getSpaceHintStartColor() {
        AppMethodBeat.i(1975);
        int color = ColorResolver.getColor(AppConfig3.getApplication(), ImeColors.color_space_hint_start);
        AppMethodBeat.o(1975);
        return color;
    }

    @Override
    public int getThemeResColor() {
        AppMethodBeat.i(1960);
        int color = ColorResolver.getColor(AppConfig3.getApplication(), ThemeResources.getThemeColorRes());
        AppMethodBeat.o(1960);
        return color;
    }

    @Override
    public int getSecondaryStartColor() {
        AppMethodBeat.i(2051);
        int color = NightModeUtils.adjust(ColorResolver.getColor(AppConfig3.getApplication(), ImeColors.mms_voice_secondary_start));
        AppMethodBeat.o(2051);
        return color;
    }

    @Override
    public int getPrimaryEndColor() {
        AppMethodBeat.i(2046);
        int color = NightModeUtils.adjust(ColorResolver.getColor(AppConfig3.getApplication(), ImeColors.mms_voice_primary_end));
        AppMethodBeat.o(2046);
        return color;
    }

    @Override
    public int getForegroundColor() {
        AppMethodBeat.i(2087);
        int color = ColorResolver2.getForegroundColor();
        AppMethodBeat.o(2087);
        return color;
    }

    @Override
    public int getDisabledColor() {
        AppMethodBeat.i(2115);
        int color = ColorResolver.getColor(AppConfig3.getApplication(), ImeColors.voice_setting_disable_color);
        AppMethodBeat.o(2115);
        return color;
    }

    @Override
    public int getCommandHintColor() {
        int i;
        AppMethodBeat.i(1988);
        if (ImeServices.nightMode().isEnabled()) {
            // With night mode on, the light foreground resource is used, and otherwise the dark
            // one.
            i = ImeColors.voice_command_hint_light_foreColor;
        } else {
            i = ImeColors.voice_command_hint_dark_foreColor;
        }
        int color = ColorResolver.getColor(AppConfig3.getApplication(), i);
        AppMethodBeat.o(1988);
        return color;
    }

    public int getTriggerWordColor() {
        AppMethodBeat.i(1990);
        int color = ColorResolver.getColor(AppConfig3.getApplication(), ImeColors.voice_correct_trigger_word_normal);
        AppMethodBeat.o(1990);
        return color;
    }

    @Override
    public int getItemTitleColor() {
        AppMethodBeat.i(2104);
        int color = ColorResolver.getColor(AppConfig3.getApplication(), ImeColors.vivoalert_item_title_color);
        AppMethodBeat.o(2104);
        return color;
    }

    @Override
    public int secondaryColorForState(int i, boolean state) {
        AppMethodBeat.i(2124);
        int color = Defaults.secondaryColorForState(this, i, state);
        AppMethodBeat.o(2124);
        return color;
    }

    @Override
    public int mapSecondaryColor(int i) {
        AppMethodBeat.i(2143);
        int color = Defaults.mapSecondaryColor(this, i);
        AppMethodBeat.o(2143);
        return color;
    }

    @Override
    public int colorForState(int i, boolean state) {
        AppMethodBeat.i(2119);
        int color = Defaults.colorForState(this, i, state);
        AppMethodBeat.o(2119);
        return color;
    }

    @Override
    public int toNightModeColor(int i) {
        boolean nightMode;
        AppMethodBeat.i(2080);
        // Either the dark-mode setting or night mode turns the conversion on.
        if (ImeServices.settings().isDarkMode() || ImeServices.nightMode().isEnabled()) {
            nightMode = true;
        } else {
            nightMode = false;
        }
        if (nightMode) {
            // -1, which is opaque white (0xFFFFFFFF), is returned unchanged, and every other color
            // goes through GraphicsLibrary.changeToNightMode.
            if (-1 == i) {
                i = -1;
            } else {
                i = GraphicsLibrary.changeToNightMode(i);
            }
        }
        AppMethodBeat.o(2080);
        return i;
    }

    @Override
    public int getResolvedTriggerWordColor() {
        AppMethodBeat.i(2029);
        int color = FallbackInt.resolve(getTriggerWordColor());
        AppMethodBeat.o(2029);
        return color;
    }

    @Override
    public int getSecondaryTextColor() {
        AppMethodBeat.i(2097);
        // A fixed color replaces the theme text color when secondary customization is on and voice
        // state is off, or when VivoCustomizerGlobal reports it is customized.
        if ((ImeServices.customization().isSecondaryEnabled() && !ImeServices.voiceState().isEnabled()) || VivoCustomizerGlobal.getInstance().isCustomized()) {
            AppMethodBeat.o(2097);
            return -3355444;
        }
        int color = ColorResolver2.getTextColor();
        AppMethodBeat.o(2097);
        return color;
    }

    @Override
    public int getFillTopColor() {
        AppMethodBeat.i(2066);
        int color = NightModeUtils.adjust(ColorResolver.getColor(AppConfig3.getApplication(), ImeColors.mms_voice_fill_top));
        AppMethodBeat.o(2066);
        return color;
    }

    @Override
    public int getThemeColor(int i) {
        AppMethodBeat.i(1971);
        // Checks in order: a nonzero custom paint color wins, then primary customization, then
        // secondary customization, and last the argument through FallbackInt.resolve, so 0 means
        // no custom color is set.
        int customColor = ModuleManager.get(ModuleManager2.class).getPaintConfigHolder().getCustomColor();
        if (customColor != 0) {
            AppMethodBeat.o(1971);
            return customColor;
        } else if (ImeServices.customization().isEnabled()) {
            // Color.parseColor reads "#AARRGGBB", so these are fixed opaque colors that ignore the
            // argument.
            int parseColor = Color.parseColor("#FF456FFF");
            AppMethodBeat.o(1971);
            return parseColor;
        } else if (ImeServices.customization().isSecondaryEnabled()) {
            int parseColor2 = Color.parseColor("#FF579CF8");
            AppMethodBeat.o(1971);
            return parseColor2;
        } else {
            int color = FallbackInt.resolve(i);
            AppMethodBeat.o(1971);
            return color;
        }
    }

    @Override
    public int mapColor(int i) {
        AppMethodBeat.i(2138);
        // This delegates to Defaults like the other mapping methods, so a change in Defaults
        // changes its result.
        int color = Defaults.mapColor(this, i);
        AppMethodBeat.o(2138);
        return color;
    }
}
