package com.baidu;

import android.graphics.Canvas;
import android.view.MotionEvent;

/**
 * Draws an emoji emitting animation on an EmojiEmitterView and takes its touches; the view closes
 * it on a down touch that it does not take while it is open.
 */
public interface EmitterHandler {
    void onDraw(Canvas canvas);

    boolean onTouchEvent(MotionEvent event);

    boolean isOpen();

    void close();
}
