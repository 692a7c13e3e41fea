package com.baidu;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

/**
 * The base of the settings pages: a preference fragment that loads its screen from a preference
 * XML, finds preferences by key and remembers whether its screen has been set up.
 */
public abstract class PreferenceHostFragment extends PreferenceFragmentCompat {
    /** Set once onCreatePreferences has set the page up. */
    private boolean configured;

    /** Loads the page's preferences from the XML, rooted at rootKey (null for the whole screen). */
    public void loadPreferences(int xmlResId, String rootKey) {
        setPreferencesFromResource(xmlResId, rootKey);
    }

    /** The preference with the key, or null when the screen has none. */
    public Preference findPreferenceByKey(String key) {
        return findPreference(key);
    }

    /** The screen that the page shows. */
    public PreferenceScreen getScreen() {
        return getPreferenceScreen();
    }

    public void setConfigured(boolean configured) {
        this.configured = configured;
    }

    public boolean isConfigured() {
        return configured;
    }
}
