package com.baidu.input.emotion.type.ar.armake.view.recordbutton;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose items are pages: the chosen page is scrolled to the list's middle.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    /** The page that the child shows. */
    public int getPageIndex(View child) {
        return getPosition(child);
    }

    /** How far to scroll so that the page's middle comes to the list's middle. */
    public int getScrollDistance(int pageIndex) {
        View child = findViewByPosition(pageIndex);
        if (child == null) {
            return 0;
        }
        if (getOrientation() == RecyclerView.VERTICAL) {
            int center = (getDecoratedTop(child) + getDecoratedBottom(child)) / 2;
            return center - getHeight() / 2;
        }
        int center = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2;
        return center - getWidth() / 2;
    }
}
