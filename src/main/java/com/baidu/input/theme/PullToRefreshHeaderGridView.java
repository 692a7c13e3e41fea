package com.baidu.input.theme;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.baidu.input.layout.widget.onbottomload.OnBottomLoadGridView;
import com.baidu.input.layout.widget.pulltorefresh.PullToRefreshListView;

/**
 * A store's list of rows of cells that loads its next page when its bottom is reached
 * ({@link OnBottomLoadGridView}), and that can be pulled to refresh.
 */
public class PullToRefreshHeaderGridView extends PullToRefreshListView {

    public PullToRefreshHeaderGridView(Context context, int mode) {
        super(context, mode);
    }

    @Override
    public ListView createRefreshableView(Context context, AttributeSet attrs) {
        OnBottomLoadGridView gridView = new OnBottomLoadGridView(context, attrs);
        gridView.setId(android.R.id.list);
        return gridView;
    }
}
