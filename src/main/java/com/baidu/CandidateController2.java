package com.baidu;

/**
 * Interface only. What the boolean and int results mean is up to implementations.
 */
public interface CandidateController2 {

    void clearAll();

    void removeAt(int index);

    void insertText(String text, int cursor2);

    boolean addItem(TouchScrollTask task);

    void undo();

    void replaceText(String text, int pos);

    boolean isSelectedAt(int index);

    boolean removeItem(TouchScrollTask task);

    int getSize();

    void setCursor(int cursor2);

    int replaceRange(int end, int nmax);

    void setMode(int mode);
}
