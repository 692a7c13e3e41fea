/*
 * Callbacks for a changed typeface with its bold flag, and for a changed size.
 */
package com.baidu;

import android.graphics.Typeface;

/**
 * 字体发生变化的事件回调
 */
public abstract class TypefaceListener {

    public abstract void onTypefaceChanged(Typeface typeface, boolean isBold);

    public abstract void onSizeChanged(int size);
}
