package com.baidu;

import com.baidu.iptcore.IptCoreInterface;
import com.baidu.iptcore.info.IptCoreCandInfo;
import com.baidu.iptcore.info.IptCoreShowInfo;

/**
 * The input session ({@link InputSession}): the composition and the candidate words that the core
 * holds for the current input ({@link #refresh()} reads them from the core), the cursor in the
 * composition, the chosen candidate and the key texts of the current panel. The editor's
 * selection comes from {@link InputMonitor}. A chosen candidate is committed through the core
 * (a candidate click), whose duty info puts the word into the editor.
 */
public class CoreInputSession implements InputSession {
    private static final String[] NO_WORDS = new String[0];

    public String composingText;
    public int cursorPosition;
    public String[] candidateWords = NO_WORDS;
    /** The chosen candidate, or -1. */
    public int candidateIndex = -1;
    public byte inputMode;
    public boolean enabled = true;
    public byte[] rawBytes = new byte[0];
    public String[] keyTexts;
    public String[] keyTextsAlt;
    /** Whether a candidate is held down on the panel. */
    public boolean holding;
    public boolean tipsShown;
    public boolean lastPage = true;

    /** The input shows in the service controller's composing bar. */
    @Override
    public InputBar getCurrentState() {
        return ImeGlobal.imeService == null || ImeGlobal.imeService.inputController == null
                ? null : ImeGlobal.imeService.inputController.currentState;
    }

    @Override
    public int getCursorPosition() {
        return cursorPosition;
    }

    @Override
    public void clearComposition() {
        composingText = null;
        cursorPosition = 0;
    }

    @Override
    public boolean isComposing() {
        return composingText != null && !composingText.isEmpty();
    }

    @Override
    public String getComposingText() {
        return composingText;
    }

    @Override
    public boolean isSelectionActive() {
        InputMonitor monitor = InputMonitor.getInstance();
        return monitor.getCursorStart() != monitor.getCursorEnd();
    }

    @Override
    public void setCursorPosition(int position) {
        cursorPosition = position;
    }

    @Override
    public int getSelectionEnd() {
        return InputMonitor.getInstance().getCursorEnd();
    }

    @Override
    public byte getInputMode() {
        return inputMode;
    }

    @Override
    public void commitCandidate(CandidateView3 decoder, int index) {
        if (index < 0) {
            return;
        }
        candidateIndex = index;
        IptCoreManager.getPlatformEnv().actCandClick(index);
    }

    /** Commits the candidate at the index; without one the typed text is committed as it is. */
    @Override
    public void commitCandidateWithText(CandidateView3 decoder, int index, String typedText, boolean updateFrequency) {
        if (index >= 0 && index < candidateWords.length) {
            commitCandidate(decoder, index);
        } else if (typedText != null && ImeGlobal.imeService != null && ImeGlobal.imeService.inputController != null) {
            ImeGlobal.imeService.inputController.commit(typedText);
            clearComposition();
        }
    }

    @Override
    public void setCandidateWords(String[] candidates) {
        candidateWords = candidates == null ? NO_WORDS : candidates;
        candidateIndex = -1;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public byte[] getRawBytes() {
        return rawBytes;
    }

    @Override
    public String[] getCandidateWords() {
        return candidateWords;
    }

    @Override
    public void setKeyTexts(String[] keyTexts, String[] keyTextsAlt) {
        this.keyTexts = keyTexts;
        this.keyTextsAlt = keyTextsAlt;
    }

    @Override
    public void reset() {
        clearComposition();
        candidateWords = NO_WORDS;
        candidateIndex = -1;
        holding = false;
    }

    @Override
    public boolean isCandidateEmpty() {
        return candidateWords.length == 0;
    }

    @Override
    public int getCandidateIndex() {
        return candidateIndex;
    }

    /** All the core's candidates are read at once, so the list shown is always the last page. */
    @Override
    public boolean isLastPage() {
        return lastPage;
    }

    @Override
    public void setHolding(boolean holding) {
        this.holding = holding;
    }

    @Override
    public void hideTips() {
        tipsShown = false;
    }

    /** No candidate stays chosen or held while the message shows. */
    @Override
    public void prepareMessage() {
        candidateIndex = -1;
        holding = false;
    }

    /** Reads the composition and the candidate words from the core. */
    @Override
    public void refresh() {
        IptCoreInterface core = IptCoreInterface.get();
        IptCoreShowInfo showInfo = new IptCoreShowInfo();
        if (core.getInputShow(showInfo, null, null) >= 0) {
            composingText = showInfo.mUni;
            if (cursorPosition > (composingText == null ? 0 : composingText.length())) {
                cursorPosition = composingText == null ? 0 : composingText.length();
            }
        }
        int count = Math.max(0, core.getCandCount());
        String[] words = new String[count];
        IptCoreCandInfo candInfo = new IptCoreCandInfo();
        int n = 0;
        for (int i = 0; i < count; i++) {
            if (core.getCandItem(i, candInfo) >= 0 && candInfo.uni() != null) {
                words[n++] = candInfo.uni();
            }
        }
        String[] found = new String[n];
        System.arraycopy(words, 0, found, 0, n);
        setCandidateWords(found);
    }

    @Override
    public void commit() {
        commitCandidate(null, candidateIndex);
    }
}
