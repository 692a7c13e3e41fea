package com.baidu;

import com.baidu.facemoji.input.SuggestedWords;
import com.baidu.input.pub.CoreString;

/**
 * The candidate list of the current input as the candidate bar and the input handlers read it:
 * the words from the core, the composing text, the selection, and whether the bar is on. The
 * input views also read it as the session's suggestions ({@link SuggestionSession}).
 */
public interface CandidateView4 extends SuggestionSession {
    /** Whether there is input (composing text or candidates). */
    boolean hasInput();

    boolean hasComposing();

    boolean hasCandidates();

    boolean hasContent();

    boolean hasItems();

    boolean isCandOn();

    boolean isWordsEmpty();

    boolean isShowing();

    void setShowing(boolean showing);

    boolean isOpen();

    boolean isBusy();

    boolean isLocked();

    boolean isExpanded();

    boolean isScrollable();

    boolean isHandwriteMode();

    boolean isSuggestionAvailable();

    boolean hasSelectionChange();

    /** Whether index i is past the last word. */
    boolean isEndAt(int i);

    int getCandCount();

    /** Number of words fixed at the start of the list (not paged). */
    int getFixedCount();

    int getPendingCount();

    /** The input type code of the words, as {@link CandidateHelper#getCandidateText} reads it. */
    int getInputType();

    CoreString getCandidate(int index);

    CoreString getItem(int index);

    CoreString getInfo(int index);

    CoreString getSelectedString();

    String getSelectedText();

    void setCurrent(CoreString word, boolean commit);

    void setSuggestions(SuggestedWords words);

    void setPanelMode(int mode, int subMode);

    void updateCandidates(boolean full, SettingsProvider3 settings);

    void updateCandidates(InputSession session, SettingsProvider3 settings);

    void refreshCandidates();

    void init();

    void reset();

    void clear();

    // Members that the input controller and the touch views use on the panel.

    /** Whether the cursor-move mode (moving the editor's cursor by sliding on the bar) is on. */
    boolean isCursorMoveMode();

    /** Turns the cursor-move mode on or off. */
    void setCursorMoveMode(boolean on);

    /** Whether the composition is pinned: kept when the input would otherwise finish it. */
    boolean isPinned();

    /** Puts the panel back to its state before the composition. */
    void restore();

    /** The core string of the current (highlighted) candidate, or null. */
    CoreString getCurrentCoreString();

    /** Whether the panel is shown as a floating candidate window. */
    boolean isFloatMode();

    /** Whether the candidates reach above the bar (over the editor). */
    boolean isOvertop();

    /** The source the words come from (the core's candidate source), as hover events report it. */
    int getSource();

    /** Draws the panel again with its current words. */
    void redraw();

    /** Whether the words slide (scroll sideways) instead of being paged. */
    boolean isSlideMode();

    /** The text being composed (the input not yet committed), or null when nothing is composed. */
    CoreString getComposing();

    /** Whether the panel is active: it takes the input now (the prediction asks before it shows). */
    boolean isActive();

    /** The panel of more candidates that is open now (see MoreCandView), or null. */
    CandidateDrawer getActivePanel();
}
