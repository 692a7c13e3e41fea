package com.baidu.input.layout.ciku.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.baidu.input.layout.widget.onbottomload.OnBottomLoadListView;
import com.baidu.input.layout.widget.pulltorefresh.PullToRefreshListView;

/**
 * The list of a dictionary store page: a list that loads its next page when its bottom is reached
 * ({@link OnBottomLoadListView}), and that can be pulled to refresh.
 */
public class PullToRefreshHeaderListView extends PullToRefreshListView {

    public PullToRefreshHeaderListView(Context context, int mode) {
        super(context, mode);
    }

    @Override
    public ListView createRefreshableView(Context context, AttributeSet attrs) {
        OnBottomLoadListView listView = new OnBottomLoadListView(context, attrs);
        listView.setId(android.R.id.list);
        return listView;
    }
}
