package com.baidu.input.layout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * A row of items that scrolls sideways (a {@link Gallery}); the item state listener hears whether
 * items are hidden beyond the left and the right edge, so the screen can show "more" arrows.
 */
@SuppressWarnings("deprecation")
public class HorizontalListView extends Gallery {
    private OnItemStateListener itemStateListener;
    private boolean leftMore;
    private boolean rightMore;

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Items side by side, each as it is: the gallery's own style overlaps and fades them.
        setSpacing(0);
        setUnselectedAlpha(1f);
    }

    public void setOnItemStateListener(OnItemStateListener listener) {
        this.itemStateListener = listener;
        leftMore = getFirstVisiblePosition() <= 0;
        rightMore = !(getAdapter() != null && getLastVisiblePosition() < getAdapter().getCount() - 1);
        reportEdges();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        reportEdges();
    }

    private void reportEdges() {
        if (itemStateListener == null) {
            return;
        }
        boolean left = getFirstVisiblePosition() > 0;
        boolean right = getAdapter() != null && getLastVisiblePosition() < getAdapter().getCount() - 1;
        if (left != leftMore) {
            leftMore = left;
            itemStateListener.onLeftMoreChanged(left);
        }
        if (right != rightMore) {
            rightMore = right;
            itemStateListener.onRightMoreChanged(right);
        }
    }

    /** Hears whether items lie beyond the left or the right edge. */
    public interface OnItemStateListener {
        void onLeftMoreChanged(boolean visible);

        void onRightMoreChanged(boolean visible);
    }
}
