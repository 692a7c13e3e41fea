package com.baidu;

import android.content.res.ColorStateList;
import android.view.View;

/** Tags that the vivo widgets keep on their views. */
public final class ButtonStyler {
    private ButtonStyler() {
    }

    /** The tag stored under a key on a view, or null for no view. */
    public static Object getViewTag(View view, int key) {
        return view == null ? null : view.getTag(key);
    }

    /** Keeps the value on the view under the key. */
    public static void setTag(View view, int key, Object value) {
        if (view != null) {
            view.setTag(key, value);
        }
    }

    /** Tints the view's background; null takes the tint away. */
    public static void setBackgroundTint(View view, ColorStateList tint) {
        if (view != null) {
            view.setBackgroundTintList(tint);
        }
    }

    /** Sets the view's click listener. */
    public static void setClickListener(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }
}
