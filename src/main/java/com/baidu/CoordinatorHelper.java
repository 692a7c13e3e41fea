/*
 * Hooks a refresh layout into the app bar of a CoordinatorLayout. When the parent is a
 * CoordinatorLayout, nested scrolling on the refresh layout is turned off and every AppBarLayout
 * among its direct children gets an offset listener. That listener turns each vertical offset into
 * two flags for the callback: whether the bar is fully expanded and whether it is fully collapsed.
 * Any throwable during binding is printed and swallowed, so binding stops at the point of failure.
 */
package com.baidu;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import com.google.android.material.appbar.AppBarLayout;

import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.listener.CoordinatorLayoutListener;

public class CoordinatorHelper {
    public static void bindAppBarCallback(
            final View parent,
            RefreshKernel bindView,
            final CoordinatorLayoutListener callback) {
        AppMethodBeat.i(76916);
        try {
            if (parent instanceof CoordinatorLayout) {
                // Nested scroll is disabled only for a coordinator parent; any other parent is
                // left untouched and gets no listener.
                bindView.getRefreshLayout().setEnableNestedScroll(false);
                ViewGroup vg = (ViewGroup) parent;
                for (int i = vg.getChildCount() - 1; i >= 0; --i) {
                    View child = vg.getChildAt(i);
                    if (child instanceof AppBarLayout) {
                        AppBarLayout appBarLayout = (AppBarLayout) child;
                        appBarLayout.addOnOffsetChangedListener(
                                new AppBarLayout.OnOffsetChangedListener() {
                                    @Override
                                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                                        AppMethodBeat.i(78110);
                                        // The first flag is true when the offset is 0 or above
                                        // (expanded). The second is true when offset plus total
                                        // scroll range is at most 0 (collapsed); for example,
                                        // range 200 and offset -200 give 0, so it is true.
                                        callback.onCoordinatorUpdate(
                                                    verticalOffset >= 0,
                                                    (verticalOffset + appBarLayout
                                                            .getTotalScrollRange())
                                                            <= 0);
                                        AppMethodBeat.o(78110);
                                    }
                                });
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(76916);
    }
}
