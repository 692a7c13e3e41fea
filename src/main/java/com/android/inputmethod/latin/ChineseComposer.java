/*
 * Holds the mutable composing state for Chinese input: the remaining typed text, the text on show,
 * the picked word with its picked flag, a reading, a previous composing end offset and two status
 * flags. Callers read and write these through the accessors or the public fields directly. reset
 * clears all of them except mReading.
 */
package com.android.inputmethod.latin;

public class ChineseComposer {
    public int mPreCNComposingEnd = 0;
    public boolean mReadingDeletedStatus = false;
    /**
     * The three builders are reused, never replaced; their getters return a fresh String, so a
     * returned value does not change when the builder is refilled later.
     */
    public StringBuilder mRemainCNTypeWord = new StringBuilder();

    public StringBuilder mPickedCNWord = new StringBuilder();
    public boolean mPicked;

    public StringBuilder mCNShowedTypeWord = new StringBuilder();
    public boolean mSingleQuoteClicked = false;
    public String mReading = "";

    public int getPreCNComposingWordEnd() {
        return mPreCNComposingEnd;
    }

    public void setPreCNComposingEnd( int preCNComposingEnd) {
        this.mPreCNComposingEnd = preCNComposingEnd;
    }

    public boolean getReadingDeleteStatus () {
        return mReadingDeletedStatus;
    }

    public void setReadingDeleteStatus (boolean readingDeleteStatus) {
        mReadingDeletedStatus = readingDeleteStatus;
    }

    public boolean isSingleQuoteClicked() {
        return mSingleQuoteClicked;
    }

    public void setSingleQuoteClickedStatus(boolean status){
        mSingleQuoteClicked = status;
    }

    /**
     * Clears the builder, then appends, so the result is exactly typedWord.
     */
    public void setRemainCNTypeWord(CharSequence typedWord){
        mRemainCNTypeWord.setLength(0);
        mRemainCNTypeWord.append (typedWord);
    }

    public String getRemainCNTypeWord() {
        return mRemainCNTypeWord.toString();
    }

    /**
     * StringBuilder.delete removes start up to end (exclusive) in place, clamps end to the length,
     * and throws StringIndexOutOfBoundsException if start is negative, past the length or past
     * end.
     */
    public void deleteReaminCNTypeWord (int start, int end){
        mRemainCNTypeWord.delete (start, end);
    }

    public void setCNShowedTypeWord(CharSequence curCNShowedTypedWord) {
        mCNShowedTypeWord.setLength(0);
        mCNShowedTypeWord.append(curCNShowedTypedWord);
    }

    public boolean getPickedStatus() {
        return mPicked;
    }

    /**
     * Only clears the picked flag; within this class, setPickedCNWord is the only path that can
     * set it to true.
     */
    public void setPickedStatus() {
      this.mPicked = false;
    }

    public String getCNShowedTypeWord() {
        return mCNShowedTypeWord.toString();
    }

    public void setReading (String reading){
        mReading = reading;
    }

    public String getReading (){
        return mReading;
    }

    public String getPickedCNWord() {
        return mPickedCNWord.toString();
    }

    /**
     * Replaces the picked text and records the flag in one call, so the two always describe the
     * same pick.
     */
    public void setPickedCNWord(CharSequence curAppendTypedWord, boolean picked) {
        mPickedCNWord.setLength(0);
        mPickedCNWord.append(curAppendTypedWord);
        this.mPicked = picked;
    }

    public void reset() {
        mPreCNComposingEnd = 0;
        mReadingDeletedStatus = false;

        mPickedCNWord.setLength(0);
        mRemainCNTypeWord.setLength(0);
        mCNShowedTypeWord.setLength(0);
        mPicked = false;
        mSingleQuoteClicked = false;
    }
}
