package com.baidu;

import android.view.View;

/** Tags that the vivo widgets keep on their views. */
public final class ButtonStyler {
    private ButtonStyler() {
    }

    /** The tag stored under a key on a view, or null for no view. */
    public static Object getViewTag(View view, int key) {
        return view == null ? null : view.getTag(key);
    }
}
