/*
 * Holds one snapshot of keyboard suggestion candidates: an ordered list of SuggestedWordInfo
 * entries, an optional raw list, the typed word, and flags for input style, autocorrection and
 * default status. Each SuggestedWordInfo packs a kind in the low eight bits of mKindAndFlags and
 * marker flags in the top bits. Static factories build instances from application-supplied
 * CompletionInfo arrays, from a previous snapshot with a new typed word in front, or from a fixed
 * list of default words. Instances can also be copied field by field to and from
 * com.android.inputmethod.latin.SuggestedWords, with the source dictionary set to null.
 * getEmptyInstance picks between the English starter list and the bare EMPTY instance according to
 * the current subtype's locale.
 */
package com.baidu.facemoji.input;

import android.text.TextUtils;
import android.view.inputmethod.CompletionInfo;

import com.android.inputmethod.latin.utils.StringUtils;
import com.baidu.facemoji.subtype.SubtypeManager;
import com.baidu.simeji.dictionary.Dictionary;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class SuggestedWords {
    public static final int INDEX_OF_AUTO_CORRECTION = 1;
    public static final int INDEX_OF_TYPED_WORD = 0;
    public static final int MAX_SUGGESTIONS = 18;
    public static final int NOT_A_SEQUENCE_NUMBER = -1;
    public final boolean mIsObsoleteSuggestions;
    /**
     * The list that size(), getWord, getInfo, indexOf and getAutoCommitCandidate all read; the
     * constructor stores the caller's list itself, so later changes to that list show through
     * here.
     */
    public final ArrayList<SuggestedWordInfo> mSuggestedWordInfoList;
    /**
     * Null for EMPTY, DEFALUT and lists built by createDefaultSuggestedWords.
     */
    public final SuggestedWordInfo mTypedWordInfo;
    public boolean mIsNeedHighLight = true;
    public boolean mIsBatchModeEnd = false;
    public boolean mIsDefaultSuggest = false;
    public final int mInputStyle;
    public final int mSequenceNumber;
    public final boolean mTypedWordValid;
    public boolean mWillAutoCorrect;
    /**
     * Null for EMPTY, DEFALUT and default-word lists, but an empty list, never null, after
     * copyFromRealSuggestedWords.
     */
    public final ArrayList<SuggestedWordInfo> mRawSuggestions;

    /**
     * One candidate word with its score, kind, flags and display markers. getKind masks
     * mKindAndFlags with KIND_MASK_KIND, so kinds must stay within 0 to 255 and flags must sit
     * above bit 7.
     */
    public static class SuggestedWordInfo {
        public static final int KIND_ABBR = 12;
        public static final int KIND_APP_DEFINED = 6;
        public static final int KIND_BLACKLIST = 4;
        public static final int KIND_COMPLETION = 2;
        public static final int KIND_CORRECTION = 1;
        public static final int KIND_EMAIL = 13;
        public static final int KIND_EMOJI = 11;
        /**
         * The four flags are single bits 28, 30, 29 and 31, clear of the kind mask. For example,
         * KIND_CORRECTION combined with KIND_FLAG_EXACT_MATCH gives 1073741825; getKind returns 1
         * and isExactMatch returns true.
         */
        public static final int KIND_FLAG_APPROPRIATE_FOR_AUTO_CORRECTION = 268435456;
        public static final int KIND_FLAG_EXACT_MATCH = 1073741824;
        public static final int KIND_FLAG_EXACT_MATCH_WITH_INTENTIONAL_OMISSION = 536870912;
        public static final int KIND_FLAG_POSSIBLY_OFFENSIVE = Integer.MIN_VALUE;
        public static final int KIND_HARDCODED = 5;
        public static final int KIND_MASK_KIND = 255;
        public static final int KIND_OOV_CORRECTION = 10;
        public static final int KIND_PREDICTION = 8;
        public static final int KIND_RESUMED = 9;
        public static final int KIND_SHORTCUT = 7;
        public static final int KIND_TYPED = 0;
        public static final int KIND_WHITELIST = 3;
        public static final int MAX_SCORE = Integer.MAX_VALUE;
        public static final int NOT_AN_INDEX = -1;
        public static final int NOT_A_CONFIDENCE = -1;
        public static final int WIDTH_DBC_CASE = 2;
        public static final int WIDTH_NORMAL_CASE = 0;
        public static final int WIDTH_SBC_CASE = 1;
        public final CompletionInfo mApplicationSpecifiedCompletionInfo;
        public final int mAutoCommitFirstWordConfidence;
        public final int mCodePointCount;
        public String mDebugString;
        public boolean mIsCorrecte;
        public boolean mIsEmoji;
        public boolean mIsLearn;
        public boolean mIsOwnPredict;
        public boolean mIsPhrase;
        public final int mIndexOfTouchPointOfSecondWord;
        public final int mKindAndFlags;
        public final String mPrevWordsContext;
        public final String mWord;
        @Deprecated
        public final Dictionary mSourceDict;
        public final int mScore;
        public int mProperty;
        public int mWidthCase;
        public boolean mPickupIsPredict;
        public int mOriPosition;
        public boolean mCandidatePredict;
        public String mReading;

        /**
         * The prevWordsContext argument is not stored; mPrevWordsContext ends up as "". The
         * delegated call sets isOwnPredict and isEmoji to false, oriPosition to NOT_AN_INDEX, and
         * uses the word itself as the reading.
         */
        public SuggestedWordInfo(String word, String prevWordsContext, int score, int kindAndFlags, Dictionary sourceDict, int indexOfTouchPointOfSecondWord, int autoCommitFirstWordConfidence) {
            this(word, score, kindAndFlags, sourceDict, indexOfTouchPointOfSecondWord, autoCommitFirstWordConfidence, false, false, NOT_AN_INDEX, word);
        }

        /**
         * The boolean markers are reset first and then isOwnPredict and isEmoji are overwritten
         * from the arguments. mCodePointCount is computed once here, because mWord is final.
         */
        public SuggestedWordInfo(String word, int score, int kindAndFlags, Dictionary sourceDict, int indexOfTouchPointOfSecondWord, int autoCommitFirstWordConfidence, boolean isOwnPredict, boolean isEmoji, int oriPosition, String reading) {
            this.mDebugString = "";
            this.mIsOwnPredict = false;
            this.mIsCorrecte = false;
            this.mIsEmoji = false;
            this.mPickupIsPredict = false;
            this.mCandidatePredict = false;
            this.mIsLearn = false;
            this.mIsPhrase = false;
            this.mWord = word;
            this.mPrevWordsContext = "";
            this.mApplicationSpecifiedCompletionInfo = null;
            this.mScore = score;
            this.mKindAndFlags = kindAndFlags;
            this.mSourceDict = sourceDict;
            this.mCodePointCount = StringUtils.codePointCount(this.mWord);
            this.mIndexOfTouchPointOfSecondWord = indexOfTouchPointOfSecondWord;
            this.mAutoCommitFirstWordConfidence = autoCommitFirstWordConfidence;
            this.mIsOwnPredict = isOwnPredict;
            this.mIsEmoji = isEmoji;
            this.mOriPosition = oriPosition;
            this.mReading = reading;

        }

        /**
         * Builds an application-defined entry with maximum score and no flags. mReading and
         * mOriPosition are left at their defaults of null and 0, so getReading falls back to the
         * word. The completion's text must be non-null; getFromApplicationSpecifiedCompletions
         * filters out entries where it is null.
         */
        public SuggestedWordInfo(CompletionInfo applicationSpecifiedCompletionInfo) {
            this.mDebugString = "";
            this.mIsOwnPredict = false;
            this.mIsCorrecte = false;
            this.mIsEmoji = false;
            this.mPickupIsPredict = false;
            this.mCandidatePredict = false;
            this.mIsLearn = false;
            this.mIsPhrase = false;
            this.mWord = applicationSpecifiedCompletionInfo.getText().toString();
            this.mPrevWordsContext = "";
            this.mApplicationSpecifiedCompletionInfo = applicationSpecifiedCompletionInfo;
            this.mScore = MAX_SCORE;
            this.mKindAndFlags = KIND_APP_DEFINED;
            this.mSourceDict = Dictionary.DICTIONARY_APPLICATION_DEFINED;
            this.mCodePointCount = StringUtils.codePointCount(this.mWord);
            this.mIndexOfTouchPointOfSecondWord = NOT_AN_INDEX;
            this.mAutoCommitFirstWordConfidence = -1;
        }

        public String getWord() {
            return this.mWord;
        }

        /**
         * A null reading occurs for completion-built entries or when a caller passes null; the
         * word is returned in its place.
         */
        public String getReading() {
            return this.mReading != null ? this.mReading : this.mWord;
        }

        public int codePointAt(int index) {
            return this.mWord.codePointAt(index);
        }

        /**
         * Removes the flag bits; 1073741825 becomes 1.
         */
        public int getKind() {
            return this.mKindAndFlags & 255;
        }

        public boolean isExactMatch() {
            return (this.mKindAndFlags & KIND_FLAG_EXACT_MATCH) != 0;
        }

        public boolean isExactMatchWithIntentionalOmission() {
            return (this.mKindAndFlags & KIND_FLAG_EXACT_MATCH_WITH_INTENTIONAL_OMISSION) != 0;
        }

        public boolean isAprapreateForAutoCorrection() {
            return (this.mKindAndFlags & KIND_FLAG_APPROPRIATE_FOR_AUTO_CORRECTION) != 0;
        }

        /**
         * The flag is the sign bit, so the test has to be != 0; a > 0 test would miss it.
         */
        public boolean isPossiblyOffensive() {
            return (this.mKindAndFlags & KIND_FLAG_POSSIBLY_OFFENSIVE) != 0;
        }

        /**
         * Requires a correction kind and a recorded second-word touch index. Typed words from
         * createTypedWord are kind 0 with index -1, so they fail on both counts.
         */
        public boolean isEligibleForAutoCommit() {
            return isKindOf(KIND_CORRECTION) && NOT_AN_INDEX != this.mIndexOfTouchPointOfSecondWord;
        }

        public boolean isKindOf(int kind) {
            return getKind() == kind;
        }

        @Deprecated
        public Dictionary getSourceDictionary() {
            return this.mSourceDict;
        }

        /**
         * Rejecting null keeps mDebugString non-null, which toString and the outer getDebugString
         * rely on; the constructors start it as "".
         */
        public void setDebugString(String str) {
            if (str == null) {
                throw new NullPointerException("Debug info is null");
            }
            this.mDebugString = str;
        }

        public String getDebugString() {
            return this.mDebugString;
        }

        /**
         * Removes every copy of typedWord anywhere in the list and returns where its first copy
         * was, or -1. Then, for each remaining entry in order, it removes later entries with the
         * same word, so the first occurrence wins. Example: typed "a" with [a, b, a, b] returns 0
         * and leaves [b]. An empty list returns -1 at once, and an empty or null typed word skips
         * the first pass.
         */
        public static int removeDups(String typedWord, ArrayList<SuggestedWordInfo> suggestions) {
            if (suggestions.isEmpty()) {
                return -1;
            }
            int firstOccurrenceOfTypedWord = -1;
            if (!TextUtils.isEmpty(typedWord)) {
                firstOccurrenceOfTypedWord = removeSuggestedWordInfoFromList(typedWord, suggestions, -1);
            }
            for (int i = 0; i < suggestions.size(); i++) {
                removeSuggestedWordInfoFromList(suggestions.get(i).mWord, suggestions, i);
            }
            return firstOccurrenceOfTypedWord;
        }

        /**
         * Scans only past startIndex, so a start of -1 covers the whole list. The i-- after a
         * removal re-checks the element that shifted into slot i. The first match is found before
         * anything is removed, so the returned index refers to the list as it was on entry.
         */
        public static int removeSuggestedWordInfoFromList(String word, ArrayList<SuggestedWordInfo> suggestions, int startIndex) {
            int firstFoundIndex = -1;
            for (int i = startIndex + 1; i < suggestions.size(); i++) {
                if (word.equals(suggestions.get(i).mWord)) {
                    if (firstFoundIndex == -1) {
                        firstFoundIndex = i;
                    }
                    suggestions.remove(i);
                    i--;
                }
            }
            return firstFoundIndex;
        }

        public String toString() {
            if (TextUtils.isEmpty(this.mDebugString)) {
                return this.mWord;
            }
            return this.mWord + " (" + this.mDebugString + ")";
        }

        /**
         * Only the values passed to the constructor carry over. The dictionary becomes null, and
         * mDebugString, mIsCorrecte, mIsLearn, mIsPhrase, mWidthCase and mProperty are not passed.
         */
        public com.android.inputmethod.latin.SuggestedWords.SuggestedWordInfo tanslateToSuggestedWordInfo() {
            return new com.android.inputmethod.latin.SuggestedWords.SuggestedWordInfo(this.mWord, this.mScore, this.mKindAndFlags, null, this.mIndexOfTouchPointOfSecondWord, this.mAutoCommitFirstWordConfidence, this.mIsOwnPredict, this.mIsEmoji, this.mOriPosition, this.mReading);
        }
    }

    public static final int INPUT_STYLE_APPLICATION_SPECIFIED = 4;
    public static final int INPUT_STYLE_BEGINNING_OF_SENTENCE_PREDICTION = 7;
    public static final int INPUT_STYLE_NONE = 0;
    public static final int INPUT_STYLE_PREDICTION = 6;
    public static final int INPUT_STYLE_RECORRECTION = 5;
    public static final int INPUT_STYLE_TAIL_BATCH = 3;
    public static final int INPUT_STYLE_TYPING = 1;
    public static final int INPUT_STYLE_UPDATE_BATCH = 2;
    /**
     * Shared by EMPTY. Adding to this list would change every instance that points at it.
     */
    public static final ArrayList<SuggestedWordInfo> EMPTY_WORD_INFO_LIST = new ArrayList(0);
    public static final SuggestedWords EMPTY = new SuggestedWords(EMPTY_WORD_INFO_LIST, null, null, false, false, false, 0, NOT_A_SEQUENCE_NUMBER);
    /**
     * Assigned in the static block at the end of the class: three English starter words marked as
     * a default suggestion.
     */
    public static final SuggestedWords DEFALUT;

    /**
     * Any locale tag that starts with the English language code, regional variants included, gets
     * the starter words. Every other locale, and an empty tag, gets EMPTY.
     */
    public static SuggestedWords getEmptyInstance() {
        String languageTag = SubtypeManager.getCurrentSubtype().getLocaleValue();
        if (!TextUtils.isEmpty(languageTag) && languageTag.startsWith(SubtypeManager.LANGUAGE_EN)) {
            return DEFALUT;
        }
        return EMPTY;
    }

    /**
     * Null entries and entries with null text are skipped; a null array throws when the for-each
     * loop reads it.
     */
    public static ArrayList<SuggestedWordInfo> getFromApplicationSpecifiedCompletions(CompletionInfo[] infos) {
        ArrayList<SuggestedWordInfo> result = new ArrayList();
        for (CompletionInfo info : infos) {
            if (!(info == null || info.getText() == null)) {
                result.add(new SuggestedWordInfo(info));
            }
        }
        return result;
    }

    /**
     * The typed word goes first. Previous entries are then taken from index 1 on, skipping the old
     * typed-word slot at index 0 and any word already added. Example: typed "cat" with previous
     * [ca, cat, car, car] gives [cat, car]. previousSuggestions must be non-null.
     */
    public static ArrayList<SuggestedWordInfo> getTypedWordAndPreviousSuggestions(SuggestedWordInfo typedWordInfo, SuggestedWords previousSuggestions) {
        ArrayList<SuggestedWordInfo> suggestionsList = new ArrayList();
        HashSet<String> alreadySeen = new HashSet();
        suggestionsList.add(typedWordInfo);
        alreadySeen.add(typedWordInfo.mWord);
        int previousSize = previousSuggestions.size();
        for (int pos = 1; pos < previousSize; pos++) {
            SuggestedWordInfo prevWordInfo = previousSuggestions.getInfo(pos);
            String prevWord = prevWordInfo.mWord;
            if (!alreadySeen.contains(prevWord)) {
                suggestionsList.add(prevWordInfo);
                alreadySeen.add(prevWord);
            }
        }
        return suggestionsList;
    }

    public static SuggestedWordInfo createTypedWord(String typedWord) {
        // Maximum score, kind KIND_TYPED with no flags, and touch index -1, so the result is never
        // an auto-commit candidate.
        return new SuggestedWordInfo(typedWord, "", Integer.MAX_VALUE, 0, Dictionary.DICTIONARY_USER_TYPED, -1, -1);
    }

    /**
     * Predictions always show every entry. Otherwise, once a suggestion has been picked, one fewer
     * is shown: size 5 in typing style gives 4.
     */
    public int getWordCountToShow(boolean hasPickedSuggestion) {
        return (isPrediction() || !hasPickedSuggestion) ? size() : size() - 1;
    }

    public boolean isPunctuationSuggestions() {
        return false;
    }

    public String getWord(int pos) {
        return this.mSuggestedWordInfoList.get(pos).mWord;
    }

    /**
     * Returns the same text as getWord; labels are not stored separately.
     */
    public String getLabel(int pos) {
        return this.mSuggestedWordInfoList.get(pos).mWord;
    }

    public SuggestedWordInfo getInfo(int pos) {
        return this.mSuggestedWordInfoList.get(pos);
    }

    public int indexOf(SuggestedWordInfo info) {
        return this.mSuggestedWordInfoList.indexOf(info);
    }

    public boolean isEmpty() {
        return this.mSuggestedWordInfoList.isEmpty();
    }

    public int size() {
        return this.mSuggestedWordInfoList.size();
    }

    public SuggestedWordInfo getTypedWordInfo() {
        return this.mTypedWordInfo;
    }

    /**
     * Only the first entry is considered. If it is not eligible the result is null, even when
     * later entries would qualify.
     */
    public SuggestedWordInfo getAutoCommitCandidate() {
        if (this.mSuggestedWordInfoList.size() <= 0) {
            return null;
        }
        SuggestedWordInfo candidate = this.mSuggestedWordInfoList.get(0);
        if (!candidate.isEligibleForAutoCommit()) {
            return null;
        }
        return candidate;
    }

    public SuggestedWords(ArrayList<SuggestedWordInfo> suggestedWordInfoList, ArrayList<SuggestedWordInfo> rawSuggestions, SuggestedWordInfo typedWordInfo, boolean typedWordValid, boolean willAutoCorrect, boolean isObsoleteSuggestions, int inputStyle, int sequenceNumber) {
        this(suggestedWordInfoList, rawSuggestions, typedWordInfo, typedWordValid, willAutoCorrect, isObsoleteSuggestions, false, inputStyle, sequenceNumber);
    }

    /**
     * All arguments are stored as given, with no copying or null checks; mIsNeedHighLight starts
     * true and mIsBatchModeEnd false through their field initializers.
     */
    public SuggestedWords(ArrayList<SuggestedWordInfo> suggestedWordInfoList, ArrayList<SuggestedWordInfo> rawSuggestions, SuggestedWordInfo typedWordInfo, boolean typedWordValid, boolean willAutoCorrect, boolean isObsoleteSuggestions, boolean isDefaultSuggest, int inputStyle, int sequenceNumber) {
        this.mSuggestedWordInfoList = suggestedWordInfoList;
        this.mRawSuggestions = rawSuggestions;
        this.mTypedWordValid = typedWordValid;
        this.mWillAutoCorrect = willAutoCorrect;
        this.mIsObsoleteSuggestions = isObsoleteSuggestions;
        this.mInputStyle = inputStyle;
        this.mIsDefaultSuggest = isDefaultSuggest;
        this.mSequenceNumber = sequenceNumber;
        this.mTypedWordInfo = typedWordInfo;
    }

    public static SuggestedWordInfo copyFromRealSuggestedWordInfo(com.android.inputmethod.latin.SuggestedWords.SuggestedWordInfo realInfo) {
        // A null input gives null; otherwise the same constructor arguments as
        // tanslateToSuggestedWordInfo are used in the reverse direction.
        return realInfo == null ? null : new SuggestedWordInfo(realInfo.mWord, realInfo.mScore, realInfo.mKindAndFlags, null, realInfo.mIndexOfTouchPointOfSecondWord, realInfo.mAutoCommitFirstWordConfidence, realInfo.mIsOwnPredict, realInfo.mIsEmoji, realInfo.mOriPosition, realInfo.mReading);
    }

    /**
     * words must be non-null. A null or empty suggestion list or raw list becomes a new empty
     * list. The typed word is rebuilt by createTypedWord from the plain string, so the source's
     * typed-word score and flags are not kept. mIsDefaultSuggest is false, because the
     * eight-argument constructor is used.
     */
    public static SuggestedWords copyFromRealSuggestedWords(com.android.inputmethod.latin.SuggestedWords words) {
        List<com.android.inputmethod.latin.SuggestedWords.SuggestedWordInfo> realList = words.getSuggestedWordInfoList();
        ArrayList<SuggestedWordInfo> list = new ArrayList();
        if (!(realList == null || realList.size() == 0)) {
            for (com.android.inputmethod.latin.SuggestedWords.SuggestedWordInfo realInfo : realList) {
                list.add(new SuggestedWordInfo(realInfo.mWord, realInfo.mScore, realInfo.mKindAndFlags, null, realInfo.mIndexOfTouchPointOfSecondWord, realInfo.mAutoCommitFirstWordConfidence, realInfo.mIsOwnPredict, realInfo.mIsEmoji, realInfo.mOriPosition, realInfo.mReading));
            }
        }
        ArrayList<SuggestedWordInfo> rawSuggestionsList = new ArrayList();
        List<com.android.inputmethod.latin.SuggestedWords.SuggestedWordInfo> rawList = words.mRawSuggestions;
        if (!(rawList == null || rawList.size() == 0)) {
            for (com.android.inputmethod.latin.SuggestedWords.SuggestedWordInfo realInfo2 : rawList) {
                rawSuggestionsList.add(new SuggestedWordInfo(realInfo2.mWord, realInfo2.mScore, realInfo2.mKindAndFlags, null, realInfo2.mIndexOfTouchPointOfSecondWord, realInfo2.mAutoCommitFirstWordConfidence, realInfo2.mIsOwnPredict, realInfo2.mIsEmoji, realInfo2.mOriPosition, realInfo2.mReading));
            }
        }
        return new SuggestedWords(list, rawSuggestionsList, createTypedWord(words.mTypedWord), words.mTypedWordValid, words.mWillAutoCorrect, words.mIsObsoleteSuggestions, words.mInputStyle, words.mSequenceNumber);
    }

    public boolean isDefaultSuggest() {
        return this.mIsDefaultSuggest;
    }

    /**
     * A null array gives an empty list. Each word gets score 0, kind 0, a null dictionary and
     * touch index 0, so none is auto-commit eligible. The result is marked as a default
     * suggestion, with null raw and typed-word fields.
     */
    public static SuggestedWords createDefaultSuggestedWords(String[] defaultWords) {
        ArrayList<SuggestedWordInfo> suggestedWordInfoList = new ArrayList(10);
        if (defaultWords != null) {
            for (String word : defaultWords) {
                suggestedWordInfoList.add(new SuggestedWordInfo(word, "", 0, 0, null, 0, 0));
            }
        }
        return new SuggestedWords(suggestedWordInfoList, null, null, false, false, false, true, 0, NOT_A_SEQUENCE_NUMBER);
    }

    /**
     * An out-of-range pos throws from the list rather than returning null. The null check only
     * covers null entries stored in the list, and an empty debug string is reported as null.
     */
    public String getDebugString(int pos) {
        SuggestedWordInfo suggestedWordInfo = getInfo(pos);
        if (suggestedWordInfo == null) {
            return null;
        }
        String str = suggestedWordInfo.getDebugString();
        if (TextUtils.isEmpty(str)) {
            str = null;
        }
        return str;
    }

    public static boolean isPrediction(int inputStyle) {
        // 6 and 7 are INPUT_STYLE_PREDICTION and INPUT_STYLE_BEGINNING_OF_SENTENCE_PREDICTION.
        return 6 == inputStyle || 7 == inputStyle;
    }

    public boolean isPrediction() {
        return isPrediction(this.mInputStyle);
    }

    public String toString() {
        // Lists each entry through SuggestedWordInfo.toString, which appends the debug string in
        // parentheses when one is set.
        return "SuggestedWords: mTypedWordValid=" + this.mTypedWordValid + " mWillAutoCorrect=" + this.mWillAutoCorrect + " mInputStyle=" + this.mInputStyle + " words=" + Arrays.toString(this.mSuggestedWordInfoList.toArray());
    }

    static {
        // Static initializers run in textual order, so EMPTY is already built here and DEFALUT is
        // assigned before any outside code can call getEmptyInstance.
        ArrayList arrayList = new ArrayList(10);
        arrayList.add(new SuggestedWordInfo("I", "", 0, 0, null, 0, 0));
        arrayList.add(new SuggestedWordInfo("The", "", 0, 0, null, 0, 0));
        arrayList.add(new SuggestedWordInfo("I'm", "", 0, 0, null, 0, 0));
        DEFALUT = new SuggestedWords(arrayList, null, null, false, false, false, true, 0, NOT_A_SEQUENCE_NUMBER);
    }
}
