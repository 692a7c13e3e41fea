package com.baidu;

import android.graphics.Paint;

/**
 * The paint of the glide-typing trail: an anti-aliased round stroke.
 */
public class TrailPaint extends Paint {
    public TrailPaint() {
        super(Paint.ANTI_ALIAS_FLAG);
        setStyle(Style.STROKE);
        setStrokeCap(Cap.ROUND);
        setStrokeJoin(Join.ROUND);
        setDither(true);
    }
}
