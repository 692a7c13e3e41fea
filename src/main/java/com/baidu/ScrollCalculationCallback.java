/*
 * Callback that receives computed scroll percentages, with one method for the top and one for the
 * bottom.
 */
package com.baidu;

public interface ScrollCalculationCallback {
    void onScrollTopCalculated(float percent);
    void onScrollBottomCalculated(float percent);
}
