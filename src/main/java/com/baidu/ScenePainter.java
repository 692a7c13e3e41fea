package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A layer that a scene view draws over its children (scene animations).
 */
public interface ScenePainter {
    void draw(Canvas canvas, Paint paint);
}
