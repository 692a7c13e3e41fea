package com.android.inputmethod.latin.settings;

/**
 * Holds the settings that Latin input works with now.
 */
public class Settings {
    private volatile SettingsValues current = new SettingsValues();

    public SettingsValues getCurrent() {
        return current;
    }

    public void setCurrent(SettingsValues values) {
        if (values != null) {
            current = values;
        }
    }
}
