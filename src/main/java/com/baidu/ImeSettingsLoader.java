package com.baidu;

/**
 * The keyboard settings as loaded from the preferences, held in static fields so that the input
 * path reads them without a lookup: candidate and hint switches, the enter key type, the skin and
 * sound indices, screen units, float and game modes, dimming and the like. The settings screens
 * and the IME write the fields when a setting changes.
 */
public final class ImeSettingsLoader {

    /** Whether the candidate bar (and with it night colours of the map mode) is on. */
    public static boolean candidateEnabled;
    /** Same switch as seen by the logo menu's banner. */
    public static boolean isCandidateEnable;
    private static boolean followSystemMode;

    /**
     * Handwriting over the keys: 0 and 1 turn it on (the input mode's hw modes 3 and 4), 2 leaves it
     * off, the setting's default (also before the settings are loaded).
     */
    public static byte enterKeyType = 2;
    /** 2 when the key layout was set by the user, else 0. */
    public static byte keyLayoutFlag;
    public static byte lastPageIndex;
    /** Index of the key vibration strength; -1 means none. */
    public static byte vibrateSize;
    public static byte keyHeightOffset;
    /** Index of the key sound. */
    public static byte skinVariant;
    public static int skinIndex;
    public static int extraIndex;
    public static int pageIndex;
    public static int screenWidthUnits;
    public static int screenHeightUnits;
    public static int swipeMode;
    public static int dimAlpha = 255;
    public static int recAdaptState;

    public static boolean enableSpell = true;
    public static boolean autoDimEnabled;
    public static boolean enableOfflineVoice;
    public static boolean showHints = true;
    public static boolean enableInputHints = true;
    public static boolean keepLabelPref;
    public static boolean isDigitLongPressSupported = true;
    public static boolean isPressEffectEnabled = true;
    public static boolean isColorSyncEnabled;
    public static boolean sugLocalSwitch = true;
    public static boolean sugSwitch = true;
    public static boolean autoUpdateEnabled = true;
    public static boolean floatMode;
    public static boolean adjustInFloatMode;
    public static boolean candHidden;
    public static boolean enableCloud = true;
    public static boolean enabledFlag;
    public static boolean gameMode;
    public static boolean gameFloatFlag;
    public static boolean highlightEnabled = true;
    public static boolean newEngineEnabled;
    public static boolean enableVibrateFx;
    /** Per-section switches; index 2 is dark mode. */
    public static final boolean[] sectionFlags = new boolean[8];

    private ImeSettingsLoader() {
    }

    /** Turns the candidate bar on or off. */
    public static void setCandidateEnabled(boolean enabled) {
        candidateEnabled = enabled;
        isCandidateEnable = enabled;
    }

    /** Whether night mode follows the system's dark theme. */
    public static boolean isFollowSystemMode() {
        return followSystemMode;
    }

    public static void setFollowSystemMode(boolean follow) {
        followSystemMode = follow;
    }

    /** How the keyboard is split, as the settings last set it. */
    public static com.baidu.input.ime.params.KeymapSplitType keymapSplitType =
            com.baidu.input.ime.params.KeymapSplitType.NON_SPLIT;

    /** Whether {@link #loadSettings} has read the store at least once. */
    private static boolean loaded;

    /**
     * Reads the settings that the settings screens store back into the fields: those of
     * {@link ImeSettings2#load}, then the key layout flag, the last page index, the enter key type
     * and the split type. Without force it reads only the first time. Does nothing while the store
     * is not open yet.
     */
    public static synchronized void loadSettings(android.app.Application application, boolean force) {
        if (loaded && !force) {
            return;
        }
        PrefEditor prefs = AppPrefs.legacyLog;
        if (prefs == null || application == null) {
            return;
        }
        ImeSettings2.load(application, true);
        com.baidu.input.pub.PreferenceKeys keys = com.baidu.input.pub.PreferenceKeys.getInstance();
        keyLayoutFlag = parseByte(prefs.getString(keys.getKey(43), null), keyLayoutFlag);
        lastPageIndex = parseByte(prefs.getString(keys.getKey(90), null), lastPageIndex);
        enterKeyType = (byte) prefs.getInt(keys.getKey(160), 2);
        keymapSplitType = prefs.getBoolean(309, true)
                ? com.baidu.input.ime.params.KeymapSplitType.fromOrdinal(
                        prefs.getInt(310, com.baidu.input.ime.params.KeymapSplitType.SPLIT.ordinal()))
                : com.baidu.input.ime.params.KeymapSplitType.NON_SPLIT;
        loaded = true;
    }

    private static byte parseByte(String value, byte def) {
        if (value == null) {
            return def;
        }
        try {
            return Byte.parseByte(value.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
