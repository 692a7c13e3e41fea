package com.baidu;

/**
 * App-wide holders that the app's start fills in.
 */
public final class AppConfig {

    /**
     * The app's main preference store; null until the app's start sets it, and callers check
     * for that.
     */
    public static PrefEditor prefsEditor;

    private AppConfig() {
    }

    private static final DisplayOptions sDisplayOptions = new DisplayOptions();

    /**
     * The keyboard's shared display options (candidate mode, compact layout, skin provider,
     * offsets); one object for the whole app, changed in place by the skin and layout code.
     */
    public static DisplayOptions getDisplayOptions() {
        return sDisplayOptions;
    }

    private static volatile StringIndexTable sKeySoundTable;

    /**
     * The current skin's table of key sound files (asset or file paths, by sound slot), or null
     * while the skin has none loaded.
     */
    public static StringIndexTable getKeySoundTable() {
        return sKeySoundTable;
    }

    public static void setKeySoundTable(StringIndexTable table) {
        sKeySoundTable = table;
    }

    /**
     * Whether the scene popup (SceneDelegate) reveals its view 800 ms after it is laid out rather
     * than at once. Off (immediate) unless set.
     */
    private static volatile boolean sDelayShow;

    public static boolean isDelayShow() {
        return sDelayShow;
    }

    public static void setDelayShow(boolean delayShow) {
        sDelayShow = delayShow;
    }

    /** Whether a floating popup (such as an announcement) is showing over the keyboard now. */
    private static volatile boolean sPopupShowing;

    /** A floating popup was shown over the keyboard. */
    public static void onPopupShown() {
        sPopupShowing = true;
    }

    /** The floating popup over the keyboard was hidden. */
    public static void onPopupHidden() {
        sPopupShowing = false;
    }

    public static boolean isPopupShowing() {
        return sPopupShowing;
    }
}
