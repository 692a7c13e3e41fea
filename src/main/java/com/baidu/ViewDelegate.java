/*
 * Lets a view forward binding, measuring, drawing and four touch phases; each touch method takes
 * two ints and returns a boolean.
 */
package com.baidu;

import android.graphics.Canvas;
import android.view.View;

public interface ViewDelegate {
    void bindView(View view);

    boolean handleTouchCancel(int i, int i2);

    boolean handleTouchDown(int i, int i2);

    boolean handleTouchMove(int i, int i2);

    boolean handleTouchUp(int i, int i2);

    void onDraw(Canvas canvas);

    void onMeasure(int i, int i2);
}
