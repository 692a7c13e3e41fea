/*
 * A listener contract for a typed receiver of item-layout and layout-change notifications on a
 * view.
 */
package com.baidu;

import android.view.View;

public interface ViewLayoutListener {
    int getType();

    void onItemLayout(View view, int i, int i2, int i3);

    void onLayoutChanged(View view, int i, int i2);
}
