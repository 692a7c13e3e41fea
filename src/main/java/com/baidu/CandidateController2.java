package com.baidu;

/**
 * Interface only. What the boolean and int results mean is up to implementations.
 */
public interface CandidateController2 {

    void clearAll();

    void removeAt(int index);

    void insertText(String text, int cursor2);

    /** Starts the input bar's action with the bar as its callback (the bar's {@link InputBar#stepCursorBack()}). */
    boolean addItem(InputBar task);

    void undo();

    void replaceText(String text, int pos);

    boolean isSelectedAt(int index);

    /** Takes one step of the bar's repeated action (the bar's {@link InputBar#stepCursorForward()}). */
    boolean removeItem(InputBar task);

    int getSize();

    void setCursor(int cursor2);

    int replaceRange(int end, int nmax);

    void setMode(int mode);
}
