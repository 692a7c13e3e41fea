package com.baidu.input.lazy;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.LazyTabBar;
import com.baidu.ViewRegion;

import java.util.ArrayList;
import java.util.List;

/**
 * The category strip of the lazy corpus panel: a view that a {@link LazyTabBar} draws and that
 * passes its touches to it; it is as wide as the bar's tabs.
 */
public class LazyCateView extends View {

    /** Told which category was chosen: its index and its item. */
    public interface OnCateSelectedListener {
        void onCateSelected(int index, Object item);
    }

    /** The regions of the tabs drawn last, for accessibility. */
    public final List<ViewRegion> items = new ArrayList<>();
    private LazyTabBar<LazyInfo> tabBar;

    public LazyCateView(Context context) {
        super(context);
    }

    public LazyCateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The bar that draws this strip and handles its touches. */
    public void setScrollInterface(LazyTabBar<LazyInfo> tabBar) {
        this.tabBar = tabBar;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = tabBar == null ? 0 : tabBar.getTotalWidth();
        setMeasuredDimension(Math.max(width, getSuggestedMinimumWidth()),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (tabBar != null && changed) {
            tabBar.layoutTabs();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (tabBar != null) {
            tabBar.draw(canvas, items);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (tabBar == null) {
            return false;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tabBar.onPress(x, y);
                return true;
            case MotionEvent.ACTION_UP:
                tabBar.onRelease(x, y);
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
