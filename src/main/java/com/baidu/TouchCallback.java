/*
 * Receives touch events plus separate start and end notifications.
 */
package com.baidu;

import android.view.MotionEvent;
import android.view.View;

public interface TouchCallback {

    void onTouch(View v, MotionEvent event);

    void onStart();

    void onEnd();
}
