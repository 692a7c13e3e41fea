package com.baidu;

import com.baidu.input.pub.CoreString;

/**
 * Puts text into the editor for the input controller: plain text, raw characters, or an item of
 * the candidate list (an emoji drawing, a candidate word) with its index.
 */
public interface TextSubmitter {
    /** Submits text; composing keeps it as composing text instead of committing it. */
    void submit(String text, boolean composing);

    /** Commits the characters as they are. */
    void commitChars(char[] chars);

    /** The candidate item at the index. */
    CoreString getItem(int index);

    /** Commits a candidate item. */
    void submitItem(CoreString item, int index);

    /** Drops the last character from what was submitted (the editor's side is a DEL key). */
    void deleteLast();

    /** Commits a whole word that the core gave as text. */
    void commitWord(String word);

    /** Tells that this text was removed from the editor around the cursor. */
    void notifyRemoved(String text);

    // What the input controller's candidate commit path (handleCoreString, sendText) hands over:
    // each kind of candidate goes to its own step, tested in the controller's order.

    /** Records a text that was sent; fromCandidate tells a chosen candidate from other text. */
    void record(String text, boolean fromCandidate);

    /** A candidate that is not visible was chosen. */
    void onHiddenCandidate();

    /** A candidate with flag 512 was chosen. */
    void onFlag512Candidate(CoreString item);

    /** A candidate with flag 128 was chosen. */
    void onFlag128Candidate();

    /** An emoji candidate (flag 8) was chosen. */
    void onEmojiCandidate(CoreString item);

    /** A fast-input (CS) candidate was chosen. */
    void onFastInputCandidate(CoreString item);

    /** A candidate with flag 4 was chosen. */
    void onFlag4Candidate(CoreString item);

    /** A yan (kaomoji) candidate was chosen. */
    void onYanCandidate(CoreString item);

    /**
     * The text to commit for a cloud or special association candidate; null when nothing is to be
     * committed.
     */
    String resolveCloudLian(CoreString item);

    /** The candidate at index -27 was chosen. */
    void onCandidateIndex27(CoreString item);

    /** The candidate at index -20 was chosen. */
    void onCandidateIndex20(CoreString item);

    /** The candidate at index -19 was chosen. */
    void onCandidateIndex19(CoreString item);

    /** A contact association candidate was chosen. */
    void onContractAssociate(CoreString item);

    /** Commits a candidate as a character (the controller's extra mode 3). */
    void commitCharCandidate(CoreString item);

    /** Commits a candidate of type group 16 as a word. */
    void commitGroup16Candidate(CoreString item);

    /** Commits a candidate as a word. */
    void commitWordCandidate(CoreString item);

    /** Ends a candidate commit. */
    void finishCommit();
}
