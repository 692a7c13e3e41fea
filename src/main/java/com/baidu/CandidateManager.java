package com.baidu;

/**
 * State of the candidate bar that the input handlers, the skin code and the layout chooser share:
 * what is shown (candidates, hint bar, popup), in which input and handwriting mode, and which
 * refreshes are pending. One instance lives on the service ({@code ImeService.candidateManager});
 * {@link #getInstance()} gives it to code without a service at hand.
 */
public class CandidateManager {
    private static final CandidateManager INSTANCE = new CandidateManager();

    /** Whether the candidate bar is active for the current field. */
    public boolean active;
    /** Whether input is going on (composing or candidates shown). */
    public boolean inputActive;
    /** Whether the candidates and the candidate popup are shown. */
    public boolean candShown;
    public boolean popupShown;
    /** The popup kind to show next (see CloudPanel.computePopupType). */
    public byte popupType;
    /** Whether the candidate view is flagged for a verification code. */
    public boolean candViewFlag;
    /** Whether the keyboard floats, as the layout and the view see it. */
    public boolean floating;
    public boolean isFloating;
    /** Input type and input mode of the bar; mode 2 is word input. */
    public byte inputType;
    public byte inputMode;
    /** Handwriting mode (30: half screen, 31: full screen). */
    public int hwMode;
    /** The last command text sent to the core. */
    public String lastCommand;
    /** Pending work: a redraw, a full reset, a forced update. */
    public boolean needsRefresh;
    public boolean resetPending;
    public boolean needsReset;
    public boolean forceUpdate;
    /** Whether the page stays when the candidates change. */
    public boolean keepPage;
    /** Whether the last change came from switching the layout. */
    public boolean fromLayoutSwitch;

    public static CandidateManager getInstance() {
        return INSTANCE;
    }

    /** Back to nothing shown and nothing pending. */
    public void clear() {
        inputActive = false;
        candShown = false;
        popupShown = false;
        popupType = 0;
        lastCommand = null;
        needsRefresh = false;
        resetPending = false;
        needsReset = false;
        forceUpdate = false;
        keepPage = false;
        fromLayoutSwitch = false;
    }

    /**
     * Asks for the bar of the given input mode to be drawn again; a forced refresh also drops the
     * kept page.
     */
    public void refresh(byte mode, boolean force) {
        inputMode = mode;
        needsRefresh = true;
        if (force) {
            forceUpdate = true;
            keepPage = false;
        }
    }

    /** Whether a refresh of the candidate view waits to run. */
    public boolean isRefreshPending;
    /** Whether the bar must be brought up to date, or the input restarted, on the next pass. */
    public boolean needsUpdate;
    /** Whether the input is restarted (its keymap loaded again) on the next pass or focus. */
    public boolean needsRestart;
    /** Whether the hint bar is shown over the candidates, whether its text is cleared first, and
     * whether it is up now. */
    public boolean showsHintBar;
    public boolean clearsHint;
    public boolean hintShown;

    /** Key of the scene (app and field kind) that the current input belongs to; null when none. */
    public String sceneKey;
    /** Whether a popup over the candidate bar is active. */
    public boolean popupActive;
    /** Whether the candidate bar is enabled for this field, and whether key hints are shown on it. */
    public boolean candidateBarEnabled;
    public boolean keyHintEnabled;
    /** Whether the field is in an editing (cursor moving, selecting) mode. */
    public boolean editingMode;
    /** Whether the next refresh of the bar is put off by one pass. */
    public boolean delayRefresh;
    /** Bit flags of the candidate window's state. */
    public int windowFlags;
    /** Whether a special keyboard layout (one with its own candidate row) is active. */
    public boolean isSpecialLayout;

    /** Same as {@link #refresh(byte, boolean)}: the bar of the given mode is drawn again. */
    public void update(byte mode, boolean force) {
        refresh(mode, force);
    }

    /** Same as {@link #refresh(byte, boolean)}: sets the bar's mode and asks for it to be drawn. */
    public void setState(byte mode, boolean force) {
        refresh(mode, force);
    }

    /** The keyboard (layout) id of the bar's input, as the key path reads it; 0 when unknown. */
    public int keyboardId;
    /** A key code held back to be sent when the next key (61451) comes; 0 when none waits. */
    public int pendingCode;
    /** The keyboard layout changed (a split switch), so it is laid out again on the next pass. */
    public boolean layoutDirty;
    /** The candidate panel stays open after a character is committed while locked. */
    public boolean keepsPanel;
    /** The hint follows the text cursor instead of the keyboard. */
    public boolean followsCursor;
}
