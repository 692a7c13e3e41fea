package com.baidu.simeji.dictionary;

import com.android.inputmethod.keyboard.inner.ProximityInfo;
import com.android.inputmethod.latin.IWordComposer;
import com.android.inputmethod.latin.PrevWordsInfo;
import com.android.inputmethod.latin.SuggestedWords;
import com.android.inputmethod.latin.settings.SettingsValuesForSuggestion;

import java.util.ArrayList;

/**
 * Base for suggestion sources. mDictType holds one of the TYPE_ strings and identifies the source.
 */
abstract public class Dictionary {

    public static final String TYPE_MAIN = "main";
    public static final String TYPE_CONTACTS = "contacts";
    public static final String TYPE_USER_HISTORY = "history";
    public static final String TYPE_USER = "user";
    public static final String TYPE_RESUMED = "resumed";
    public static final String TYPE_EMOJI = "emoji";

    public static final String TYPE_APPLICATION_DEFINED = "application_defined";
    public static final String TYPE_HARDCODED = "hardcoded";
    public static final String TYPE_USER_TYPED = "user_typed";

    // The type of this dictionary.
    public final String mDictType;
    /**
     * Sentinel for "no frequency known". The base getFrequency and getMaxFrequencyOfExactMatches
     * always return it unless overridden.
     */
    public static final int NOT_A_PROBABILITY = -1;
    public static final float NOT_A_LANGUAGE_WEIGHT = -1.0f;

    public Dictionary(String dictType) {
        mDictType = dictType;
    }

    /**
     * Placeholder carrying only a type: isInDictionary is always false and getSuggestions returns
     * null, so callers must handle a null list. The private constructor means only the four
     * constants below exist.
     */
    public static class PhonyDictionary extends Dictionary {
        private PhonyDictionary(String dictType) {
            super(dictType);
        }
        @Override
        public boolean isInDictionary(String word) { return false; }
        @Override
        public ArrayList<SuggestedWords.SuggestedWordInfo> getSuggestions(IWordComposer codes,
                PrevWordsInfo prevWordsInfo, ProximityInfo proximityInfo, SettingsValuesForSuggestion settingsValuesForSuggestion,
                int sessionId, float[] inLanguageWeight, int inFlags) { return null; }
    }

    /**
     * Shared placeholders, one for each type that has no backing word data.
     */
    public static final Dictionary DICTIONARY_USER_TYPED = new PhonyDictionary(TYPE_USER_TYPED);
    public static final Dictionary DICTIONARY_APPLICATION_DEFINED =
            new PhonyDictionary(TYPE_APPLICATION_DEFINED);
    public static final Dictionary DICTIONARY_HARDCODED = new PhonyDictionary(TYPE_HARDCODED);
    public static final Dictionary DICTIONARY_RESUMED = new PhonyDictionary(TYPE_RESUMED);

    /**
     * Whether this is an initialized usable dictionary.
     */
    public boolean isInitialized() { return true; }

    /**
     * Searches for suggestions for the passed word.
     * @param codes An object containing input coordinates that make up the input word
     * @param prevWordsInfo the information of the words just before the typed the word,
     *        or null if it isn't known.
     * @param proximityInfo the object containing information about nearby keys
     * @param sessionId session id for "weighting" multiple suggestion calls
     * @param inLanguageWeight weight to give to each word passed in from another language
     * @return An object encapsulating the candidate words.
     */
    public abstract ArrayList<SuggestedWords.SuggestedWordInfo> getSuggestions(IWordComposer codes,
            PrevWordsInfo prevWordsInfo, ProximityInfo proximityInfo, SettingsValuesForSuggestion settingsValuesForSuggestion,
            int sessionId, float[] inLanguageWeight, int inFlags);

    /**
     * Low level isInDictionary interface to the dictionary.
     *
     * @param word the word to evaluate.
     * @return whether the word is in the dictionary or not.
     */
    public abstract boolean isInDictionary(String word);

    /* This method only checks the dictionary for the validity of a word (that is, its
     * presence in the dictionary).
     * @see #isInDictionary(String)
     */
    public boolean isValidWord(String word) {
        // Delegates to isInDictionary, so a subclass that overrides isInDictionary changes
        // validity too.
        return isInDictionary(word);
    }

    /**
     * Compares the first length chars of word1 with all of word2. For example, "cats" with length
     * 3 and "cat" gives true, but with length 4 it gives false. word1 must hold at least length
     * chars, and word2 must be non-null.
     */
    public boolean same(final char[] word1, final int length, final String word2) {
        if (word2.length() != length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (word1[i] != word2.charAt(i)) return false;
        }
        return true;
    }

    /**
     * returns the frequency as stored in the dictionary for the specified word.
     * @param word the word to search for. This will not be modified.
     * @return the frequency of the word, or NOT_A_PROBABILITY.
     */
    public int getFrequency(String word) { return NOT_A_PROBABILITY; }

    /**
     * returns the maximum frequency of all exact matches for the specified word.
     * @param word the word to search for. This will not be modified.
     * @return the maximum frequency of all exact matches of the word, or NOT_A_PROBABILITY.
     */
    public int getMaxFrequencyOfExactMatches(String word) { return NOT_A_PROBABILITY; }

    /**
     * No-op by default. Subclasses that hold resources override it.
     */
    public void close() {}
}
