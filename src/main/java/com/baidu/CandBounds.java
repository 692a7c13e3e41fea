package com.baidu;

import android.graphics.Rect;

/**
 * The size of the candidate panel and the part of it that the candidates take, as handed to the
 * listeners of the keyboard's size.
 */
public class CandBounds {
    public final int width;
    public final int height;
    public final Rect candRect;

    public CandBounds(int width, int height, Rect candRect) {
        this.width = width;
        this.height = height;
        this.candRect = candRect;
    }
}
