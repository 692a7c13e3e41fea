/*
 * Makes the activity's first content child as tall as the window's visible display frame, for
 * example when part of the window is covered. The constructor registers a global layout listener
 * on that child. On every layout pass the listener calls handleLayoutChange, which calls
 * adjustContentHeight. That method rewrites the child's layout height only when the visible height
 * differs from previousHeight. attach only builds an instance, and the registered listener keeps
 * it reachable through the view tree.
 */
package com.baidu.sapi2.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 监听内容视图的布局变化，按窗口可见区域高度调整内容视图的高度
 */
public final class LayoutHeightAdjuster {

    /**
     * Starts at 0, so the first layout pass applies a height unless the visible height is also 0.
     */
    public int previousHeight;
    public Activity activity;
    public View contentView;
    public FrameLayout.LayoutParams contentLayoutParams;

    public LayoutHeightAdjuster(Activity activity) {
        this.activity = activity;
        // The casts assume the content parent is a FrameLayout and has at least one child.
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                LayoutHeightAdjuster.handleLayoutChange(LayoutHeightAdjuster.this);
            }
        });
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    private void adjustContentHeight() {
        int newHeight = getVisibleHeight();
        if (newHeight != previousHeight) {
            int rootHeight = contentView.getRootView().getHeight();
            int heightDiff = rootHeight - newHeight;
            // Both branches give newHeight, because rootHeight - heightDiff equals it. For
            // example, root 2000 and visible 1200 give diff 800, which is over 500, so the height
            // is 1200.
            if (heightDiff > (rootHeight / 4)) {
                contentLayoutParams.height = rootHeight - heightDiff;
            } else {
                contentLayoutParams.height = newHeight;
            }
            contentView.requestLayout();
            // Because the height is stored here, the layout pass that requestLayout triggers sees
            // no change and does not request layout again.
            previousHeight = newHeight;
        }
    }

    public static void attach(Activity activity) {
        new LayoutHeightAdjuster(activity);
    }

    public static void handleLayoutChange(LayoutHeightAdjuster adjuster) {
        adjuster.adjustContentHeight();
    }

    // 可见区域高度，存在状态栏高度资源时加上状态栏高度
    private int getVisibleHeight() {
        // For example, a frame from 80 to 1280 plus an 80 px status bar gives 1280.
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        Resources resources = activity.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            int statusBarHeight = resources.getDimensionPixelSize(resourceId);
            return (rect.bottom - rect.top) + statusBarHeight;
        }
        return (rect.bottom - rect.top);
    }
}
