/*
 * A navigation rail view that supplies its item layout and icon margin resources and adjusts its
 * height when measured with no height limit.
 */
package com.baidu;

import android.content.Context;
import android.view.View;

public final class NavigationRailView extends NavigationRailBaseView {
    @Override
    public int getItemLayoutResId() {
        return MaterialLayouts.mtrl_navigation_rail_item;
    }

    @Override
    public int getItemDefaultMarginResId() {
        return MaterialDimens.mtrl_navigation_rail_icon_margin;
    }

    public NavigationRailView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        // Mode 0 is MeasureSpec.UNSPECIFIED. The height then becomes at least the spec's size:
        // measured 300 with a spec size of 480 gives 480. The width keeps its measured value and
        // state.
        if (View.MeasureSpec.getMode(i2) == 0) {
            int measuredHeight = getMeasuredHeight();
            int size = View.MeasureSpec.getSize(i2);
            int max = Math.max(measuredHeight, size);
            setMeasuredDimension(getMeasuredWidthAndState(), View.resolveSizeAndState(max, i2, 0));
        }
    }
}
