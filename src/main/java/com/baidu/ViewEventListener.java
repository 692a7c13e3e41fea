/*
 * Callbacks a view sends to its listener on show, key input, layout, resize, move, update and
 * dismissal.
 */
package com.baidu;

import android.graphics.Rect;

public interface ViewEventListener {
    void onShow();
    void onKey(byte b);
    void onLayout(Rect rect);
    void onResize(int x, int y);
    void onDismiss();
    void update();
    void onMove(int x, int y);
}
