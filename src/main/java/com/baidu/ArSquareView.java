/*
 * Drives a grid of AR items fed by an AdListLoader held in the inherited presenter field. onEnter
 * starts a fetch whose ArSquareRefreshCallback fills the adapter. onCleared resets paging to page
 * 1 and fetches again through ArSquareLoadCallback. Both callbacks reach this view's state through
 * the static accessors below. The rendered flag, set by the view's render callback, makes the next
 * fetch result be skipped once. pendingItem and pendingAdd let a caller queue one item that the
 * next successful refresh inserts.
 */
package com.baidu;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.type.ar.base.baseview.ARRecyclerView;
import com.baidu.input.emotion.type.ar.base.baseview.CommonGridLayoutManager;
import com.baidu.input.emotion.type.ar.lifemonitor.LifeEvent;

public class ArSquareView extends EmoticonShowBase implements RankSectionHelper.RankSectionListener {
    /**
     * Created in createPresenter and null until then, which updateEmptyState and addPendingItem
     * check for.
     */
    public BaseRecyclerAdapter adapter;
    /**
     * True while pendingItem still has to be inserted; addPendingItem clears it after one
     * insertion.
     */
    public boolean pendingAdd;
    public ArBaseBean pendingItem;
    public LoadListener loadListener;
    /**
     * Set by the view's render callback; the next fetch result resets it and is then skipped.
     */
    public boolean rendered;
    /**
     * Starts at 1. A successful fetch pre-increments it and hands it to the loader; an error hands
     * it back unchanged.
     */
    public int pageNumber;

    /**
     * Shows the empty state when the adapter has no items and the content otherwise. It does
     * nothing without an adapter, or when the view is not a StatefulEmoticonView.
     */
    public final void updateEmptyState() {
        AppMethodBeat.i(131971);
        if (adapter == null || !(view instanceof StatefulEmoticonView)) {
            AppMethodBeat.o(131971);
            return;
        }
        if (adapter.getItemCount() == 0) {
            ((StatefulEmoticonView) view).showEmpty();
        } else {
            ((StatefulEmoticonView) view).showContent();
        }
        AppMethodBeat.o(131971);
    }

    public ArSquareView(Context context) {
        super(context);
        AppMethodBeat.i(131965);
        rendered = false;
        pageNumber = 1;
        // Every cast of presenter to AdListLoader in this class and its callbacks depends on this
        // assignment and the one in onCleared.
        presenter = new AdListLoader(pageNumber, 96);
        AppMethodBeat.o(131965);
    }

    public static void requestEmptyStateUpdate(ArSquareView owner) {
        AppMethodBeat.i(131975);
        owner.updateEmptyState();
        AppMethodBeat.o(131975);
    }

    /**
     * These static accessors serve the two fetch callbacks. Several return the same field under
     * different names: all four content-view getters return view, and both data-source getters
     * return presenter.
     */
    public static BaseRecyclerAdapter getAdapter(ArSquareView owner) {
        return owner.adapter;
    }

    public static ArBaseBean getPendingItem(ArSquareView owner) {
        return owner.pendingItem;
    }

    public static LoadListener getLoadListener(ArSquareView owner) {
        return owner.loadListener;
    }

    public static BaseTask3 getDataSource(ArSquareView owner) {
        return owner.presenter;
    }

    public static boolean isRendered(ArSquareView owner) {
        return owner.rendered;
    }

    public static EmoticonView getContentView(ArSquareView owner) {
        return owner.view;
    }

    public static EmoticonView getContentViewForLoad(ArSquareView owner) {
        return owner.view;
    }

    public static int getPageNumber(ArSquareView owner) {
        return owner.pageNumber;
    }

    public static int incrementPageNumber(ArSquareView owner) {
        // Pre-increments, so the value stored and the value returned are both the new page number.
        return ++owner.pageNumber;
    }

    public static BaseTask3 getDataSourceForLoad(ArSquareView owner) {
        return owner.presenter;
    }

    public static boolean isPending(ArSquareView owner) {
        return owner.pendingAdd;
    }

    public static EmoticonView getContentViewForCallback(ArSquareView owner) {
        return owner.view;
    }

    public static EmoticonView getContentViewForRefresh(ArSquareView owner) {
        return owner.view;
    }

    public static boolean setRendered(ArSquareView owner, boolean rendered) {
        // Returns the value just stored, not the previous one.
        owner.rendered = rendered;
        return rendered;
    }

