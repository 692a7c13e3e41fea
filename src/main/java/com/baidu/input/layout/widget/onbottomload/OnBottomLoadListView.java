package com.baidu.input.layout.widget.onbottomload;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import com.baidu.OnLoadMoreListener;
import com.baidu.StatefulView;
import com.baidu.input.layout.store.StoreLoadFooterView;

/**
 * A list that asks for its next page when it is scrolled to its last row: the footer (added by
 * {@link #init}) shows the loading, the end, or a failure that a touch tries again. The owner
 * tells whether more pages follow ({@link #setHasMore}), whether the last load failed
 * ({@link #setHasError}) and when a load has ended ({@link #loadComplete}).
 */
public class OnBottomLoadListView extends ListView implements AbsListView.OnScrollListener {
    public StatefulView footer;
    public OnLoadMoreListener loadMoreListener;
    public boolean hasMore = true;
    public boolean hasError;
    public boolean loading;

    public OnBottomLoadListView(Context context) {
        super(context);
        setOnScrollListener(this);
    }

    public OnBottomLoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    /** Puts the footer at the list's foot and the listener in charge of loading pages. */
    public void init(StatefulView footer, OnLoadMoreListener listener) {
        this.footer = footer;
        this.loadMoreListener = listener;
        if (footer != null) {
            footer.init(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    hasError = false;
                    startLoading();
                }
            });
            addFooterView(footer.getView(), null, false);
        }
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        updateFooter();
    }

    public void setHasError(boolean hasError) {
        this.hasError = hasError;
        updateFooter();
    }

    /** Whether more pages follow. */
    public boolean hasMore() {
        return hasMore;
    }

    /** Starts over from the first page: more pages follow, no load runs or failed. */
    public void reset() {
        hasMore = true;
        hasError = false;
        loading = false;
        updateFooter();
    }

    /** The load that the list asked for has ended. */
    public void loadComplete() {
        loading = false;
        updateFooter();
    }

    public boolean isLoading() {
        return loading;
    }

    final void startLoading() {
        if (loading || loadMoreListener == null) {
            return;
        }
        loading = true;
        updateFooter();
        loadMoreListener.onLoadMore();
    }

    final void updateFooter() {
        if (footer == null) {
            return;
        }
        if (loading) {
            footer.setState(StoreLoadFooterView.STATE_LOADING);
        } else if (hasError) {
            footer.setState(StoreLoadFooterView.STATE_ERROR);
        } else if (!hasMore) {
            footer.setState(StoreLoadFooterView.STATE_NO_MORE);
        } else {
            footer.setState(StoreLoadFooterView.STATE_IDLE);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The footer is the last row: once it shows, the next page is due.
        if (visibleItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                && hasMore && !hasError && getAdapter() != null && getAdapter().getCount() > getHeaderViewsCount() + getFooterViewsCount()) {
            startLoading();
        }
    }
}
