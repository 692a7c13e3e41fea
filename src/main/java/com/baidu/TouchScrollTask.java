package com.baidu;

import android.view.MotionEvent;

/**
 * As a Runnable, each task also supplies run() next to these callbacks.
 */
public interface TouchScrollTask extends Runnable {
    boolean canScrollDown();

    boolean canScrollUp();

    void init();

    boolean isActive();

    boolean isShowing();

    void onTouchEvent(MotionEvent motionEvent);

    void pause();

    void reset();

    void resume();

    void setEnabled(boolean enabled);

    void setOffset(int offset);

    void setState(byte state);

    void stop();

    byte getType();

    /** Updates the task for the current input; input is whether something is being typed. */
    void update(boolean input);

    /** Updates the task for a search field. */
    void updateForSearch();

    /** Draws the task's bar again with the current input. */
    void refresh();
}
