package com.baidu;

/**
 * Interface only. What the boolean and int results mean is up to implementations.
 */
public interface CandidateController2 {

    void beginEdit();

    void setCursorPosition(int index);

    void insertText(String text, int cursor2);

    /** Steps the bar's cursor one back (the bar's {@link InputBar#stepCursorBack()}). */
    boolean stepCursorBack(InputBar task);

    void endEdit();

    void replaceText(String text, int pos);

    boolean isCursorBefore(int index);

    /** Steps the bar's cursor one on (the bar's {@link InputBar#stepCursorForward()}). */
    boolean stepCursorForward(InputBar task);

    int commitCursor();

    void moveCursorBy(int cursor2);

    int mixColors(int end, int nmax);

    void moveCursorToCodePoint(int mode);
}
