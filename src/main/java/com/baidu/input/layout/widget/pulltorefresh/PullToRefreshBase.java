package com.baidu.input.layout.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A view that can be pulled to refresh: it wraps the refreshable view that a subclass makes and
 * shows the refresh spinner above it while it is pulled down or refreshing. The mode says which
 * ends can be pulled: {@link #MODE_PULL_FROM_START} the top (pull down); this view offers no pull
 * at the bottom, where the lists load their next page by themselves.
 */
public abstract class PullToRefreshBase<T extends View> extends SwipeRefreshLayout {

    public static final int MODE_PULL_FROM_START = 1;

    /** Told when the view was pulled far enough at one of its ends. */
    public interface OnRefreshListener {
        void onPullDownToRefresh();

        void onPullUpToRefresh();
    }

    private final T refreshableView;
    private final int mode;
    private OnRefreshListener refreshListener;

    public PullToRefreshBase(Context context, int mode) {
        super(context);
        this.mode = mode;
        refreshableView = createRefreshableView(context, null);
        addView(refreshableView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setEnabled((mode & MODE_PULL_FROM_START) != 0);
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (refreshListener != null) {
                    refreshListener.onPullDownToRefresh();
                }
            }
        });
    }

    /** Makes the view that is pulled (a list, for one); called once, while this view is made. */
    public abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    /** Whether the top can be pulled to refresh (only where the mode allows it). */
    public void setPullToRefreshEnabled(boolean enabled) {
        setEnabled(enabled && (mode & MODE_PULL_FROM_START) != 0);
    }

    /** The refresh is done: the spinner goes. */
    public void onRefreshComplete() {
        setRefreshing(false);
    }
}
