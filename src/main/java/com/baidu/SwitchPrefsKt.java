/*
 * Reads and writes boolean switches in AppPrefs.publicPreference under integer keys. getSkinState
 * picks one of three keys by keyboard mode and orientation. initSwitch seeds the theme switch key
 * 170 from that state the first time only. getPrefBoolean$default is a Kotlin-style
 * default-argument bridge that fills in publicPreference for a missing editor argument.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class SwitchPrefsKt {
    /**
     * Key 170 is the value isThemeSwitchOn reads and hasThemeSwitch tests for.
     */
    public static final void setThemeSwitch(boolean isSkinSwitchOn) {
        AppMethodBeat.i(141617);
        AppPrefs.publicPreference.putBoolean(170, isSkinSwitchOn).apply();
        AppMethodBeat.o(141617);
    }

    public static final boolean getSkinState() {
        AppMethodBeat.i(141622);
        // With keyboardMode 2 and accessibility off, key 169 is read; otherwise portrait reads 167
        // and landscape reads 168. Each key defaults to true when absent.
        if (ImeGlobal.keyboardMode == 2 && !AccessibilityHelper3.isEnabled()) {
            boolean enabled = getPrefBoolean$default(169, true, null, 4, null);
            AppMethodBeat.o(141622);
            return enabled;
        } else if (AppConfig3.isPortrait) {
            boolean enabled = getPrefBoolean$default(167, true, null, 4, null);
            AppMethodBeat.o(141622);
            return enabled;
        } else {
            boolean enabled = getPrefBoolean$default(168, true, null, 4, null);
            AppMethodBeat.o(141622);
            return enabled;
        }
    }

    public static final void initSwitch() {
        AppMethodBeat.i(141615);
        // Once key 170 exists, later calls keep the stored value instead of recomputing it from
        // getSkinState.
        if (!hasThemeSwitch()) {
            setThemeSwitch(getSkinState());
        }
        AppMethodBeat.o(141615);
    }

    public static final boolean isDarkSwitchOn() {
        AppMethodBeat.i(141620);
        boolean darkSwitchOn = AppPrefs.publicPreference.getBoolean(355, false);
        AppMethodBeat.o(141620);
        return darkSwitchOn;
    }

    public static final boolean hasThemeSwitch() {
        AppMethodBeat.i(141621);
        boolean contains = AppPrefs.publicPreference.contains(170);
        AppMethodBeat.o(141621);
        return contains;
    }

    public static final boolean isThemeSwitchOn() {
        AppMethodBeat.i(141616);
        boolean isSkinSwitchOn = AppPrefs.publicPreference.getBoolean(170, true);
        AppMethodBeat.o(141616);
        return isSkinSwitchOn;
    }

    public static final boolean isLayoutSwitchOn() {
        AppMethodBeat.i(141618);
        boolean layoutSwitchOn = AppPrefs.publicPreference.getBoolean(334, true);
        AppMethodBeat.o(141618);
        return layoutSwitchOn;
    }

    public static final int getSwitchLevel() {
        AppMethodBeat.i(141619);
        // A layout switch that is on or never stored gives 3; an explicit false gives 1.
        int i = isLayoutSwitchOn() ? 3 : 1;
        AppMethodBeat.o(141619);
        return i;
    }

    public static boolean getPrefBoolean$default(int key, boolean defaultValue, PrefEditor prefEditor, int defaultsMask, Object ignored) {
        AppMethodBeat.i(141624);
        // Bit 4 of the mask marks the third argument as omitted, so the passed prefEditor, usually
        // null, is replaced by publicPreference.
        if ((defaultsMask & 4) != 0) {
            prefEditor = AppPrefs.publicPreference;
            Preconditions.checkExpressionValueNotNull(prefEditor, "publicPreference");
        }
        boolean prefBoolean = getPrefBoolean(key, defaultValue, prefEditor);
        AppMethodBeat.o(141624);
        return prefBoolean;
    }

    public static final boolean getPrefBoolean(int key, boolean defaultValue, PrefEditor prefEditor) {
        AppMethodBeat.i(141623);
        // When the key is absent, defaultValue is returned without calling getBoolean.
        boolean value = prefEditor.contains(key) ? prefEditor.getBoolean(key, defaultValue) : defaultValue;
        AppMethodBeat.o(141623);
        return value;
    }

    /** Stores the layout switch that {@link #isLayoutSwitchOn()} reads (key 334). */
    public static final void saveLayoutFlag(boolean layoutSwitchOn) {
        AppPrefs.publicPreference.putBoolean(334, layoutSwitchOn).apply();
    }
}