    @Override
    public RecyclerViewBuilder createPresenter(Context context) {
        AppMethodBeat.i(131966);
        // 初始化贴图广场适配器
        adapter = new ArSquareAdapter(context, ((AdListLoader) presenter).getAds());
        // Whenever the adapter invokes this listener, onEnter runs again, starting a new refresh
        // fetch and turning paging back on.
        adapter.setListener((BaseRecyclerAdapter.OnReleaseListener) this::onEnter);
        RankSectionHelper helper = new RankSectionHelper(4);
        helper.setRankSectionListener(this);
        // 初始化列表构建器
        RecyclerViewBuilder builder = new RecyclerViewBuilder(context);
        // The same loader serves as the builder's data helper and as the source of the ads handed
        // to the adapter.
        builder.setDataHelper(presenter);
        builder.setAdapter(adapter);
        builder.setScrollListener(helper);
        builder.setLayoutManager(new CommonGridLayoutManager(context, 2, adapter));
        builder.setItemDecoration(new RankItemDecoration());
        AppMethodBeat.o(131966);
        return builder;
    }

    @Override
    public void onAttach(EmoticonView sc) {
        AppMethodBeat.i(131967);
        super.onAttach(sc);
        ((ARRecyclerView) view.getRecyclerView()).registerScrollListener(new RecyclerScrollAdapter() {
            @Override
            public void onStateChanged(RecyclerView recyclerView, int newState) {
                AppMethodBeat.i(135117);
                super.onStateChanged(recyclerView, newState);
                ((ArSquareAdapter) recyclerView.getAdapter()).setPaused(newState != RecyclerView.SCROLL_STATE_IDLE);
                AppMethodBeat.o(135117);
            }

            @Override
            public void onChildAttached(RecyclerView recyclerView, int position) {
                AppMethodBeat.i(135115);
                super.onChildAttached(recyclerView, position);
                // Each attached child clears the shared visibility tracker and then recomputes it.
                ArVisibilityTracker.getInstance().reset();
                ArVisibilityTracker.getInstance().refresh();
                AppMethodBeat.o(135115);
            }

            @Override
            public void onChildDetached(RecyclerView recyclerView, int position) {
                AppMethodBeat.i(135116);
                super.onChildDetached(recyclerView, position);
                ((ArSquareAdapter) recyclerView.getAdapter()).setPaused(true);
                AppMethodBeat.o(135116);
            }
        });
        AppMethodBeat.o(131967);
    }

    @Override
    public void onEnter() {
        AppMethodBeat.i(131969);
        // A new callback is installed before start so the result of this fetch goes to the refresh
        // handling.
        presenter.setListener(new ArSquareRefreshCallback(this));
        presenter.start();
        // Paging is turned back on here; the refresh callback turns it off again on success or
        // error.
        adapter.setHasMore(true);
        // A render that happens before the result is processed sets rendered, so that result is
        // then skipped.
        if (view instanceof StatefulEmoticonView) {
            ((StatefulEmoticonView) view).setRenderCallback((EmoticonCallback) () -> rendered = true);
        }
        AppMethodBeat.o(131969);
    }

    @Override
    public void onCleared() {
        AppMethodBeat.i(131968);
        // Paging restarts at page 1 in both the view's counter and the loader, whether the loader
        // is new or reused.
        pageNumber = 1;
        if (presenter == null) {
            presenter = new AdListLoader(1, 96);// 初始化数据获取
        } else {
            ((AdListLoader) presenter).setPageNumAndSize(1, 96);
        }
        presenter.setListener(new ArSquareLoadCallback(this));
        presenter.start();
        AppMethodBeat.o(131968);
    }

    @Override
    public void onScrollPositionChanged(int dy, int offset) {
        // empty
    }

    public void addPendingItem(ArBaseBean item) {
        AppMethodBeat.i(131970);
        if (item == null) {
            AppMethodBeat.o(131970);
            return;
        }
        if (adapter == null) {
            AppMethodBeat.o(131970);
            return;
        }
        // Without a pending request the item is left alone, so repeated refreshes do not insert it
        // a second time.
        if (!pendingAdd) {
            AppMethodBeat.o(131970);
            return;
        }
        adapter.insertItem(item);
        pendingAdd = false;
        AppMethodBeat.o(131970);
    }

    public void setPending(boolean pending, ArBaseBean item) {
        // Only stores the item and the flag; nothing is inserted until the next successful refresh
        // calls addPendingItem.
        pendingItem = item;
        pendingAdd = pending;
    }

    public void setLoadListener(LoadListener listener) {
        loadListener = listener;
    }

    @Override
    public void onLifeEvent(ArLifeEvent event, String method, Object param) {
        AppMethodBeat.i(131973);
        super.onLifeEvent(event, method, param);
        // On destroy the adapter is released and the view reference is dropped when
        // shouldReleaseView allows it. The load listener is also cleared, so a later refresh
        // result skips onLoaded.
        if (event == LifeEvent.Event.DESTROY) {
            if (adapter != null) {
                adapter.release();
            }
            if (shouldReleaseView()) {
                view = null;
            }
            loadListener = null;
        }
        AppMethodBeat.o(131973);
    }

    public interface LoadListener {
        void onLoaded();
    }
}
