package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class AppPrefs {

    @Deprecated
    public static PrefEditor optionLog;

    @Deprecated
    public static PrefEditor legacyLog;
    public static PrefEditor defaultLog;
    /** The main settings store, under the names the settings code uses (same as legacyLog). */
    public static PrefEditor prefs;
    public static PrefEditor mainPrefs;
    public static PrefEditor publicPreference;
    /** The log store (same as defaultLog). */
    public static PrefEditor logKeeper;
    /** The default store (same as defaultLog). */
    public static PrefEditor defaultEditor;
    public static PrefEditor defaultPreference;
    /** The notes' own store: the user's nick name in notes and meetings. */
    public static PrefEditor notePrefs;

    static {
        AppMethodBeat.i(46009);
        optionLog = AppState.provider.get("option_log");
        legacyLog = AppState.provider.get(StoragePaths.dataDir);
        defaultLog = AppState.provider.get(StoragePaths.cacheDir);
        prefs = legacyLog;
        mainPrefs = legacyLog;
        publicPreference = legacyLog;
        logKeeper = defaultLog;
        defaultEditor = defaultLog;
        defaultPreference = defaultLog;
        notePrefs = AppState.provider.get("note");
        AppMethodBeat.o(46009);
    }

    /** The option store under the name the settings code uses (same as optionLog). */
    public static PrefEditor optionPrefs = optionLog;

    /** The store of the phone account's authorisation (same as legacyLog). */
    public static PrefEditor common = legacyLog;
}
