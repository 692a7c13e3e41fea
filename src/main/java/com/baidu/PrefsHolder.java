package com.baidu;

/**
 * The preference stores under the names the editor's dialogs, the settings rows and the update
 * commands use. Each name is one of the stores of {@link AppPrefs}, not a store of its own: the
 * settings store (keys of {@code PreferenceKeys}, the "pref_key_" switches of the settings screens)
 * and the default store (what the keyboard notes for itself: hints shown, guides seen, times).
 */
public final class PrefsHolder {

    /** The default store. */
    public static final PrefEditor preferences = AppPrefs.defaultLog;
    /** The default store: texts and answers of the keyboard's own dialogs. */
    public static final PrefEditor userPrefs = AppPrefs.defaultLog;
    /** The default store, where hints once shown are marked. */
    public static final PrefEditor editor = AppPrefs.defaultLog;
    /** The default store, taken when a store of its own cannot be opened. */
    public static final PrefEditor fallback = AppPrefs.defaultLog;
    /** The default store, where the process start time is kept. */
    public static final PrefEditor startupPrefs = AppPrefs.defaultLog;

    /** The settings store. */
    public static final PrefEditor appPrefs = AppPrefs.prefs;
    /** The settings store. */
    public static final PrefEditor prefs = AppPrefs.prefs;
    /** The settings store. */
    public static final PrefEditor store = AppPrefs.prefs;
    /** The settings store, read by the update commands. */
    public static final PrefEditor preferenceStore = AppPrefs.prefs;
    /** The settings store, where the upgrade notice keeps its times and versions. */
    public static final PrefEditor upgradePrefs = AppPrefs.legacyLog;

    private PrefsHolder() {
    }

    /** The default preferences, where the ad strategy switch is kept. */
    public static final PrefEditor sharedPrefs = AppPrefs.defaultLog;
}
