package com.baidu;

import android.view.MotionEvent;

/**
 * A key state (page) of the keyboard that wants to see the raw touches of the view.
 */
public interface TouchAwarePanel {
    void onTouch(MotionEvent event);
}
