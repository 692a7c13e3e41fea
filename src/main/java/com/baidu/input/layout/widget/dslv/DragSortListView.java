package com.baidu.input.layout.widget.dslv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list whose rows are put in another order by dragging them (the layouts' sortable lists). The
 * drag itself is watched by the DragSortController attached to it.
 */
public class DragSortListView extends ListView {

    public DragSortListView(Context context) {
        super(context);
    }

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
