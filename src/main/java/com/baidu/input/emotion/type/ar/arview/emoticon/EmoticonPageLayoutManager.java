package com.baidu.input.emotion.type.ar.arview.emoticon;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.EmoticonSnapHelper;
import com.baidu.input.emotion.type.ar.base.baseview.CommonGridLayoutManager;

/**
 * The grid of the AR emoticon page: square cells, {@link #SPAN_COUNT} a row (their size from the
 * list's width, as {@link CommonGridLayoutManager} gives it); a fling or a stop snaps the list to a row's top
 * ({@link EmoticonSnapHelper}).
 */
public class EmoticonPageLayoutManager extends CommonGridLayoutManager {
    public static final int SPAN_COUNT = 4;

    public EmoticonPageLayoutManager(Context context, RecyclerView.Adapter adapter) {
        super(context, SPAN_COUNT, adapter);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        if (view.getOnFlingListener() == null) {
            new EmoticonSnapHelper().attachToRecyclerView(view);
        }
    }

    /** The distance to scroll so that the item at position stands at the list's top (0 when it is not laid out). */
    public int getOffsetToPosition(int position) {
        View view = findViewByPosition(position);
        if (view == null) {
            return 0;
        }
        return getDecoratedTop(view) - getPaddingTop();
    }

    /**
     * The first item of the row to snap to: the next row for a fling down (velocity above 0), the
     * row at the top for a fling up, else the row whose top is nearest; -1 when nothing is laid out.
     */
    public int getSnapPosition(int velocity) {
        int first = findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }
        int rowStart = first - first % SPAN_COUNT;
        View view = findViewByPosition(rowStart);
        int next = Math.min(rowStart + SPAN_COUNT, getItemCount() - 1);
        if (velocity > 0) {
            return next;
        }
        if (velocity < 0 || view == null) {
            return rowStart;
        }
        int top = getDecoratedTop(view) - getPaddingTop();
        return -top > getDecoratedMeasuredHeight(view) / 2 ? next : rowStart;
    }
}
