package com.baidu;

import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.inputmethod.InputConnection;

import com.baidu.input.pub.CoreString;

import java.util.List;

/**
 * Nearly every method is abstract with no default, so adding one here breaks compilation of every
 * implementing class until each one implements it; only the language-switch notices have defaults.
 */
public interface ImeInputListener {

    void clearCandidates();

    void clearComposing();

    void commitPending();

    void hideCandidates();

    void showCandidates();

    void refreshKeyboard();

    void updateCursor();

    void resetInput();

    void startSession();

    /** The Chinese/English key to English: the Chinese type is kept to come back to. */
    void switchToEnglish();

    void onKeyboardChanged();

    void closePanel();

    void openPanel();

    void flushBuffer();

    void reloadSkin();

    void dismissPopup();

    void resizeKeyboard();

    void reloadLayout();

    /**
     * This has the same signature as decodeKey (byte, byte[]) returning int. The compiler cannot
     * catch a call to one where the other was meant.
     */
    int encodeKey(byte p0, byte[] p1);

    String getLabel(int p0);

    String toDisplayText(CoreString p0);

    List<CoreString> splitCandidates(String p0);

    void clearState();

    void setMode(byte p0);

    void fillPositions(byte p0, int[] p1, int[] p2);

    void insertChar(char p0, int p1);

    void replaceChar(int p0, char p1);

    /**
     * This takes six ints, the same shape as setPadding, so the compiler does not check argument
     * order or which of the two is called.
     */
    void setCursorRange(int p0, int p1, int p2, int p3, int p4, int p5);

    void updateBounds(int p0, int p1, int p2, int p3, boolean p4);

    /**
     * setCandidate, replaceCandidate and setCandidateAt all take (int, CoreString). Swapping one
     * call for another still compiles.
     */
    void setCandidate(int p0, CoreString p1);

    void applyStyle(KeyboardPanel p0, boolean p1);

    void setLanguageTables(PageCallback p0, String[] p1, String[] p2, boolean p3, boolean p4);

    void putWord(String p0, CoreString p1);

    void setPreference(String p0, boolean p1);

    void loadLayout(short p0, KeyItem2[] p1, SparseIntArray p2, boolean p3, boolean p4);

    void setVisible(boolean p0);

    void bindConnection(boolean p0, InputConnection p1);

    void setComposing(boolean p0, CoreString p1);

    void setFlags(boolean p0, boolean p1);

    void appendChars(char[] p0, int p1);

    void applyInts(int[] p0, boolean p1);

    void applyShorts(short[] p0, int p1);

    boolean handleKey(Candidate2 p0);

    /**
     * handleKeyWithMod, tryHandleKey and checkKey share the signature (Candidate2, byte)
     * returning boolean.
     */
    boolean handleKeyWithMod(Candidate2 p0, byte p1);

    /**
     * handleTouchKey, tryHandleTouch and checkTouch share one signature, so mixing them up still
     * compiles.
     */
    boolean handleTouchKey(Candidate2 p0, byte p1, MotionEvent p2);

    boolean handleKeyCode(Candidate2 p0, int p1);

    int decodeKey(byte p0, byte[] p1);

    int indexOfWord(String p0);

    void resetState();

    void selectIndex(int p0);

    void replaceCandidate(int p0, CoreString p1);

    void setPadding(int p0, int p1, int p2, int p3, int p4, int p5);

    void setOptions(boolean p0, boolean p1);

    void setShowing(boolean p0);

    boolean handleEvent(Candidate2 p0);

    boolean tryHandleKey(Candidate2 p0, byte p1);

    boolean tryHandleTouch(Candidate2 p0, byte p1, MotionEvent p2);

    void cancelInput();

    void removeWord(String p0);

    void setLocked(boolean p0);

    boolean checkKey(Candidate2 p0, byte p1);

    boolean checkTouch(Candidate2 p0, byte p1, MotionEvent p2);

    boolean isIndexValid(int p0);

    void setCandidateAt(int p0, CoreString p1);

    void dismissAll();

    void setHighlight(boolean p0);

    void removeAt(int p0);

    void commitComposing();

    void setAnimated(boolean p0);

    String getCandidateText(int p0);

    boolean isHardKeyMode();

    void setHardKeyMode(boolean p0);

    void stepForward();

    void stepBack();

    boolean isShowing();

    boolean isComposing();

    void scheduleRefresh();

    void cancelRefresh();

    void onLayoutChanged();

    boolean hasCandidates();

    int getCandidateCount();

    void onWindowHidden();

    void onWindowShown();

    void hideWindow();

    /** The Chinese/English key back to the Chinese type kept last. */
    void switchToChinese();

    void onFocusGained();

    void onFocusLost();

    void flushInput();

    void resetCandidates();

    void pauseInput();

    void resumeInput();

    void startBatch();

    void endBatch();

    void syncState();

    // Handwriting and the core's guide and plans, as the handwriting canvas and the core callback
    // use them.

    /** Whether handwriting takes the whole keyboard area. */
    boolean isFullScreenMode();

    /** Whether strokes are recognised while they are written (no wait after a stroke). */
    boolean isInstantMode();

    /** Ends the current handwriting input; {@code commit} commits its first candidate. */
    void commitInput(boolean commit);

    /**
     * Adds a point of the stroke being written: the touch action it came with, its offset in the
     * stroke's point buffer, its x and y, and whether it ends the stroke.
     */
    void addPoint(int action, int offset, short x, short y, boolean strokeEnd);

    /** Shows the guide that the core asks for. */
    void showGuide();

    /** Switches the candidate panel to the plan (panel index) that the core chose. */
    void switchPlan(byte planIndex);

    // The key handling of the input controller (candidate index keys, special keys and the
    // candidate and cursor toggles).

    /** A candidate index key: selects the candidate {@code index}; whether it was taken. */
    boolean handleIndex(int index);

    /** A key of the special key class: it goes to the core as it is. */
    void onSpecialKey();


    /** Shows the candidate bar if it is hidden, else hides it. */
    void toggleCandidates();

    /** Turns the cursor-move mode of the candidate panel on or off. */
    void toggleCursorMode();

    /**
     * The input language switched from another language into a Chinese one (the keymaps are torn
     * down next): the candidates of the old language go.
     */
    default void onSwitchToChinese() {
        clearCandidates();
    }

    /**
     * The input language switched from Chinese to another language (the keymaps are torn down
     * next): the Chinese candidates go.
     */
    default void onSwitchFromChinese() {
        clearCandidates();
    }
}
