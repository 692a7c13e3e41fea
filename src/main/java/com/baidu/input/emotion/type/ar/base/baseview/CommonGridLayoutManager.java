package com.baidu.input.emotion.type.ar.base.baseview;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.ContextRecyclerAdapter;

/**
 * The grid of the AR lists: spanCount columns, where the adapter's footer row (view type 1282,
 * BaseLoadAdapter's loading/no-more footer) takes the whole width. The cells are square, a
 * column wide: the adapter is given their size from the list's width.
 */
public class CommonGridLayoutManager extends GridLayoutManager {
    /** BaseLoadAdapter's footer view type. */
    public static final int FOOTER_VIEW_TYPE = 1282;

    public final RecyclerView.Adapter adapter;

    public CommonGridLayoutManager(Context context, final int spanCount, RecyclerView.Adapter adapter) {
        super(context, spanCount);
        this.adapter = adapter;
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (CommonGridLayoutManager.this.adapter != null
                        && position >= 0 && position < CommonGridLayoutManager.this.adapter.getItemCount()
                        && CommonGridLayoutManager.this.adapter.getItemViewType(position) == FOOTER_VIEW_TYPE) {
                    return spanCount;
                }
                return 1;
            }
        });
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (adapter instanceof ContextRecyclerAdapter && width > 0) {
            ContextRecyclerAdapter sized = (ContextRecyclerAdapter) adapter;
            int cell = width / getSpanCount();
            if (sized.itemWidth != cell) {
                sized.setItemSize(cell, cell);
            }
        }
        super.onLayoutChildren(recycler, state);
    }
}
