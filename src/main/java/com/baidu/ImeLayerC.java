package com.baidu;

import android.graphics.Canvas;
import android.view.MotionEvent;

/**
 * The third of the layer types that an ImeComponent is: the callbacks of a component that the
 * keyboard lays out, draws over and feeds touches to (BaseVoicePopupView implements them).
 */
public interface ImeLayerC {
    /** The component's size changed to x by y. */
    void onSizeChanged(int x, int y);

    /** The component was laid out at x, y. */
    void onLayout(int x, int y);

    /** Draws what the component shows over the keyboard. */
    void onDrawOverlay(Canvas canvas);

    /** A touch event that reached the component. */
    void onTouchEvent(MotionEvent event);
}
