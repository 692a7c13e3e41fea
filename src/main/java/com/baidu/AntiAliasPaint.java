package com.baidu;

import android.graphics.Paint;

/**
 * A paint that draws with anti-aliasing and filtered bitmaps.
 */
public class AntiAliasPaint extends Paint {
    public AntiAliasPaint() {
        super(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }
}
