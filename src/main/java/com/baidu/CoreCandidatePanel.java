package com.baidu;

import com.baidu.facemoji.input.SuggestedWords;
import com.baidu.input.pub.CoreString;

/**
 * The candidate list of the current input ({@link CandidateView4}) over the core's candidate words
 * that {@link CandidateWordHandler} keeps (the words, the composing string, the chosen word): what
 * the candidate bar and the input handlers read, and the bar's own state (shown, pinned, modes).
 */
public class CoreCandidatePanel extends CandidateWordHandler implements CandidateView4 {
    public boolean showing;
    public boolean busy;
    public boolean locked;
    public boolean expanded;
    public boolean scrollable;
    public boolean handwriteMode;
    public boolean selectionChanged;
    public int fixedCount;
    public int inputType;
    public int subMode;
    public boolean cursorMoveMode;
    public boolean pinned;
    public boolean floatMode;
    public boolean overtop;
    public int source;
    public boolean slideMode;
    public boolean active;
    /** The panel of more candidates that is open now, or null. */
    public CandidateDrawer activePanel;

    @Override
    public boolean hasInput() {
        return hasComposing() || hasCandidates();
    }

    @Override
    public boolean hasComposing() {
        String text = getComposingText();
        return text != null && !text.isEmpty();
    }

    @Override
    public boolean hasCandidates() {
        return getCandCount() > 0;
    }

    @Override
    public boolean hasContent() {
        return hasInput();
    }

    @Override
    public boolean hasItems() {
        return hasCandidates();
    }

    @Override
    public boolean isCandOn() {
        return showing;
    }

    @Override
    public boolean isWordsEmpty() {
        return !hasCandidates();
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    @Override
    public boolean isOpen() {
        return showing;
    }

    @Override
    public boolean isBusy() {
        return busy;
    }

    @Override
    public boolean isLocked() {
        return locked;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public boolean isScrollable() {
        return scrollable;
    }

    @Override
    public boolean isHandwriteMode() {
        return handwriteMode;
    }

    @Override
    public boolean isSuggestionAvailable() {
        return getSuggestedWords() != null;
    }

    @Override
    public boolean hasSelectionChange() {
        return selectionChanged;
    }

    @Override
    public boolean isEndAt(int i) {
        return i >= getCandCount();
    }

    /** The core's candidates of the current input. */
    @Override
    public int getCandCount() {
        ImePad pad = IptCoreManager.getPlatformEnv();
        return pad != null ? pad.getCandCount() : getCandidateCount();
    }

    @Override
    public int getFixedCount() {
        return fixedCount;
    }

    /** The words held back from the list (hasPendingCandidates), else none. */
    @Override
    public int getPendingCount() {
        return hasPendingCandidates() ? 1 : 0;
    }

    @Override
    public int getInputType() {
        return inputType;
    }

    @Override
    public CoreString getCandidate(int index) {
        return getCandidateAt(index);
    }

    @Override
    public CoreString getItem(int index) {
        return getCandidateAt(index);
    }

    @Override
    public CoreString getInfo(int index) {
        return getCandidateAt(index);
    }

    @Override
    public CoreString getSelectedString() {
        return hasSelectedCandidate() ? getCurrentCandidate() : null;
    }

    @Override
    public String getSelectedText() {
        CoreString selected = getSelectedString();
        return selected == null ? null : selected.value;
    }

    @Override
    public void setCurrent(CoreString word, boolean commit) {
        currentCandidate = word == null ? new CoreString() : word;
        hasSelected = word != null;
        selectionChanged = true;
    }

    @Override
    public void setSuggestions(SuggestedWords words) {
        setSuggestedWords(words);
    }

    @Override
    public void setPanelMode(int mode, int subMode) {
        setMode(mode, subMode);
        this.subMode = subMode;
    }

    @Override
    public void updateCandidates(boolean full, SettingsProvider3 settings) {
        refreshCandidates();
    }

    @Override
    public void updateCandidates(InputSession session, SettingsProvider3 settings) {
        refreshCandidates();
    }

    /** Reads the words again from the core (through the controller's candidate editor). */
    @Override
    public void refreshCandidates() {
        if (ImeGlobal.imeService == null || ImeGlobal.imeService.inputController == null
                || ImeGlobal.imeService.inputController.getCandidateEditor() == null) {
            return;
        }
        if (candidates == null) {
            allocateCandidates();
        }
        fetchCandidates(0, candidates.length);
        selectionChanged = false;
    }

    @Override
    public void init() {
        if (candidates == null) {
            allocateCandidates();
        }
    }

    @Override
    public void clear() {
        if (candidates != null) {
            for (int i = 0; i < candidates.length; i++) {
                candidates[i] = null;
            }
        }
        currentCandidate = new CoreString();
        hasSelected = false;
        clearSuggestedWords();
    }

    @Override
    public boolean isCursorMoveMode() {
        return cursorMoveMode;
    }

    @Override
    public void setCursorMoveMode(boolean on) {
        cursorMoveMode = on;
    }

    @Override
    public boolean isPinned() {
        return pinned;
    }

    /** Back to the state before the composition: nothing chosen, nothing pinned. */
    @Override
    public void restore() {
        pinned = false;
        hasSelected = false;
        selectionChanged = false;
    }

    @Override
    public CoreString getCurrentCoreString() {
        return hasSelectedCandidate() ? getCurrentCandidate() : null;
    }

    @Override
    public boolean isFloatMode() {
        return floatMode;
    }

    @Override
    public boolean isOvertop() {
        return overtop;
    }

    @Override
    public int getSource() {
        return source;
    }

    /** Asks the candidate bar to draw again. */
    @Override
    public void redraw() {
        if (ImeGlobal.imeService != null && ImeGlobal.imeService.keyboardView != null) {
            ImeGlobal.imeService.keyboardView.postInvalidate();
        }
    }

    @Override
    public boolean isSlideMode() {
        return slideMode;
    }

    @Override
    public CoreString getComposing() {
        return hasComposing() ? getInputString() : null;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public CandidateDrawer getActivePanel() {
        return activePanel;
    }
}
