package com.baidu.input.layout.widget.dslv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.baidu.DragSortController;

/**
 * The list whose rows are put in another order by dragging them (the layouts' sortable lists). The
 * drag itself is watched by the DragSortController attached to it.
 */
public class DragSortListView extends ListView {
    /** Makes the view that floats under the finger while row {@code position} is dragged. */
    public interface FloatViewProvider {
        View createFloatView(int position);

        /** The drag ended; the float view made for it is let go. */
        void destroyFloatView(View floatView);
    }

    /** The controller that watches the list's drags (set when it is attached). */
    public DragSortController controller;

    public DragSortListView(Context context) {
        super(context);
    }

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** With dragging off, a press on a row's handle picks nothing up. */
    public void setDragEnabled(boolean enabled) {
        if (controller != null) {
            controller.setSortEnabled(enabled);
        }
    }

    /** Drops the drag under way, if any. */
    public void cancelDrag() {
        if (controller != null) {
            controller.dragPosition = -1;
        }
    }
}
