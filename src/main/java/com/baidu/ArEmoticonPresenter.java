/*
 * Drives an emoticon panel backed by a paged data source with a page size of 64. The constructor
 * creates the source at page 1, and createPresenter builds the adapter and RecyclerView setup over
 * the source's data. initData starts a load with ArEmoticonInitCallback, and onCleared restarts
 * from page 1 with ArEmoticonRefreshCallback. The callbacks reach the adapter, the view, pageIndex
 * and the loadCancelled flag through the static accessors.
 */
package com.baidu;

import android.content.Context;
import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.type.ar.arview.emoticon.EmoticonPageLayoutManager;
import com.baidu.input.emotion.type.ar.lifemonitor.LifeEvent;

/**
 * Emoji panel
 */
public class ArEmoticonPresenter extends EmoticonShowBase implements RankSectionHelper.RankSectionListener {
    public BaseRecyclerAdapter adapter;
    /**
     * Raised by the panel callback registered in initData; the next successful result is then
     * dropped and the flag reset.
     */
    public boolean loadCancelled = false;
    /**
     * Starts at 1 and is raised only by nextPageIndex, so the first successful load moves the data
     * source to page 2. onCleared sets it back to 1.
     */
    public int pageIndex = 1;

    public ArEmoticonPresenter(Context context) {
        super(context);
        AppMethodBeat.i(136556);
        new ArInitHelper(context);
        // presenter is the inherited data-source field; it starts on page 1 with size 64.
        presenter = new PagedDataSource(pageIndex, 64);
        KeyDispatcher.getInstance().getController().setEnabled(true);
        AppMethodBeat.o(136556);
    }

    /**
     * The static accessors give the callback classes access to this presenter's fields. All ten
     * view getters return the same view field, and getContext and getToastContext both return
     * context.
     */
    public static BaseRecyclerAdapter getAdapter(ArEmoticonPresenter owner) {
        return owner.adapter;
    }

    public static EmoticonView getHostView(ArEmoticonPresenter owner) {
        return owner.view;
    }

    public static EmoticonView getHostViewForLoad(ArEmoticonPresenter owner) {
        return owner.view;
    }

    public static EmoticonView getHostViewForError(ArEmoticonPresenter owner) {
        return owner.view;
    }

    public static Context getContext(ArEmoticonPresenter owner) {
        return owner.context;
    }

    public static Context getToastContext(ArEmoticonPresenter owner) {
        return owner.context;
    }

    public static EmoticonView getHostViewForEmpty(ArEmoticonPresenter owner) {
        return owner.view;
    }

    public static EmoticonView getHostViewForRetry(ArEmoticonPresenter owner) {
        return owner.view;
    }

    public static EmoticonView getHostViewForShow(ArEmoticonPresenter owner) {
        return owner.view;
    }

    public static EmoticonView getHostViewForHide(ArEmoticonPresenter owner) {
        return owner.view;
    }

    public static boolean isLoadCancelled(ArEmoticonPresenter owner) {
        return owner.loadCancelled;
    }

    /**
     * Pre-increments, so it returns the new value: 1 becomes 2 on the first call.
     */
    public static int nextPageIndex(ArEmoticonPresenter owner) {
        return ++owner.pageIndex;
    }

    public static BaseTask3 getDataSource(ArEmoticonPresenter owner) {
        return owner.presenter;
    }

    public static EmoticonView getHostViewForStatus(ArEmoticonPresenter owner) {
        return owner.view;
    }

    public static EmoticonView getHostViewForNet(ArEmoticonPresenter owner) {
        return owner.view;
    }

    public static EmoticonView getHostViewForRefresh(ArEmoticonPresenter owner) {
        return owner.view;
    }

    /**
     * Returns the value it was given, after storing it.
     */
    public static boolean setLoadCancelled(ArEmoticonPresenter owner, boolean cancelled) {
        owner.loadCancelled = cancelled;
        return cancelled;
    }

