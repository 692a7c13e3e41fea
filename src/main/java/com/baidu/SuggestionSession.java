package com.baidu;

import com.baidu.facemoji.input.SuggestedWords;
import com.baidu.input.pub.CoreString;

/**
 * The candidate words of the current input: the candidate slots filled from the core, the
 * composing text, the cloud and suggestion entries, and whether the candidate bar may show them.
 * {@link CandidateWordHandler} (through {@link BaseFeatureChecker}) holds them for the input
 * controller.
 */
public interface SuggestionSession {
    /** Whether any source (settings, the SMS hint bar, the paste channel) allows the feature. */
    boolean isFeatureAvailable();
    boolean isEmptyCandidates();
    boolean isSuppressed();
    void clearSuggestedWords();
    boolean shouldSkipCandidates();
    boolean hasPendingCandidates();
    boolean canShow();
    boolean hasSelectedCandidate();
    boolean isCandidatesEmpty();
    byte getStateFlag();
    int getCandidateCount();
    CoreString getCurrentCandidate();
    SuggestedWords getSuggestedWords();
    boolean isSlotFree(int index);
    String getComposingText();
    boolean isCloudCandidate();
    CoreString[] getCandidates();
    CoreString createEmptyCandidate();
    boolean hasAnyCandidate();
    void resetLanguageState();
    void allocateCandidates();
    void loadSymbolTable();
    int fetchCandidates(int startIndex, int flags);
    void setSuppressed(boolean suppressed);
    CoreString getCandidateAt(int index);
    void reset();
    void setSuggestedWords(SuggestedWords suggestedWords);
    void fillCandidates(int startIndex, int n, boolean cancelFilter, CandidateEditor targetEditor, boolean doFullUpdate);
    void fillCandidatesInto(CoreString[] backCands, int startIndex, int n, boolean doFullUpdate, CandidateEditor targetEditor);
    void initIndexMap(boolean isFullScan, CandidateEditor targetEditor);
    void clearState();
    void releaseSlot(InputSession session, CandidateEditor targetEditor);
    void onCandidateSelected(CoreString candidate, boolean cancelOnlineInput);
    void setMode(int mode, int subMode);
    String[] getCandidateUrls();
}
