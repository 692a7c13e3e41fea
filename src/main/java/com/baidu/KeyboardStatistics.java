package com.baidu;

import android.view.View;

/**
 * Counts for the hard-keyboard bar: how often it was shown and hidden, and where the user last
 * moved it.
 */
public final class KeyboardStatistics {
    private static final KeyboardStatistics INSTANCE = new KeyboardStatistics();

    private int shownCount;
    private int hiddenCount;
    private int lastX;
    private int lastY;

    private KeyboardStatistics() {
    }

    public static KeyboardStatistics getInstance() {
        return INSTANCE;
    }

    public synchronized void onShown() {
        shownCount++;
    }

    public synchronized void onHidden() {
        hiddenCount++;
    }

    /** The bar (its content view) was moved to x, y. */
    public synchronized void onPositionChanged(View view, int x, int y) {
        lastX = x;
        lastY = y;
    }

    public synchronized int getShownCount() {
        return shownCount;
    }

}
