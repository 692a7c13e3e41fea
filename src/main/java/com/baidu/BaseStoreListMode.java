package com.baidu;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;

import com.baidu.input.layout.store.StoreLoadFooterView;
import com.baidu.input.layout.widget.LoadingView;
import com.baidu.input.layout.widget.onbottomload.OnBottomLoadGridView;

/**
 * A store page that lists entries of one type in rows of cells, loaded page by page: a banner and
 * the page's manage bar (sort and manage buttons, {@link #createManageBar}) head the list, and a
 * loading view stands in the page until the first entries arrive. When no banner is shown, the
 * manage bar stays fixed above the list ({@link #sortBar}). A subclass loads the pages
 * ({@link #loadMore}) and takes the answers ({@link #toUI}).
 */
public abstract class BaseStoreListMode implements UiCallback {
    public final Context context;
    /** The kind of entries listed. */
    public final int type;

    /** The page. */
    public RelativeLayout contentView;
    /** The manage bar fixed above the list, shown when the list has no banner. */
    public View sortBar;
    /** The manage bar as the list's second header, below the banner. */
    public View sortHeader;
    /** The list's area, below the fixed manage bar when that shows. */
    public FrameLayout listLayout;
    public OnBottomLoadGridView gridView;
    public LoopViewPager bannerView;
    public LoadingView loadingView;
    /** The list's headers (the banner and the manage bar). */
    public int headerCount;
    /** The id of the entry whose detail is to be shown once found, or -1. */
    public int pendingEmojiId = -1;
    /** The address the pages come from, when the list is one package's (else the store's lists). */
    public String listUrl;
    public boolean paused;

    public BaseStoreListMode(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    /** The page's view, built on first use. */
    public View getView() {
        initViews();
        return contentView;
    }

    public final int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /** Builds the page once: the fixed manage bar, the list with its headers, the loading view. */
    public void initViews() {
        if (contentView != null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = new RelativeLayout(context);
        contentView.setBackgroundColor(Color.WHITE);

        sortBar = createManageBar(inflater, dp(8));
        sortBar.setId(View.generateViewId());
        sortBar.setVisibility(View.GONE);
        contentView.addView(sortBar, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        listLayout = new FrameLayout(context);
        RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        listParams.addRule(RelativeLayout.BELOW, sortBar.getId());
        contentView.addView(listLayout, listParams);

        gridView = new OnBottomLoadGridView(context);
        gridView.setDividerHeight(0);
        gridView.setSelector(android.R.color.transparent);
        gridView.setCacheColorHint(0);
        bannerView = new LoopViewPager(context);
        int width = context.getResources().getDisplayMetrics().widthPixels;
        bannerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * 3 / 8));
        // A package's own list (from listUrl) has no banner.
        if (listUrl == null) {
            gridView.addHeaderView(bannerView, null, false);
        }
        sortHeader = createManageBar(inflater, dp(8));
        gridView.addHeaderView(sortHeader, null, false);
        headerCount = gridView.getHeaderViewsCount();
        gridView.init(new StoreLoadFooterView(context), new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        gridView.setVisibility(View.GONE);
        listLayout.addView(gridView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        createLoadingView();
    }

    private View shownLoadingView;

    /** Puts a new loading view in the page when there is none (the old one leaves). */
    public void createLoadingView() {
        if (loadingView != null || contentView == null) {
            return;
        }
        if (shownLoadingView != null) {
            contentView.removeView(shownLoadingView);
        }
        loadingView = new LoadingView(context, (byte) type);
        loadingView.setState(LoadingView.STATE_DONE);
        loadingView.setVisibility(View.GONE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        contentView.addView(loadingView, params);
        shownLoadingView = loadingView;
    }

    /** Whether the loading view shows an ad while it loads. */
    public boolean hasLoadingAd() {
        return loadingView != null && loadingView.getAdInfo() != null;
    }

    /** Cells a row holds: as many of 110 dp as the page's width takes, at least 3. */
    public int getNumColumns() {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        return Math.max(3, width / dp(110));
    }

    /** Whether the page shows ads. */
    public boolean isAdsEnabled() {
        return false;
    }

    /**
     * Told of the downloads that the page starts: when one ends, the rows show the entries' new
     * states.
     */
    public DownloadJob.Listener getDownloadObserver() {
        return new DownloadJob.Listener() {
            @Override
            public void onDownloadProgress(DownloadJob task, int state) {
                if (state != 3 || gridView == null) {
                    return;
                }
                gridView.post(new Runnable() {
                    @Override
                    public void run() {
                        ListAdapter adapter = gridView.getAdapter();
                        if (adapter instanceof HeaderViewListAdapter) {
                            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
                        }
                        if (adapter instanceof BaseAdapter) {
                            ((BaseAdapter) adapter).notifyDataSetChanged();
                        }
                    }
                });
            }
        };
    }

    public void onResume() {
        paused = false;
    }

    public void onPause() {
        paused = true;
    }

    public void onDestroy() {
        paused = true;
        if (bannerView != null) {
            bannerView.loop = false;
            bannerView.removeCallbacks(bannerView.next);
        }
    }

    /** Loads the next page. */
    public abstract void loadMore();

    /** The page's manage bar; padding is its right padding. */
    public abstract View createManageBar(LayoutInflater inflater, int padding);
}
