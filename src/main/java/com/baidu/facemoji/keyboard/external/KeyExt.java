package com.baidu.facemoji.keyboard.external;

import android.graphics.Rect;

import com.android.inputmethod.keyboard.Key;

/**
 * A key of the Latin keyboard as the input method sees it: code, labels and place (x, y, size
 * and the hit box that touches are matched against), over the layout's {@link Key}.
 */
public class KeyExt {
    public int mCode;
    public String mLabel;
    public String mHintLabel;
    public int mX;
    public int mY;
    public int mWidth;
    public int mHeight;
    /** The area that touches on this key fall in (may be larger than the key). */
    public final Rect mHitBox = new Rect();
    private final Key realKey;

    public KeyExt(Key realKey) {
        this.realKey = realKey;
        if (realKey != null) {
            mCode = realKey.getCode();
            mLabel = realKey.getLabel();
            mHintLabel = realKey.getHintLabel();
            mX = realKey.getX();
            mY = realKey.getY();
            mWidth = realKey.getWidth();
            mHeight = realKey.getHeight();
            mHitBox.set(mX, mY, mX + mWidth, mY + mHeight);
        }
    }

    /** The layout key under this one, or null. */
    public Key getRealKey() {
        return realKey;
    }

    /** The text that the key types (for code -4 keys), else its label. */
    public String getOutputText() {
        String text = realKey == null ? null : realKey.getOutputText();
        return text != null ? text : (mLabel != null ? mLabel : "");
    }
}
