/*
 * Contract for a panel that draws itself, handles touch, shows a message and lays itself out in a
 * rectangle with two styles.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

public interface TouchablePanel {
    boolean onDraw(Canvas canvas);

    boolean onTouchEvent(MotionEvent motionEvent);

    void setMessage(String str);

    void updateLayout(Rect rect, StyleIndex style, StyleIndex backgroundStyle);
}
