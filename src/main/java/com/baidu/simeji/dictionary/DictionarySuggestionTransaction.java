/*
 * Carries the inputs of one suggestion request (proximity info, word composer, previous words,
 * settings, sequence number and callback) as final fields, together with a mutable result and two
 * one-way flags. Instances come only from Builder.build, which copies the builder's current values
 * field by field. Builder fields that are never set keep Java defaults, so a transaction can hold
 * null references, a zero limit or false flags. After building, callers store the outcome with
 * setReslt and mark progress with done and consumed, and other code reads these back through the
 * getters.
 */
package com.baidu.simeji.dictionary;

import com.android.inputmethod.keyboard.inner.ProximityInfo;
import com.android.inputmethod.latin.IWordComposer;
import com.android.inputmethod.latin.PrevWordsInfo;
import com.android.inputmethod.latin.Suggest;
import com.android.inputmethod.latin.SuggestedWords;
import com.android.inputmethod.latin.settings.SettingsValuesForSuggestion;

public class DictionarySuggestionTransaction {

    public final ProximityInfo mProximityInfo;

    public final IWordComposer mWordComposer;

    public final PrevWordsInfo mPrevWordsInfo;

    public final boolean mAutoCorrectionEnable;

    public final int mInputStyle;

    public final Suggest.OnGetSuggestedWordsCallback mCallback;

    public final SettingsValuesForSuggestion mSettingsValuesForSuggestion;

    /**
     * Copied from the builder; it is 0 if setSequenceNumber was never called.
     */
    public final int mSequenceNumber;

    /**
     * Null until setReslt is called.
     */
    public SuggestedWords mResult;

    /**
     * Starts false and becomes true only through consumed(); no method clears it again.
     */
    public boolean mIsConsumed;

    /**
     * Starts false and becomes true only through done(); no method clears it again.
     */
    public boolean mIsDone;

    /**
     * Set by setIsNeedAutoCorrection, independently of mAutoCorrectionEnable, which has its own
     * builder setter.
     */
    public boolean mIsNeedAutoCorrction;

    public String mPreCNComposingWord;

    /**
     * It is 0 when setLimit was never called on the builder.
     */
    public int mLimit;


    public void consumed() {
        mIsConsumed = true;
    }

    public void done() {
        mIsDone = true;
    }

    public boolean getIsNeedAutoCorrection() {
        return mIsNeedAutoCorrction;
    }

    public int getLimit() {
        return mLimit;
    }

    public SuggestedWords getResult() {
        return mResult;
    }

    public boolean isConsumed() {
        return mIsConsumed;
    }

    public boolean isDone() {
        return mIsDone;
    }

    /**
     * Replaces any earlier result without checking mIsDone or mIsConsumed.
     */
    public void setReslt(SuggestedWords result) {
        mResult = result;
    }

    /**
     * Private, so Builder.build is the only way to create a transaction.
     */
    private DictionarySuggestionTransaction(Builder builder) {
        mCallback = builder.callback;
        mInputStyle = builder.inputStyle;
        mSequenceNumber = builder.sequenceNumber;
        mProximityInfo = builder.proximityInfo;
        mPrevWordsInfo = builder.prevWordsInfo;
        mSettingsValuesForSuggestion = builder.settingsValuesForSuggestion;
        mAutoCorrectionEnable = builder.autoCorrectionEnable;
        mWordComposer = builder.wordComposer;
        mIsNeedAutoCorrction = builder.mIsNeedAutoCorrction;
        mPreCNComposingWord = builder.mPreCNComposingWord;
        mLimit = builder.mLimit;
    }

    /**
     * Each setter returns this so calls can be chained before build().
     */
    public static class Builder {
        public Suggest.OnGetSuggestedWordsCallback callback;
        public int sequenceNumber;
        public int inputStyle;
        public ProximityInfo proximityInfo;
        public IWordComposer wordComposer;
        public PrevWordsInfo prevWordsInfo;
        public SettingsValuesForSuggestion settingsValuesForSuggestion;
        public boolean autoCorrectionEnable;

        public boolean mIsNeedAutoCorrction;
        public String mPreCNComposingWord;
        public int mLimit;

        public Builder setCallback(Suggest.OnGetSuggestedWordsCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setInputStyle(int inputStyle) {
            this.inputStyle = inputStyle;
            return this;
        }

        public Builder setProximityInfo(ProximityInfo proximityInfo) {
            this.proximityInfo = proximityInfo;
            return this;
        }

        public Builder setWordComposer(IWordComposer wordComposer) {
            this.wordComposer = wordComposer;
            return this;
        }

        public Builder setPrevWordsInfo(PrevWordsInfo prevWordsInfo) {
            this.prevWordsInfo = prevWordsInfo;
            return this;
        }

        public Builder setSequenceNumber(int sequenceNumber) {
            this.sequenceNumber = sequenceNumber;
            return this;
        }

        public Builder setSettingsValuesForSuggestion(SettingsValuesForSuggestion settingsValuesForSuggestion) {
            this.settingsValuesForSuggestion = settingsValuesForSuggestion;
            return this;
        }

        public Builder setAutoCorrectionEnable(boolean autoCorrectionEnable) {
            this.autoCorrectionEnable = autoCorrectionEnable;
            return this;
        }

        public Builder setIsNeedAutoCorrection(boolean isNeed) {
            this.mIsNeedAutoCorrction = isNeed;
            return this;
        }

        public Builder setPreCNComposingWord(String preCNComposingWord) {
            this.mPreCNComposingWord = preCNComposingWord;
            return this;
        }

        public Builder setLimit(int limit) {
            this.mLimit = limit;
            return this;
        }

        /**
         * Each call returns a new transaction that holds the builder's current values, so one
         * builder can produce several transactions that share the same referenced objects.
         */
        public DictionarySuggestionTransaction build() {
            return new DictionarySuggestionTransaction(this);
        }

    }

}
