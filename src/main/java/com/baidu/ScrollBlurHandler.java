package com.baidu;

import android.view.View;

/**
 * Works out how far a scrolling view's content reaches under its top bar and its bottom bars, as
 * the blur percentages of those edges (0 to 1), and hands them to the callback.
 *
 * @param <T> the kind of scrolling view
 */
public interface ScrollBlurHandler<T extends View> {

    /**
     * Computes the percentages for the view's current scroll position; the bar heights are in
     * px and the bars may be null.
     */
    void updateScrollPercent(T scrollView, int bottomBarHeight, int keyboardBarHeight, View toolbar,
            View keyboardBar, ScrollCalculationCallback callback);
}
