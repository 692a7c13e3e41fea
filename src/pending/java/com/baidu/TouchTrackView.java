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
}
