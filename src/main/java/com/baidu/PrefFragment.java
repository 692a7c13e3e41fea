package com.baidu;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

/**
 * A page of preferences shown by a settings screen (a {@link PreferenceHostFragment}). Adds lookups
 * by key that answer null while the page has no screen yet.
 */
public abstract class PrefFragment extends PreferenceHostFragment {

    /** The page's preference screen, or null before it is made. */
    public PreferenceScreen getPrefScreen() {
        return getPreferenceScreen();
    }

    /** The preference with this key, or null when there is none (or no screen yet). */
    public Preference findPref(CharSequence key) {
        if (key == null || getPreferenceScreen() == null) {
            return null;
        }
        return findPreference(key);
    }

    /** Same as {@link #findPref(CharSequence)}. */
    public Preference findPreferenceByKey(CharSequence key) {
        return findPref(key);
    }
}
