package com.baidu;

import android.graphics.Bitmap;

/**
 * Candidate background that holds its images itself: a base image set by its owner and the
 * dynamic image built for candidate mode.
 */
public class DefaultCandBackground implements CandBackground {
    private Bitmap bitmap;
    private Bitmap dynamicBitmap;

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public Bitmap getDynamicBitmap() {
        return dynamicBitmap;
    }

    @Override
    public void setDynamicBitmap(Bitmap bitmap) {
        this.dynamicBitmap = bitmap;
    }
}
