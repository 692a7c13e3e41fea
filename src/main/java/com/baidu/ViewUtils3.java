package com.baidu;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * The app's view helper: AndroidX's {@link ViewCompat} (inherited static members, same names) plus
 * the short attachment checks the app calls.
 */
public class ViewUtils3 extends ViewCompat {

    protected ViewUtils3() {
    }

    /** Whether the view (non-null) is attached to a window. */
    public static boolean isAttached(View view) {
        return view != null && ViewCompat.isAttachedToWindow(view);
    }

    /** Same as {@link #isAttached(View)}. */
    public static boolean isViewAttached(View view) {
        return isAttached(view);
    }
}
