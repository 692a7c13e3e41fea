package com.baidu.input.layout.widget.onbottomload;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A list of rows of cells that loads page by page, as {@link OnBottomLoadListView}; the number of
 * cells a row holds is set here and its adapter lays its items out by it. Headers span the whole
 * width.
 */
public class OnBottomLoadGridView extends OnBottomLoadListView {
    public int numColumns = 1;

    public OnBottomLoadGridView(Context context) {
        super(context);
    }

    public OnBottomLoadGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumColumns(int numColumns) {
        this.numColumns = Math.max(1, numColumns);
    }

    public int getNumColumns() {
        return numColumns;
    }
}
