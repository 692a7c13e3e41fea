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
    public boolean needsRestart;
    /** Whether the hint bar is shown over the candidates, whether its text is cleared first, and
     * whether it is up now. */
    public boolean showsHintBar;
    public boolean clearsHint;
    public boolean hintShown;
}
