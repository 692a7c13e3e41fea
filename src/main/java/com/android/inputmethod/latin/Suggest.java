package com.android.inputmethod.latin;

import com.baidu.simeji.dictionary.DictionarySuggestionTransaction;
import com.baidu.simeji.dictionary.engine.Candidate;
import com.baidu.simeji.dictionary.facilitator.DictionaryFacilitator;

import java.util.ArrayList;

/**
 * The suggestion engine's side of a request: a request built as a
 * {@link DictionarySuggestionTransaction} reports its words through
 * {@link OnGetSuggestedWordsCallback}. The candidates come from the dictionary facilitator that
 * the source gives at the time of the request.
 */
public class Suggest {

    /** Receives the words found for one suggestion request. */
    public interface OnGetSuggestedWordsCallback {
        void onGetSuggestedWords(DictionarySuggestionTransaction transaction, SuggestedWords suggestedWords);
    }

    /** Receives the emoji that a text translates to (empty when none). */
    public interface OnGetTranslateEmojiSentenceCallback {
        void onGetTranslateEmojiSentence(Candidate[] candidates);
    }

    /** Gives the facilitator that the candidates are looked up in. */
    public interface DictionarySource {
        DictionaryFacilitator getDictionaryFacilitator();
    }

    /** Default score above which the first candidate replaces the typed word. */
    public static final float DEFAULT_AUTO_CORRECTION_THRESHOLD = 0.185f;

    private final DictionarySource source;
    private float autoCorrectionThreshold = DEFAULT_AUTO_CORRECTION_THRESHOLD;

    public Suggest(DictionarySource source) {
        this.source = source;
    }

    public void setAutoCorrectionThreshold(float threshold) {
        autoCorrectionThreshold = threshold;
    }

    public float getAutoCorrectionThreshold() {
        return autoCorrectionThreshold;
    }

    /**
     * Looks the composed word up and hands the candidates, at most the request's limit when it has
     * one, to the request's callback. An empty word or no facilitator gives
     * {@link SuggestedWords#EMPTY}.
     */
    public void getSuggestedWords(IWordComposer wordComposer, DictionarySuggestionTransaction transaction) {
        SuggestedWords words = SuggestedWords.EMPTY;
        String typed = wordComposer == null ? null : wordComposer.getTypedWord();
        DictionaryFacilitator facilitator = source == null ? null : source.getDictionaryFacilitator();
        if (typed != null && !typed.isEmpty() && facilitator != null) {
            int limit = transaction.getLimit() > 0 ? transaction.getLimit() : facilitator.getMaxCandidateCount();
            ArrayList<SuggestedWords.SuggestedWordInfo> found = facilitator.getSuggestions(typed, limit);
            if (found != null && !found.isEmpty()) {
                words = new SuggestedWords(found, null, typed, false, transaction.mAutoCorrectionEnable,
                        false, transaction.mInputStyle, transaction.mSequenceNumber);
            }
        }
        transaction.setReslt(words);
        if (transaction.mCallback != null) {
            transaction.mCallback.onGetSuggestedWords(transaction, words);
        }
    }
}
