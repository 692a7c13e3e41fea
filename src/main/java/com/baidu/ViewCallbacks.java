package com.baidu;

import android.graphics.Canvas;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * View side callbacks.
 */
public interface ViewCallbacks {
    /**
     * @param motionEvent Touch event.
     * @return {@code true} when event is consumed, {@code false} if not consumed.
     */
    boolean onTouchEvent(MotionEvent motionEvent);

    /**
     * @param motionEvent Touch event.
     * @return {@code true} when event is consumed, {@code false} if not consumed.
     */
    boolean dispatchTouchEvent(MotionEvent motionEvent);

    /**
     * @param motionEvent Touch event.
     * @return {@code true} when event is consumed, {@code false} if not consumed.
     */
    boolean interceptTouchEvent(MotionEvent motionEvent);

    /**
     * @param keyCode Code of the key pressed.
     * @param event   Key-down event.
     */
    boolean onKeyDown(int keyCode, KeyEvent event);

    /**
     * @param changed {@code true} when layout has been changed, {@code false} if not changed.
     * @param left    The left end.
     * @param top     The top end.
     * @param right   The right end.
     * @param bottom  The bottom end.
     */
    void onLayoutChanged(boolean changed, int left, int top, int right, int bottom);

    /**
     * @return The window token.
     */
    IBinder getWindowToken();

    /**
     * This interface gives no range for this getter or for getDisplayState. Their values come only
     * from the implementation.
     */
    int getLayoutMode();

    int getDisplayState();

    /**
     * @param visibility The window visibility.
     */
    void onWindowVisibilityChanged(int visibility);

    /**
     * @param canvas canvas
     */
    void onDraw(Canvas canvas);

    /**
     * @param canvas canvas
     */
    void drawOverlay(Canvas canvas);

    /**
     * @param left   left
     * @param top    top
     * @param right  right
     * @param bottom bottom
     */
    void layout(int left, int top, int right, int bottom);

}
