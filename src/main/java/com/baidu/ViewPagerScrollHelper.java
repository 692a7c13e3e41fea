/*
 * Smooth-scrolls a RecyclerView driven by a ViewPagerLayoutManager to a page. The manager supplies
 * the distance, and the scroll moves only along the manager's orientation.
 */
package com.baidu;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.type.ar.armake.view.recordbutton.ViewPagerLayoutManager;

public class ViewPagerScrollHelper {
    public ViewPagerScrollHelper() {
    }

    /**
     * 滚动到指定页
     */
    public static void scrollToPage(RecyclerView recyclerView, ViewPagerLayoutManager layoutManager,
                                    int pageIndex) {
        // smoothScrollBy takes a delta, so distance must be the offset from the current position
        // to the page.
        AppMethodBeat.i(136250);
        int distance = layoutManager.getScrollDistance(pageIndex);
        if (layoutManager.getOrientation() == OrientationHelper.VERTICAL) {
            recyclerView.smoothScrollBy(0, distance);
        } else {
            recyclerView.smoothScrollBy(distance, 0);
        }
        AppMethodBeat.o(136250);
    }

    /**
     * Returns without scrolling unless the layout manager is a ViewPagerLayoutManager, which
     * includes when none is set. Otherwise it turns child into its page index and scrolls there.
     */
    public static void scrollToView(RecyclerView recyclerView, View child) {
        AppMethodBeat.i(136252);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof ViewPagerLayoutManager)) {
            AppMethodBeat.o(136252);
            return;
        }
        ViewPagerLayoutManager viewPagerLayoutManager = (ViewPagerLayoutManager) layoutManager;
        scrollToPage(recyclerView, viewPagerLayoutManager,
                viewPagerLayoutManager.getPageIndex(child));
        AppMethodBeat.o(136252);
    }
}
