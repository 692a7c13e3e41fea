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
}
