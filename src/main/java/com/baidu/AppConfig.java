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

    private static final KeymapSettings sSettings = new KeymapSettings();
    private static final SkinLoadSettings sSkinSettings = new SkinLoadSettings();
    private static final KeyInputState sKeyState = new KeyInputState();
    private static final KeymapRenderManager sRenderManager = new KeymapRenderManager();
    private static final KeymapLoadTracker sLoadTracker = new KeymapLoadTracker();
    private static volatile CssStyleLoader sStyleLoader;
    private static volatile DeviceLevel sActiveKeymap;
    private static volatile DeviceLevel sMainLayout;
    private static EntryBase[] sCandidatePositions = new EntryBase[16];
    private static short sCandidateCount;

    public static KeymapSettings getSettings() {
        return sSettings;
    }

    public static SkinLoadSettings getSkinSettings() {
        return sSkinSettings;
    }

    /** The skin state; the same object as {@link #getSkinSettings()}. */
    public static SkinLoadSettings getSkinState() {
        return sSkinSettings;
    }

    public static KeyInputState getKeyState() {
        return sKeyState;
    }

    public static KeymapRenderManager getRenderManager() {
        return sRenderManager;
    }

    public static KeymapLoadTracker getLoadTracker() {
        return sLoadTracker;
    }

    /** The css style loader of the current skin, or null while none is loading or loaded. */
    public static CssStyleLoader getStyleLoader() {
        return sStyleLoader;
    }

    public static void setStyleLoader(CssStyleLoader styleLoader) {
        sStyleLoader = styleLoader;
    }

    /** The style table of the current style loader, or null without one. */
    public static BoardSource getBoardSource() {
        CssStyleLoader loader = sStyleLoader;
        return loader != null ? loader.getBoardSource() : null;
    }

    /** The keymap that loads or shows now, or null. */
    public static DeviceLevel getActiveKeymap() {
        return sActiveKeymap;
    }

    public static void setActiveKeymap(DeviceLevel keymap) {
        sActiveKeymap = keymap;
    }

    /** The keymap of the main (soft) keyboard, or null before one is loaded. */
    public static DeviceLevel getMainLayout() {
        return sMainLayout;
    }

    public static void setMainLayout(DeviceLevel layout) {
        sMainLayout = layout;
    }

    /** The keymap now in use: the active one while one loads or shows, else the main one. */
    public static DeviceLevel getCurrentLayout() {
        DeviceLevel active = sActiveKeymap;
        return active != null ? active : sMainLayout;
    }

    /** Candidate positions by index, filled by map 0 and shared by all maps. */
    public static EntryBase[] getCandidatePositions() {
        return sCandidatePositions;
    }

    /** The highest candidate position index that maps may fill. */
    public static short getMaxIndex() {
        return (short) (sCandidatePositions.length - 1);
    }

    /** Sets the number of candidates; the positions grow to hold that many, keeping those set. */
    public static void setCandidateCount(short count) {
        sCandidateCount = count;
        if (count > sCandidatePositions.length) {
            sCandidatePositions = java.util.Arrays.copyOf(sCandidatePositions, count);
        }
    }

    public static short getCandidateCount() {
        return sCandidateCount;
    }

    /** Forgets the candidate positions and count that the last map 0 set. */
    public static void clearCache() {
        java.util.Arrays.fill(sCandidatePositions, null);
        sCandidateCount = 0;
    }

    /** Package name of the app whose editor the keyboard serves now, or null before any. */
    public static String getPackageName() {
        return ImeEventHub.getQwSingleton().packageName;
    }

    /** The editor's ime options (its action in the low bits, see EditorInfo.IME_MASK_ACTION). */
    public static int getEditorAction() {
        return ImeEventHub.getQwSingleton().imeOptions;
    }

    private static volatile KeyMapParams sHardParams;

    /**
     * The keymap params of the hard keyboard's layout, which the service takes when a hard
     * keyboard refreshes on the main display; null until they are set.
     */
    public static KeyMapParams getHardParams() {
        return sHardParams;
    }

    public static void setHardParams(KeyMapParams params) {
        sHardParams = params;
    }
}
