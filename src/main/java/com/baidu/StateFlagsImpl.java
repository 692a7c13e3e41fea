package com.baidu;

/** The keyboard's state as the panels read it. */
public class StateFlagsImpl implements PluginUiContract.StateFlags {
    @Override
    public boolean isOn() {
        return ImeGlobal.isInputViewShown();
    }

    @Override
    public boolean isNightTheme() {
        return SettingsManager2.getInstance().isDarkSkin();
    }

    @Override
    public boolean isDefaultTheme() {
        return SettingsManager2.getInstance().isDefaultTheme();
    }

    @Override
    public boolean isPaused() {
        return !ImeGlobal.isInputViewShown();
    }

    @Override
    public boolean isDirty() {
        return false;
    }

    /** The editor's app is not one that the panels take fixed colours for. */
    @Override
    public boolean isAppSupport() {
        return false;
    }

    @Override
    public boolean isActive() {
        return ImeGlobal.isReady() && ImeSettingsLoader.candidateEnabled;
    }

    @Override
    public boolean useBlackText() {
        return SkinColors.useDarkText();
    }

    @Override
    public boolean useLightText() {
        return !SkinColors.useDarkText();
    }
}
