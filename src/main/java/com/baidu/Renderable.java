/*
 * Contract for an element that receives data of type T, an item index with a StyleIndex and a
 * progress value, then draws itself onto a Canvas within a Rect.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public interface Renderable<T> {
    void draw(Canvas canvas, Paint paint, StyleIndex styleIndex, Rect rect, boolean z, boolean z2, float f);

    boolean contains(StyleIndex styleIndex);

    boolean isEmpty();

    void release();

    void setData(T t);

    void setItem(int i, StyleIndex styleIndex);

    void setProgress(float f);
}
