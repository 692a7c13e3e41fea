package com.baidu;

import android.view.MotionEvent;

/**
 * Contract for a floating panel's lifecycle, from attach and show through pause, resume and close,
 * plus its touch handling.
 */
public interface FloatingPanel {
    void attach();

    void close();

    void pause();

    void reset();

    void resume();

    void show();

    boolean isExpanded();

    boolean isShowing();

    boolean isTouchable();

    boolean onTouchEvent(MotionEvent motionEvent);

    void refresh();

    void setEnabled(boolean b);
}
