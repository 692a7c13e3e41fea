package com.baidu;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * A key shape drawn as a plain bitmap (a shape that is not stretched as a nine-patch).
 */
public class KeyBitmapDrawable extends BitmapDrawable {

    public KeyBitmapDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }
}
