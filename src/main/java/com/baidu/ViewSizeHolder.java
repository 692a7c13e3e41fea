package com.baidu;

/**
 * Sizes of the main screen's views that other screens lay themselves out by, kept once the views
 * are measured.
 */
public final class ViewSizeHolder {
    /** Measured height in px of the main screen's tab action bar; 0 until it is measured. */
    public static int actionBarHeight;

    private ViewSizeHolder() {
    }
}
