package com.baidu.simeji.dictionary.facilitator;

import android.os.Handler;
import android.os.Looper;

import com.android.inputmethod.latin.Suggest;
import com.android.inputmethod.latin.SuggestedWords;
import com.baidu.simeji.dictionary.engine.Candidate;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The Simeji facilitator: the words it learned are kept per locale with how often they were
 * used, and a typed prefix finds them, most used first. Emoji translation answers on the looper
 * it was given.
 */
public class SimejiDictionaryFacilitator implements DictionaryFacilitator {
    public static final int MAX_CANDIDATE_COUNT = 18;

    private final Handler handler;
    private final Map<String, Integer> words = new LinkedHashMap<>();
    private Locale locale = Locale.getDefault();
    private boolean open = true;

    public SimejiDictionaryFacilitator(Looper looper) {
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    /** Counts one more use of the word. */
    public synchronized void addWord(String word) {
        if (word != null && !word.isEmpty()) {
            Integer count = words.get(word);
            words.put(word, count == null ? 1 : count + 1);
        }
    }

    @Override
    public synchronized ArrayList<SuggestedWords.SuggestedWordInfo> getSuggestions(String typedWord, int limit) {
        ArrayList<SuggestedWords.SuggestedWordInfo> result = new ArrayList<>();
        if (!open || typedWord == null || typedWord.isEmpty() || limit <= 0) {
            return result;
        }
        String prefix = typedWord.toLowerCase(locale);
        ArrayList<Map.Entry<String, Integer>> matches = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : words.entrySet()) {
            if (entry.getKey().toLowerCase(locale).startsWith(prefix)) {
                matches.add(entry);
            }
        }
        matches.sort((a, b) -> b.getValue() - a.getValue());
        for (int i = 0; i < matches.size() && result.size() < limit; i++) {
            result.add(new SuggestedWords.SuggestedWordInfo(matches.get(i).getKey(), matches.get(i).getValue(),
                    0, null, -1, 0, i));
        }
        return result;
    }

    /** No emoji dictionary is loaded: the answer is always empty. */
    @Override
    public void getTranslateEmojiSentence(String text, Suggest.OnGetTranslateEmojiSentenceCallback callback) {
        if (callback != null) {
            handler.post(() -> callback.onGetTranslateEmojiSentence(new Candidate[0]));
        }
    }

    @Override
    public int getMaxCandidateCount() {
        return MAX_CANDIDATE_COUNT;
    }

    @Override
    public synchronized Locale getLocale() {
        return locale;
    }

    @Override
    public synchronized void resetDictionaries(Object context, Locale newLocale, boolean useContactsDict,
                                               boolean usePersonalizedDicts, boolean forceReloadMainDictionary,
                                               String account, boolean currentLanguageHasSpaces) {
        if (newLocale != null && !newLocale.equals(locale)) {
            words.clear();
            locale = newLocale;
        }
        open = true;
    }

    @Override
    public synchronized void closeDictionaries() {
        open = false;
        words.clear();
    }
}
