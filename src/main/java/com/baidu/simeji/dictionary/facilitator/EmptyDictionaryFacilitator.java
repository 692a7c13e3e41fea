package com.baidu.simeji.dictionary.facilitator;

import com.android.inputmethod.latin.Suggest;
import com.android.inputmethod.latin.SuggestedWords;
import com.baidu.simeji.dictionary.engine.Candidate;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The facilitator of a language without dictionaries (DictionaryManagerEmpty's): it suggests no
 * word, translates to no emoji and loads nothing.
 */
public class EmptyDictionaryFacilitator implements DictionaryFacilitator {
    private Locale locale;

    @Override
    public ArrayList<SuggestedWords.SuggestedWordInfo> getSuggestions(String typedWord, int limit) {
        return new ArrayList<>();
    }

    @Override
    public void getTranslateEmojiSentence(String text, Suggest.OnGetTranslateEmojiSentenceCallback callback) {
        if (callback != null) {
            callback.onGetTranslateEmojiSentence(new Candidate[0]);
        }
    }

    @Override
    public int getMaxCandidateCount() {
        return 0;
    }

    @Override
    public Locale getLocale() {
        return locale;
    }

    @Override
    public void resetDictionaries(Object context, Locale locale, boolean useContactsDict,
                                  boolean usePersonalizedDicts, boolean forceReloadMainDictionary,
                                  String account, boolean currentLanguageHasSpaces) {
        this.locale = locale;
    }

    @Override
    public void closeDictionaries() {
    }
}
