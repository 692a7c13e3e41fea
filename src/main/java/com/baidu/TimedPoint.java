/*
 * A position sample with its timestamp and a scale factor, all held as mutable fields.
 */
package com.baidu;

import android.graphics.PointF;

public class TimedPoint {
    public PointF position;
    public Long timestamp;
    public float scale;

    public TimedPoint(PointF pointF, Long l, float f) {
        this.position = pointF;
        this.timestamp = l;
        this.scale = f;
    }
}
