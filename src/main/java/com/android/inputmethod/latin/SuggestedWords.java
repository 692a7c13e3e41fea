package com.android.inputmethod.latin;

import com.baidu.simeji.dictionary.Dictionary;

import java.util.ArrayList;

/**
 * The suggestion engine's candidate list for one input step: the candidates in display order, the
 * raw list they came from, the typed word and the auto-correction state. The facemoji
 * {@code com.baidu.facemoji.input.SuggestedWords} copies it for the keyboard's candidate bar.
 */
public class SuggestedWords {

    public static final int NOT_A_SEQUENCE_NUMBER = -1;

    public final ArrayList<SuggestedWordInfo> mSuggestedWordInfoList;
    /** The candidates as the engine returned them, before filtering; may be null. */
    public final ArrayList<SuggestedWordInfo> mRawSuggestions;
    public final String mTypedWord;
    public final boolean mTypedWordValid;
    public boolean mWillAutoCorrect;
    public final boolean mIsObsoleteSuggestions;
    public final int mInputStyle;
    public final int mSequenceNumber;

    /** Both lists are kept by reference. A null candidate list is taken as empty. */
    public SuggestedWords(ArrayList<SuggestedWordInfo> suggestedWordInfoList,
            ArrayList<SuggestedWordInfo> rawSuggestions, String typedWord, boolean typedWordValid,
            boolean willAutoCorrect, boolean isObsoleteSuggestions, int inputStyle,
            int sequenceNumber) {
        mSuggestedWordInfoList = suggestedWordInfoList != null
                ? suggestedWordInfoList : new ArrayList<SuggestedWordInfo>(0);
        mRawSuggestions = rawSuggestions;
        mTypedWord = typedWord;
        mTypedWordValid = typedWordValid;
        mWillAutoCorrect = willAutoCorrect;
        mIsObsoleteSuggestions = isObsoleteSuggestions;
        mInputStyle = inputStyle;
        mSequenceNumber = sequenceNumber;
    }

    public ArrayList<SuggestedWordInfo> getSuggestedWordInfoList() {
        return mSuggestedWordInfoList;
    }

    public int size() {
        return mSuggestedWordInfoList.size();
    }

    /**
     * One candidate: its word and reading, its score, and an int that packs the kind into the low
     * byte and the flags into the top bits.
     */
    public static class SuggestedWordInfo {
        public final String mWord;
        public final int mScore;
        public final int mKindAndFlags;
        public final Dictionary mSourceDict;
        public final int mIndexOfTouchPointOfSecondWord;
        public final int mAutoCommitFirstWordConfidence;
        /** Predicted by the engine itself rather than matched from the typed input. */
        public boolean mIsOwnPredict;
        public boolean mIsEmoji;
        /** The candidate's position in the engine's own list. */
        public int mOriPosition;
        public String mReading;

        public SuggestedWordInfo(String word, int score, int kindAndFlags, Dictionary sourceDict,
                int indexOfTouchPointOfSecondWord, int autoCommitFirstWordConfidence,
                boolean isOwnPredict, boolean isEmoji, int oriPosition, String reading) {
            mWord = word;
            mScore = score;
            mKindAndFlags = kindAndFlags;
            mSourceDict = sourceDict;
            mIndexOfTouchPointOfSecondWord = indexOfTouchPointOfSecondWord;
            mAutoCommitFirstWordConfidence = autoCommitFirstWordConfidence;
            mIsOwnPredict = isOwnPredict;
            mIsEmoji = isEmoji;
            mOriPosition = oriPosition;
            mReading = reading;
        }

        /** A candidate that the engine did not predict and that is no emoji. */
        public SuggestedWordInfo(String word, int score, int kindAndFlags, Dictionary sourceDict,
                int indexOfTouchPointOfSecondWord, int autoCommitFirstWordConfidence, int oriPosition) {
            this(word, score, kindAndFlags, sourceDict, indexOfTouchPointOfSecondWord,
                    autoCommitFirstWordConfidence, false, false, oriPosition, null);
        }

        @Override
        public String toString() {
            return mWord;
        }
    }

    /** No candidates. Compared by identity: a request that found nothing answers this object. */
    public static final SuggestedWords EMPTY = new SuggestedWords(new ArrayList<SuggestedWordInfo>(0),
            null, false, false, false, 0);

    /**
     * The typed word is the first candidate's word, and the list has no sequence number.
     */
    public SuggestedWords(ArrayList<SuggestedWordInfo> suggestedWordInfoList,
            ArrayList<SuggestedWordInfo> rawSuggestions, boolean typedWordValid,
            boolean willAutoCorrect, boolean isObsoleteSuggestions, int inputStyle) {
        this(suggestedWordInfoList, rawSuggestions,
                suggestedWordInfoList == null || suggestedWordInfoList.isEmpty() ? null
                        : suggestedWordInfoList.get(0).mWord,
                typedWordValid, willAutoCorrect, isObsoleteSuggestions, inputStyle, NOT_A_SEQUENCE_NUMBER);
    }

    /** The word of the candidate at this index. */
    public String getWord(int index) {
        return mSuggestedWordInfoList.get(index).mWord;
    }

    /** Whether these are the punctuation candidates shown when nothing is typed (never, here). */
    public boolean isPunctuationSuggestions() {
        return false;
    }

    /**
     * The typed word first, then the earlier candidates other than the typed word, in their order.
     */
    public static ArrayList<SuggestedWordInfo> getTypedWordAndPreviousSuggestions(String typedWord,
            SuggestedWords previousSuggestions) {
        ArrayList<SuggestedWordInfo> result = new ArrayList<>();
        result.add(new SuggestedWordInfo(typedWord, Integer.MAX_VALUE, 0, null, -1, 0, -1));
        if (previousSuggestions != null) {
            for (SuggestedWordInfo info : previousSuggestions.mSuggestedWordInfoList) {
                if (info != null && info.mWord != null && !info.mWord.equals(typedWord)) {
                    result.add(info);
                }
            }
        }
        return result;
    }
}
