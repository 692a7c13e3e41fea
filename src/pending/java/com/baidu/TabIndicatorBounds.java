/*
 * Computes where a tab indicator drawable should be drawn for a TabLayout. tabRect picks either
 * the whole tab view or a rectangle centered on the tab content at least 24 dp wide. The two
 * setter methods write only the horizontal edges into the drawable and keep its current top and
 * bottom. setInterpolatedBounds blends the edges of two tabs by a fraction so the indicator can
 * move between them.
 */
package com.baidu;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public class TabIndicatorBounds {
    /**
     * Centers a rectangle on the tab whose width is the content width, raised to at least i dp.
     * For example, a tab spanning 100 to 300 with content 40 px wide and a 48 px minimum gives
     * left 176 and right 224.
     */
    public static RectF indicatorRect(TabLayout.TabView tabView, int i) {
        int contentWidth = tabView.getContentWidth();
        int contentHeight = tabView.getContentHeight();
        // dpToPx returns a float, and the cast truncates it to whole pixels.
        int minWidth = (int) DensityUtils.dpToPx(tabView.getContext(), (float) i);
        if (contentWidth < minWidth) {
            contentWidth = minWidth;
        }
        // Named left, but it holds the horizontal center of the tab.
        int left = (tabView.getLeft() + tabView.getRight()) / 2;
        int top = (tabView.getTop() + tabView.getBottom()) / 2;
        // Integer halving drops odd pixels, so a width of 49 ends up as a 48 px rectangle.
        int halfWidth = contentWidth / 2;
        int rectLeft = left - halfWidth;
        int rectTop = top - (contentHeight / 2);
        return new RectF((float) rectLeft, (float) rectTop, (float) (left + halfWidth), (float) (top + (contentHeight / 2)));
    }

    /**
     * A null view gives an empty rectangle instead of failing.
     */
    public static RectF tabRect(TabLayout tabLayout, View view) {
        if (view == null) {
            return new RectF();
        }
        // Full-width indicators and views that are not TabViews use the view's own bounds.
        if (tabLayout.isTabIndicatorFullWidth() || !(view instanceof TabLayout.TabView)) {
            return new RectF((float) view.getLeft(), (float) view.getTop(), (float) view.getRight(), (float) view.getBottom());
        }
        return indicatorRect((TabLayout.TabView) view, 24);
    }

    /**
     * Moves only the left and right edges and keeps the drawable's current vertical bounds.
     */
    public void setIndicatorBounds(TabLayout tabLayout, View view, Drawable drawable) {
        RectF tabRect = tabRect(tabLayout, view);
        drawable.setBounds((int) tabRect.left, drawable.getBounds().top, (int) tabRect.right, drawable.getBounds().bottom);
    }

    /**
     * Each horizontal edge is interpolated separately between the two tabs with fraction f; the
     * vertical bounds are kept.
     */
    public void setInterpolatedBounds(TabLayout tabLayout, View view, View view2, float f, Drawable drawable) {
        RectF tabRect = tabRect(tabLayout, view);
        RectF tabRect2 = tabRect(tabLayout, view2);
        drawable.setBounds(InterpolationUtils.lerp((int) tabRect.left, (int) tabRect2.left, f), drawable.getBounds().top, InterpolationUtils.lerp((int) tabRect.right, (int) tabRect2.right, f), drawable.getBounds().bottom);
    }
}
