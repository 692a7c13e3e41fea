/*
 * Minimal contract for adding and removing child views, with the same signatures as the matching
 * ViewGroup methods.
 */
package com.baidu;

import android.view.View;
import android.view.ViewGroup;

public interface ViewContainer {
    void removeView(View child);

    void addView(View child);

    void addView(View child, ViewGroup.LayoutParams params);

    void removeAllViews();
}
