package com.baidu.simeji.dictionary.facilitator;

import com.android.inputmethod.latin.Suggest;
import com.android.inputmethod.latin.SuggestedWords;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The dictionaries of one input language: the words that the typed text may be, and the emoji
 * that a text translates to.
 */
public interface DictionaryFacilitator {
    /** Candidates for the typed word, best first, at most limit of them. */
    ArrayList<SuggestedWords.SuggestedWordInfo> getSuggestions(String typedWord, int limit);

    /** Looks up the emoji for the text and passes them to the callback. */
    void getTranslateEmojiSentence(String text, Suggest.OnGetTranslateEmojiSentenceCallback callback);

    /** The most candidates a request shows. */
    int getMaxCandidateCount();

    Locale getLocale();

    /**
     * Loads the dictionaries for the locale (the user, contacts and personalization ones as
     * asked), dropping those of another locale.
     */
    void resetDictionaries(Object context, Locale locale, boolean useContactsDict,
                           boolean usePersonalizedDicts, boolean forceReloadMainDictionary,
                           String account, boolean currentLanguageHasSpaces);

    void closeDictionaries();
}
