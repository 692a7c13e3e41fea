package com.android.inputmethod.latin;

/**
 * The words typed just before the word being composed, nearest first, that a suggestion request
 * hands to the dictionaries as context. {@link #EMPTY_PREV_WORDS_INFO} stands for no context.
 */
public class PrevWordsInfo {

    /** No previous word is known. */
    public static final PrevWordsInfo EMPTY_PREV_WORDS_INFO = new PrevWordsInfo();

    /** The previous words, index 0 being the word right before the composing one. */
    public final CharSequence[] mPrevWords;

    public PrevWordsInfo(CharSequence... prevWords) {
        mPrevWords = prevWords == null ? new CharSequence[0] : prevWords.clone();
    }
}
