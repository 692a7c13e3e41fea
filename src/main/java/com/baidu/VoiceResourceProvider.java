package com.baidu;

/**
 * The colours of the voice input UI: the system blue as its accent, and the setting rows' texts
 * in black or, in night mode, in white, at full, hint and disabled strength.
 */
public final class VoiceResourceProvider implements VoiceColors {
    @Override
    public int getPrincipalColor() {
        return ColorUtils.THEME_BLUE;
    }

    @Override
    public int getEnabledColor() {
        return isNight() ? 0xE6FFFFFF : 0xE6000000;
    }

    @Override
    public int getDisabledColor() {
        return isNight() ? 0x4DFFFFFF : 0x4D000000;
    }

    @Override
    public int getHintColor() {
        return isNight() ? 0x80FFFFFF : 0x80000000;
    }

    private static boolean isNight() {
        return SettingsManager2.getInstance().isNightMode();
    }
}
