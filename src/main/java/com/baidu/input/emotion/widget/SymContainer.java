/*
 * A FrameLayout that keeps FrameLayout's measuring but lays its children out in columns. Children
 * stack top to bottom, separated by verticalSpace, and wrap into a new column shifted right by
 * horizontalSpace plus a column width once a child would extend past the container's height. Both
 * spacings start at 0 and are set through the setters.
 */
package com.baidu.input.emotion.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SymContainer extends FrameLayout {
    public int horizontalSpace;
    public int verticalSpace;

    public SymContainer(Context context) {
        this(context, null);
    }


    public SymContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        AppMethodBeat.i(43938);
        // The column step starts as the container width. After each child is placed, it is lowered
        // to the narrowest child placed so far.
        int lastWidth = getWidth();
        int lastHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            // Each child's position is rebuilt from the padding by replaying all earlier children,
            // so the layout costs quadratic time in the child count.
            int horizontalPading = getPaddingLeft();
            int topPading = getPaddingTop();
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            if (i > 0) {
                for (int j = 0; j < i; j++) {
                    // Example with height 100, padding 0, verticalSpace 10 and three children each
                    // 40 high and 30 wide. Child 1 gets top 50, since 50+40=90 fits. For child 2
                    // the running top reaches 100 and 140 exceeds 100, so it moves to
                    // x=30+horizontalSpace with top 0.
                    topPading = topPading + getChildAt(j).getMeasuredHeight() + verticalSpace;
                    lastHeight = childHeight + topPading;
                    if (lastHeight > getHeight()) {
                        horizontalPading += lastWidth + horizontalSpace;
                        // The restart row of a new column depends on whether child 0 is wider than
                        // child 1. This compare is reached only when at least two children exist,
                        // because i>0 here.
                        if (getChildAt(0).getMeasuredWidth() > getChildAt(1).getMeasuredWidth()) {
                            topPading = getPaddingTop() + getChildAt(0).getMeasuredHeight() + verticalSpace;
                        } else {
                            topPading = getPaddingTop();
                        }
                    }
                }
            }
            if (childWidth<lastWidth)
                lastWidth = childWidth;
            child.layout(horizontalPading, topPading, horizontalPading + childWidth, topPading + childHeight);
        }
        AppMethodBeat.o(43938);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AppMethodBeat.i(43912);
        // Children keep FrameLayout's measured sizes, and onLayout reads those sizes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        AppMethodBeat.o(43912);
    }


    public void setHorizontalSpace(int horizontalSpace) {
        this.horizontalSpace = horizontalSpace;
    }

    public void setVerticalSpace(int verticalSpace) {
        this.verticalSpace = verticalSpace;
    }
}
