package com.baidu;

import android.content.Context;
import android.graphics.Rect;
import android.widget.FrameLayout;

/**
 * The floating keyboard's frame: it can be shifted vertically (to keep the cursor in sight) and
 * reports its bounds on screen.
 */
public class FloatKeyboard extends FrameLayout {
    /** When set, the float keyboard shows no hint bubble. */
    public boolean hintDisabled;
    private int offset;

    public FloatKeyboard(Context context) {
        super(context);
    }

    /** Shifts the keyboard up by {@code offset} pixels (0 puts it back). */
    public void setOffset(int offset) {
        if (this.offset != offset) {
            this.offset = offset;
            setTranslationY(-offset);
        }
    }

    public int getOffset() {
        return offset;
    }

    /** The keyboard's bounds on screen, the offset included. */
    public Rect getBounds() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        return new Rect(location[0], location[1], location[0] + getWidth(), location[1] + getHeight());
    }
}
