package com.baidu;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * The handwriting surface over the keyboard. Touches of the keyboard are passed to it while
 * handwriting is on; {@link #getIsFromHw()} tells where the touch in progress belongs
 * (1: to handwriting, 2: handed back to the keys for this event).
 */
public class HandwritingView extends View {
    public byte isFromHw = 1;

    public HandwritingView(Context context) {
        super(context);
    }

    public byte getIsFromHw() {
        return isFromHw;
    }

    public void setIsFromHw(byte isFromHw) {
        this.isFromHw = isFromHw;
    }

    /** Takes a touch of the keyboard as a handwriting stroke; true when it was used. */
    public boolean handleTouch(MotionEvent event) {
        return event != null && dispatchTouchEvent(event);
    }
}
