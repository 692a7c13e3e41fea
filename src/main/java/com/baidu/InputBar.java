package com.baidu;

import android.view.MotionEvent;

/**
 * The input bar shown above the candidates (the composing bar, the plain input bar, the hard-key
 * pad bar): the input connection keeps one at a time, sets it up, shows and hides it, passes it
 * touches and asks which kind it is.
 */
public interface InputBar {
    /** Sets the bar up before it is first shown. */
    void init();

    /** Whether the bar is showing. */
    boolean isShowing();

    /** Takes a touch event on the bar. */
    void onTouchEvent2(MotionEvent event);

    /** Ends the bar's current input and hides it. */
    void stop();

    /** Lays the bar out again. */
    void reset();

    /** Leaves the bar's editing state, if it is in one; true when it was. */
    boolean leaveEditState();

    /** Hides the bar. */
    void pause();

    /** Hides the bar and lets go of what it holds. */
    void release();

    /** Steps the bar's cursor one on (right arrow); false when it stands at the end. */
    boolean stepCursorForward();

    /** Steps the bar's cursor one back (left arrow); false when it stands at the start. */
    boolean stepCursorBack();

    /** Moves the bar to the given state. */
    void setState(byte type);

    /** Which kind of bar this is. */
    byte getType();

    /** Shifts the bar's content horizontally by offset pixels. */
    void setOffset(int offset);

    /** Shows the bar again where it stands (its popup at the anchor, or a redraw). */
    void refresh();

    /**
     * Brings the bar's size up to date with the input text; force keeps it laid out even when the
     * text is empty.
     */
    void update(boolean force);

    /**
     * Brings the bar up to date while the input goes to a search field: as {@link #update} without
     * forcing the layout (the candidate provider is left alone then).
     */
    default void updateForSearch() {
        update(false);
    }

    /**
     * Takes the bar up again when the input method comes back (after the floating edit popup was
     * dismissed) with textLength characters of input: it is brought up to date with them; force
     * as in {@link #update}.
     */
    default void onResume(int textLength, boolean force) {
        if (textLength > 0) {
            update(force);
        }
    }

    /** Shows the bar (true) or takes it off (false); the first show loads what the bar draws. */
    void show(boolean show);
}
