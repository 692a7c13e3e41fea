package com.torviria.widget.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * The list of a list dialog. Next to a title or a button panel it drops its own top or bottom
 * padding (the panel gives the space); with the special measure on, an unbounded height is
 * measured as "as tall as all items", so that the dialog can size itself to the whole list.
 */
public class RecycleListView extends ListView {
    public final int paddingTopNoTitle;
    public final int paddingBottomNoButtons;
    public boolean needSpecialMeasure;

    public RecycleListView(Context context) {
        this(context, null);
    }

    public RecycleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paddingTopNoTitle = getPaddingTop();
        paddingBottomNoButtons = getPaddingBottom();
    }

    /** Keeps the top padding only without a title panel, the bottom one only without buttons. */
    public void setHasDecor(boolean hasTitle, boolean hasButtons) {
        int top = hasTitle ? 0 : paddingTopNoTitle;
        int bottom = hasButtons ? 0 : paddingBottomNoButtons;
        setPadding(getPaddingLeft(), top, getPaddingRight(), bottom);
    }

    public void setNeedSpecialMeasure(boolean needSpecialMeasure) {
        if (this.needSpecialMeasure != needSpecialMeasure) {
            this.needSpecialMeasure = needSpecialMeasure;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (needSpecialMeasure && View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED) {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
