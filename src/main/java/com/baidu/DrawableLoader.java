/*
 * Static getDrawable ignores its context and id and always returns null.
 */
package com.baidu;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class DrawableLoader {
    public static Drawable getDrawable(Context context, int i) {
        return null;
    }
}
