/*
 * Keeps a draw strategy's front and back bitmaps in two plain fields, front as first and back as
 * second, by direct assignment.
 */
package com.baidu;

import android.graphics.Bitmap;

public class BitmapPair extends AbsCandBackDrawStrategy{
    public Bitmap first;
    public Bitmap second;
    @Override
    public void setFrontBitmap(Bitmap bitmap) {
        this.first = bitmap;
    }

    @Override
    public void setBackBitmap(Bitmap bitmap) {
        this.second = bitmap;
    }

    @Override
    public Bitmap getFrontBitmap() {
        return first;
    }

    @Override
    public Bitmap getBackBitmap() {
        return second;
    }
}
