package com.baidu;

/**
 * Key and touch state of the keyboard that the views and handlers share while input goes on:
 * what is held or pending (a hold, a popup, a redirect of the touch), which keymap and panel are
 * up, what is shown (hint, cloud, more keys), and flags set by id. The service keeps one
 * ({@code ImeService.keyState}, {@code ImeService.settings}); {@link #getInstance()} gives it to code
 * without a service at hand. A few switches read at start-up are static.
 */
public class ImeSettings {
    private static final ImeSettings INSTANCE = new ImeSettings();

    /** The preference store the switches below are read from. */
    public static PreferenceStore prefs;
    /** Whether candidates, spell correction and offline voice are switched on. */
    public static boolean candidateEnabled;
    public static boolean enableSpell;
    public static boolean enableOfflineVoice;
    /** Alpha (0-255) of the float window that the position strategy in use keeps (ScreenCapability). */
    public static int floatAlpha;

    // ---- touch and hold ----
    public boolean busy;
    public boolean pressed;
    /** A long press is armed and waits for its time. */
    public boolean holdPending;
    /** The long press fired and the next release belongs to it. */
    public boolean holdReady;
    /** Skip the long press for the current touch. */
    public boolean skipHold;
    /** Touches go to another view while this is set. */
    public boolean touchRedirect;
    /** Key input is blocked until the next touch down. */
    public boolean inputBlocked;
    public boolean locked;
    public boolean voiceActive;
    /** The key event of the touch in progress. */
    public Candidate2 candidate = new Candidate2();
    /** Points of the glide trail not drawn yet. */
    public int trailCount;

    // ---- keymap and panel ----
    public byte currentKeymapId;
    public boolean keymapSwitched;
    public byte panelId;
    public int panelType;
    public int keyboardType;
    /** The file of the more-candidates map (keymap 87) under the skin's root folder. */
    public String layoutFlag = "key87";
    public boolean layoutChosen;
    public boolean floatingLayout;
    public int selectedIndex;

    // ---- what is shown ----
    public boolean shown;
    public boolean showHint;
    public boolean showCloud;
    public boolean hintMode;
    public boolean moreKeysMode;
    public boolean moreKeysShowing;
    public boolean popupActive;
    /** The popup to show once the current one goes (see CloudPanel.computePopupType). */
    public byte pendingPopup;
    public boolean syncCandidates;

    // ---- handwriting ----
    public boolean hwInstalled;
    public boolean fullscreenHw;
    public boolean hwFullscreenAllowed;
    public boolean forcedFullscreen;

    /** Flags set by id (bit n for id n, ids 0..31); {@link #flags} keeps the low byte. */
    public int flagBits;
    public byte flags;
    public boolean enabled = true;
    public boolean gestureBlocking;
    public boolean skinCheckPending;
    public boolean paused;

    public static ImeSettings getInstance() {
        return INSTANCE;
    }

    public boolean isFloatingLayout() {
        return floatingLayout;
    }

    public void setFlag(byte id, boolean on) {
        if (id < 0 || id > 31) {
            return;
        }
        if (on) {
            flagBits |= 1 << id;
        } else {
            flagBits &= ~(1 << id);
        }
        flags = (byte) flagBits;
    }

    public boolean getFlag(byte id) {
        return id >= 0 && id <= 31 && (flagBits & (1 << id)) != 0;
    }

    /** Whether a gesture owns the touch, so that keys do not see it. */
    public boolean isGestureBlocking() {
        return gestureBlocking;
    }

    /** Whether the skin is to be checked on the next start of input. */
    public boolean needsSkinCheck() {
        return skinCheckPending;
    }

    public boolean isComposing() {
        return candidate != null && candidate.code != 0;
    }

    public boolean isEnabled() {
        return enabled && !paused;
    }

    /**
     * Whether the voice panel holds the keyboard (voiceActive, from the voice key's tap until its
     * view leaves the window): the keyboard then hands a touch down to the voice panel.
     */
    public boolean isReady() {
        return voiceActive;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isForcedFullscreen() {
        return forcedFullscreen;
    }

    public int getTrailCount() {
        return trailCount;
    }

    /**
     * Sets whether the state is shown; a theme change passes the theme name (null keeps the
     * keymap).
     */
    public void update(boolean show, String themeName) {
        shown = show;
        if (themeName != null) {
            keymapSwitched = true;
        }
    }

    public void pause() {
        paused = true;
        holdPending = false;
        holdReady = false;
    }

    /** Redraws with the current state: nothing pending stays armed. */
    public void refresh() {
        paused = false;
        holdPending = false;
    }

    /** Back to nothing held, shown or pending. */
    public void reset() {
        busy = false;
        pressed = false;
        holdPending = false;
        holdReady = false;
        skipHold = false;
        touchRedirect = false;
        inputBlocked = false;
        moreKeysShowing = false;
        popupActive = false;
        pendingPopup = 0;
        trailCount = 0;
        if (candidate != null) {
            candidate.reset();
        }
    }

    /** Whether the candidate bars leave out the panels 40 and 53 (set while a filtered layout shows). */
    public boolean filterPanels;

    /** The editor of the settings store; its commit() writes what was put. */
    public static PreferenceStore getEditor() {
        return prefs;
    }
    /** Key events of the keyboard's own keys sent to the editor and not answered yet (reset on resume). */
    public final KeyEventTracker keyRecord = new KeyEventTracker();

    /**
     * A hardware key came up: a key that the keyboard holds pressed is let go. True when the
     * keyboard had it pressed (its up is then consumed).
     */
    public boolean handleKey(int keyCode, android.view.KeyEvent event) {
        boolean consumed = pressed && !inputBlocked;
        pressed = false;
        holdPending = false;
        holdReady = false;
        return consumed;
    }

    /**
     * Whether a keymap slot is one of the wide keymaps, slots 3 and 23 (the slots that
     * SoftKeyboardView.getOrInitKeymap fills with a WideKeymapPanel).
     */
    public static boolean isWidePanel(int keymapType) {
        return keymapType == 3 || keymapType == 23;
    }

    /**
     * Whether a keymap id names one of the keyboard's own keymaps, which SoftKeyboardView
     * remembers per orientation: any set id (above 0) but the wide keymaps ({@link #isWidePanel}).
     */
    public static boolean isPortraitKeymap(byte keymapId) {
        return keymapId > 0 && !isWidePanel(keymapId);
    }
}
