package com.android.inputmethod.latin;

import com.baidu.simeji.dictionary.DictionarySuggestionTransaction;

/**
 * The suggestion engine's side of a request: a request built as a
 * {@link DictionarySuggestionTransaction} reports its words through
 * {@link OnGetSuggestedWordsCallback}.
 */
public class Suggest {

    /** Receives the words found for one suggestion request. */
    public interface OnGetSuggestedWordsCallback {
        void onGetSuggestedWords(DictionarySuggestionTransaction transaction, SuggestedWords suggestedWords);
    }
}
