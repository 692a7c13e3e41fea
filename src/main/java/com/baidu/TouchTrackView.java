package com.baidu;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Contract for a touch-track view fed through handleTouchEvent. The byte passed to updateSource
 * and setIsFromHw is returned by getIsFromHw.
 */
public interface TouchTrackView extends PanelController2.ItemListener {
    boolean handleTouchEvent(MotionEvent motionEvent);

    void show();

    void setTouchable(boolean z);

    void setActive(boolean z);

    void updateSource(byte b, boolean z);

    void setDrawing(boolean z);

    void setTrackEnabled(boolean z);

    void hide();

    void refresh();

    void release();

    boolean isTracking();

    void redraw();

    boolean hasDraw();

    void clearTrack();

    byte getIsFromHw();

    boolean isShow();

    void setIsFromHw(byte b);

    void setHasDraw(boolean z);

    void setOffset(int i);

    void setShouldClean(boolean z);

    HandWritingCallback getEventHandler();

    Context getContext();

    /**
     * A default no-op, so implementers need not override it.
     */
    default void onDraw2() {
    }

    /** Pauses or resumes tracking; a paused view takes no strokes. */
    default void setPaused(boolean paused) {
        setActive(!paused);
    }

    /** Clears the drawn track when it was marked to be cleaned. */
    default void cleanIfNeeded() {
    }

    /** Whether the view (or the popup that holds it) shows now. */
    default boolean isShowing() {
        return isShow();
    }

    /** Pauses the view and hides it; the flag says whether the hand-writing switch follows. */
    default void pauseWithFlag(boolean z) {
        hide();
    }

    /** Hides the view; immediate skips any closing animation. */
    default void dismiss(boolean immediate) {
        hide();
    }

    /** Called when the input view stops: the view hides. */
    default void onStop() {
        hide();
    }

    /** Removes the mask drawn over the track, if any. */
    default void clearMask() {
    }

    /** Called when the input view pauses: the view takes no strokes until resumed. */
    default void onPause() {
        setPaused(true);
    }

    /** Whether the view takes strokes now (the value setActive last stored). */
    boolean isActive();

    /**
     * The keyboard view's gesture mode changed; true asks for the gesture view to be reset, so the
     * track drawn so far is cleared (see SoftKeyboardView's "shouldResetGestureView").
     */
    default void setGestureMode(boolean reset) {
        if (reset) {
            clearTrack();
        }
    }
}
