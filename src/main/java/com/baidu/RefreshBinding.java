package com.baidu;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The views of an emotion tab page: a pull-to-refresh layout (the root) around the page's list.
 */
public final class RefreshBinding {
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    public RefreshBinding(SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }
}