    /**
     * Toggles the KeyDispatcher instance's own enabled flag, while the constructor enables that
     * dispatcher's controller.
     */
    public static void disableTracing() {
        AppMethodBeat.i(136562);
        KeyDispatcher.getInstance().setEnabled(false);
        AppMethodBeat.o(136562);
    }

    public static void enableTracing() {
        AppMethodBeat.i(136563);
        KeyDispatcher.getInstance().setEnabled(true);
        AppMethodBeat.o(136563);
    }

    @Override
    public void initData() {
        AppMethodBeat.i(136557);
        Log.i("AREmoticonShowLog", "initData ===========\n");
        presenter.setListener(new ArEmoticonInitCallback(this));
        presenter.start();
        // adapter is used without a null check, so createPresenter must run before initData.
        adapter.setHasMore(true);

        if (view instanceof EmoticonPanelView) {
            ((EmoticonPanelView) view).setCallback(() -> loadCancelled = true);
        }
        AppMethodBeat.o(136557);
    }

    @Override
    public void onCleared() {
        AppMethodBeat.i(136559);
        Log.i("AREmoticonShowLog", "getData ===========\n");
        // Resetting pageIndex together with the source's page keeps nextPageIndex in step, so the
        // next success again moves the source to page 2.
        pageIndex = 1;
        if (presenter == null) {
            presenter = new PagedDataSource(1, 64);
        } else {
            ((PagedDataSource) presenter).setPageNumAndSize(1, 64);
        }
        presenter.setListener(new ArEmoticonRefreshCallback(this));
        presenter.start();
        adapter.setHasMore(true);
        AppMethodBeat.o(136559);
    }

    @Override
    public RecyclerViewBuilder createPresenter(Context context) {
        AppMethodBeat.i(136558);
        // The adapter is built over the data source's own data list, and its listener calls
        // initData again.
        adapter = new ArEmoticonAdapter(context, ((PagedDataSource) presenter).getData());
        adapter.setListener(this::initData);
        ((ArEmoticonAdapter) adapter).setSelectListener(pos -> selectEmoticon(0, pos));
        RankSectionHelper rankHelper = new RankSectionHelper(3);
        rankHelper.setListener(this);
        RecyclerViewBuilder builder = new RecyclerViewBuilder(context);
        builder.setDataHelper(presenter);
        builder.setAdapter(adapter);
        builder.setScrollListener(rankHelper);
        builder.setLayoutManager(new EmoticonPageLayoutManager(context, adapter));
        AppMethodBeat.o(136558);
        return builder;
    }

    @Override
    public void onLifeEvent(ArLifeEvent event, String methodName, Object retValue) {
        AppMethodBeat.i(136560);
        super.onLifeEvent(event, methodName, retValue);
        // On DESTROY the adapter is released, and if the presenter is still attached the view is
        // dropped, so the callbacks' null checks on the view skip their view updates.
        if (event == LifeEvent.Event.DESTROY) {
            if (adapter != null) {
                adapter.release();
            }
            if (isAttached()) {
                view = null;
            }
        }
        AppMethodBeat.o(136560);
    }

    @Override
    public void selectEmoticon(int tabId, int pos) {
        AppMethodBeat.i(136561);
        if (view != null && adapter != null) {
            EmoticonPanelView panel = (EmoticonPanelView) view;
            ArBaseBean item = adapter.getItem(pos);
            // When getItem returns null for pos, an EmptyArBean takes its place, so the buttons
            // still receive a bean.
            ArBaseBean bean = item == null ? new EmptyArBean() : item;
            Log.i("EmoticonBtnLogic", "======= pos = " + pos + ", materialId = " + bean.getMaterialId()
                    + ", name = " + bean.getId() + "========\n");
            panel.getPaiBtn().setMaterialId(bean.getMaterialId(), bean.getMaterialType());
            panel.getSendBtn().setBaseBean(view.getBaseBean(), bean);
            if (adapter instanceof ArEmoticonAdapter) {
                ((ArEmoticonAdapter) adapter).markSelected(pos);
            }
            SessionCache.putValue(Long.valueOf(bean.getId()), 17);
        }
        AppMethodBeat.o(136561);
    }
}
