package com.android.inputmethod.latin;

/**
 * The word being composed, as the suggestion code and the candidate views read it.
 */
public interface IWordComposer {

    /** The word typed so far, as the user sees it. */
    String getTypedWord();

    /** Whether the word comes from a gesture (batch) input rather than from single taps. */
    boolean isBatchMode();
}
