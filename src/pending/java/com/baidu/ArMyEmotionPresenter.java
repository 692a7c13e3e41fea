/*
 * Drives the screen of collected AR emotions. createPresenter binds the cancel and delete buttons
 * and builds the adapter, selector and RecyclerView setup, while loadEmotions fetches data once
 * storage permission is granted. Page 1 goes through loader, whose EmotionLoadCallback fills
 * allItems and, when featureEnabled, starts secondaryLoader; later pages start secondaryLoader
 * directly, and its EmotionRefreshCallback merges, applies and advances pageIndex. The static
 * helpers give those callbacks access to presenter state. The presenter registers on
 * EngineProvider at construction and unregisters on its own DESTROY life event.
 */
package com.baidu;

import com.baidu.StringResourceIds3;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.type.ar.arview.collect.ARMyEmotionLayoutManager;
import com.baidu.input.emotion.type.ar.base.baseview.ARRecyclerView;
import com.baidu.input.emotion.type.ar.lifemonitor.LifeEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览我的收藏
 */
public class ArMyEmotionPresenter extends EmoticonShowBase {
    /**
     * Latest selection reported by the adapter's selection listener; it is null until the first
     * report, which the delete handler treats like an empty selection.
     */
    public List<ContentItem2> selectedItems;
    public ItemSelector<ContentItem2> selector;
    public MyCollectAdapter adapter;
    public List<ContentItem2> allItems;
    /**
     * Gates the retry or empty view in the permission callback of loadEmotions and is passed to
     * the delete dialog's show; false until setCanLoad is called.
     */
    public boolean canLoad = false;

    public EmotionView view;
    /**
     * loader fetches page 1 only; secondaryLoader is a PagedListModel fetching the page set from
     * pageIndex, started directly for later pages or chained after page 1.
     */
    public BaseTask3 loader = new AREmoticonShowLoader();
    public BaseTask3 secondaryLoader = new PagedListModel();
    /**
     * Read once at construction, so a later login or logout does not change whether page 1 chains
     * into secondaryLoader.
     */
    public boolean featureEnabled = AccountUtils2.isLoggedIn();
    /**
     * Pages start at 1; refresh and reloadEmotions reset it, and EmotionRefreshCallback advances
     * it after each successful secondary load.
     */
    public int pageIndex = 1;

    /**
     * @param context 上下文
     */
    public ArMyEmotionPresenter(Context context) {
        super(context);
        AppMethodBeat.i(135460);
        // Registration lets the bus deliver onMyEmotionUpdateEvent; it is undone only when a
        // DESTROY life event carries this presenter's tag.
        EngineProvider.getInstance().register(this);
        AppMethodBeat.o(135460);
    }

    public static boolean isCanLoad(ArMyEmotionPresenter presenter) {
        return presenter.canLoad;
    }

    public static int nextPageIndex(ArMyEmotionPresenter presenter) {
        // Post-increment: returns the page just loaded and moves the field on, e.g. returns 1 and
        // leaves pageIndex at 2.
        return presenter.pageIndex++;
    }

    public static List getSelectedItems(ArMyEmotionPresenter presenter) {
        return presenter.selectedItems;
    }

    public static ItemSelector getSelector(ArMyEmotionPresenter presenter) {
        return presenter.selector;
    }

    public static Context contextOf(ArMyEmotionPresenter presenter) {
        return presenter.context;
    }

    public static Context hostContext(ArMyEmotionPresenter presenter) {
        return presenter.context;
    }

    public static EmotionView getEmotionView(ArMyEmotionPresenter presenter) {
        return presenter.view;
    }

    public static void callShowFab(ArMyEmotionPresenter presenter) {
        AppMethodBeat.i(135500);
        presenter.showFab();
        AppMethodBeat.o(135500);
    }

    public static Context ownerContext(ArMyEmotionPresenter presenter) {
        return presenter.context;
    }

    public static Context baseContextOf(ArMyEmotionPresenter presenter) {
        return presenter.context;
    }

    public static MyCollectAdapter getEmotionAdapter(ArMyEmotionPresenter presenter) {
        return presenter.adapter;
    }

    public static List getAllItems(ArMyEmotionPresenter presenter) {
        return presenter.allItems;
    }

    public static boolean isFeatureEnabled(ArMyEmotionPresenter presenter) {
        return presenter.featureEnabled;
    }

    public static BaseTask3 getSecondaryLoader(ArMyEmotionPresenter presenter) {
        return presenter.secondaryLoader;
    }

    public static Context getPageContext(ArMyEmotionPresenter presenter) {
        return presenter.context;
    }

    public static Context getResContext(ArMyEmotionPresenter presenter) {
        return presenter.context;
    }

    @BusSubscribe
    public void onMyEmotionUpdateEvent(EmptyHolder emptyHolder) {
        AppMethodBeat.i(135473);
        refresh();
        AppMethodBeat.o(135473);
    }

    /**
     * runDeferred and runDeferredLater both post the runnable through the presenter's post in the
     * same way; the callbacks use them for UI work on their error paths.
     */
    public static void runDeferred(ArMyEmotionPresenter presenter, Runnable runnable) {
        AppMethodBeat.i(135492);
        presenter.post(runnable);
        AppMethodBeat.o(135492);
    }

    public static void runDeferredLater(ArMyEmotionPresenter presenter, Runnable runnable) {
        AppMethodBeat.i(135496);
        presenter.post(runnable);
        AppMethodBeat.o(135496);
    }

    public static List mergeItems(ArMyEmotionPresenter presenter, List myList, List publishList) {
        AppMethodBeat.i(135497);
        List<ContentItem2> merged = presenter.mergeLists(myList, publishList);
        AppMethodBeat.o(135497);
        return merged;
    }

    public static void applyItems(ArMyEmotionPresenter presenter, List items) {
        AppMethodBeat.i(135495);
        presenter.updateItems(items);
        AppMethodBeat.o(135495);
    }

    @Override
    public RecyclerViewBuilder createPresenter(Context context) {
        AppMethodBeat.i(135461);
        // bindViews must run before the selection listener below can fire, since that listener
        // dereferences view to toggle the delete button.
        bindViews();
        adapter = new MyCollectAdapter(context, this);
        // The selector is the item list handed to the adapter, so selection flags live on the same
        // ContentItem2 objects the cancel handler later clears.
        selector = new ItemSelector<>(ContentItem2.class, new EmotionSelectionBinder(adapter));
        adapter.setItemList(selector);
        adapter.setSelectionListener(items -> {
            AppMethodBeat.i(135490);
            selectedItems = items;
            if (items.size() > 0) {
                view.getDeleteButton().setEnabled(true);
            } else {
                view.getDeleteButton().setEnabled(false);
            }
            AppMethodBeat.o(135490);
        });
        // Created here, not at construction, so the load callbacks that clear and refill it need
        // createPresenter to have run first.
        allItems = new ArrayList<>();
        // Clearing in the adapter triggers onCleared, which reloads without resetting pageIndex.
        adapter.setListener(this::onCleared);
        RecyclerViewBuilder builder = new RecyclerViewBuilder(context);
        builder.setDataHelper(presenter);
        builder.setAdapter(adapter);
        builder.setLayoutManager(new ARMyEmotionLayoutManager(context, 3, adapter));
        builder.setItemDecoration(new ArItemDecoration());
        builder.setSectionHelper(new RankSectionHelper(9));
        AppMethodBeat.o(135461);
        return builder;
    }

    @Override
    public void onCleared() {
        AppMethodBeat.i(135463);
        // Reloads at the current pageIndex, so once pages have advanced this goes straight to
        // secondaryLoader instead of page 1.
        loadEmotions(null);
        AppMethodBeat.o(135463);
    }

    public final void bindViews() {
        AppMethodBeat.i(135464);
        // If the attached view is not an EmotionView, no handlers are set and view stays null;
        // showFab, hideFab, onEditClick and the selection listener all dereference it.
        if (!(getView() instanceof EmotionView)) {
            AppMethodBeat.o(135464);
            return;
        }
        view = (EmotionView) getView();
        view.getCancelButton().setOnClickListener(v -> {
            AppMethodBeat.i(135489);
            view.setEditing(false);
            int count = selector.size();
            // Every selected flag is cleared directly on the items; the "edit" payload refresh
            // below covers all positions except the last two counted by getItemCount.
            for (int index = 0; index < count; index++) {
                selector.get(index).setSelected(false);
            }
            adapter.setEditMode(false);
            adapter.notifyItemRangeChanged(0, adapter.getItemCount() - 2, "edit");
            showFab();
            AppMethodBeat.o(135489);
        });
        view.getDeleteButton().setOnClickListener(v -> {
            AppMethodBeat.i(135486);
            // A null or empty selection makes delete a no-op, so no dialog appears.
            if (selectedItems == null || 0 == selectedItems.size()) {
                AppMethodBeat.o(135486);
                return;
            }
            int message = StringResourceIds3.ar_sure_to_delete;
            DeleteConfirmDialog dialog = new DeleteConfirmDialog(context, new PublishConfirmListener(this));
            // The stronger confirmation text is chosen when any selected item has a source type
            // other than 0.
            if (containsPublished(selectedItems)) {
                message = StringResourceIds3.ar_sure_to_delete_contain_publish;
            }
            dialog.setTexts(StringResourceIds3.bt_cancel, StringResourceIds3.bt_confirm, message);
            dialog.show(getView().getAnchorView(), canLoad);
            AppMethodBeat.o(135486);
        });
        AppMethodBeat.o(135464);
    }

    public final boolean containsPublished(List<ContentItem2> selectedItems) {
        AppMethodBeat.i(135465);
        // Scans in order and stops at the first item with a nonzero source type; an empty list
        // returns false.
        for (ContentItem2 item : selectedItems) {
            if (item.getSourceType() != 0) {
                AppMethodBeat.o(135465);
                return true;
            }
        }
        AppMethodBeat.o(135465);
        return false;
    }

    public void onEditClick(View view) {
        AppMethodBeat.i(135466);
        // A second edit click while already editing does nothing, so the range refresh and hideFab
        // run once per entry into edit mode.
        if (this.view.isEditing()) {
            AppMethodBeat.o(135466);
            return;
        }
        adapter.setEditMode(true);
        adapter.notifyItemRangeChanged(0, adapter.getItemCount()-2, "edit");
        this.view.setEditing(true);
        hideFab();
        AppMethodBeat.o(135466);
    }

    @Override
    public void refresh() {
        AppMethodBeat.i(135469);
        // Resetting to 1 before loading makes loadEmotions start loader rather than
        // secondaryLoader.
        pageIndex = 1;
        loadEmotions(null);
        AppMethodBeat.o(135469);
    }

    public void reloadEmotions(OnLoadedListener onLoadedListener) {
        AppMethodBeat.i(135470);
        // Same reset as refresh, but the listener is passed on so EmotionRefreshCallback can
        // report completion.
        pageIndex = 1;
        loadEmotions(onLoadedListener);
        AppMethodBeat.o(135470);
    }

    @Override
    public void onAttach(EmoticonView emoticonView) {
        AppMethodBeat.i(135462);
        super.onAttach(emoticonView);
        ((ARRecyclerView) attachedView.getRecyclerView()).registerScrollListener(new RecyclerScrollAdapter() {
            @Override
            public void onStateChanged(RecyclerView recyclerView, int newState) {
                AppMethodBeat.i(132587);
                // Scrolling pauses the adapter; settling to idle unpauses it, as does a child
                // attaching.
                super.onStateChanged(recyclerView, newState);
                ((MyCollectAdapter) recyclerView.getAdapter()).setPaused(
                        newState != RecyclerView.SCROLL_STATE_IDLE);
                AppMethodBeat.o(132587);
            }

            @Override
            public void onChildAttached(RecyclerView recyclerView, int childPosition) {
                AppMethodBeat.i(132585);
                super.onChildAttached(recyclerView, childPosition);
                // A newly attached child resets and resumes the shared ArPreviewManager before
                // unpausing the adapter; a detached child pauses it until the next idle state or
                // attach.
                ArPreviewManager.getInstance().reset();
                ArPreviewManager.getInstance().resume();
                ((MyCollectAdapter) recyclerView.getAdapter()).setPaused(false);
                AppMethodBeat.o(132585);
            }

            @Override
            public void onChildDetached(RecyclerView recyclerView, int childPosition) {
                AppMethodBeat.i(132586);
                super.onChildDetached(recyclerView, childPosition);
                ((MyCollectAdapter) recyclerView.getAdapter()).setPaused(true);
                AppMethodBeat.o(132586);
            }
        });
        AppMethodBeat.o(135462);
    }

    public void removeItem(ContentItem2 item) {
        AppMethodBeat.i(135477);
        adapter.removeItem(item);
        AppMethodBeat.o(135477);
    }

    public final void showFab() {
        AppMethodBeat.i(135468);
        // Posts the event first and then sets the recycler flag; both showFab and hideFab use
        // view, so bindViews must have found an EmotionView.
        EngineProvider.getInstance().post("fab_state_change", new FabStateEvent(false, true));
        ((ARRecyclerView) view.getRecyclerView()).setFloatFabShow(true);
        AppMethodBeat.o(135468);
    }

    public final void hideFab() {
        AppMethodBeat.i(135467);
        EngineProvider.getInstance().post("fab_state_change", new FabStateEvent(false, false));
        ((ARRecyclerView) view.getRecyclerView()).setFloatFabShow(false);
        AppMethodBeat.o(135467);
    }

    @Override
    public void onLifeEvent(ArLifeEvent event, String from, Object extra) {
        AppMethodBeat.i(135472);
        super.onLifeEvent(event, from, extra);
        // Events tagged for other components are skipped after the base class has handled them.
        if (!from.equals(getArTag())) {
            AppMethodBeat.o(135472);
            return;
        }
        if (event == LifeEvent.Event.DESTROY) {
            if (adapter != null) {
                adapter.release();
            }
            EngineProvider.getInstance().unregister(this);
        }
        AppMethodBeat.o(135472);
    }

    public void setCanLoad(boolean canLoad) {
        this.canLoad = canLoad;
    }

    public void loadEmotions(OnLoadedListener onLoadedListener) {
        AppMethodBeat.i(135478);
        // One fresh list per call is shared by both callbacks, so page 1 results and secondary
        // results accumulate in the same list.
        List<ContentItem2> items = new ArrayList<>();
        if (!PermissionUtils2.isPermissionGrantedChecked("android.permission.WRITE_EXTERNAL_STORAGE")) {
            // Without storage permission the load is deferred: permission is requested with code 2
            // and this call returns. On grant it retries with the same listener, and on denial it
            // shows the empty view, each only if canLoad is true.
            PermissionHelper.getInstance().requestPermission("android.permission.WRITE_EXTERNAL_STORAGE", 2, new PermissionCallback() {
                @Override
                public void onResult(boolean[] grantResults, int requestCode) {
                    AppMethodBeat.i(130104);
                    if ((grantResults.length > 0) && grantResults[0]) {
                        if (isCanLoad(ArMyEmotionPresenter.this)) {
                            loadEmotions(onLoadedListener);
                        }
                    } else if (isCanLoad(ArMyEmotionPresenter.this)) {
                        ((EmotionView) getView()).showEmpty();
                    }
                    AppMethodBeat.o(130104);
                }
            }, true);
            AppMethodBeat.o(135478);
            return;
        }
        // Both callbacks are re-created on every call so each load writes into its own list, and
        // the page number is pushed into the PagedListModel before either loader starts.
        loader.setListener(new EmotionLoadCallback(ArMyEmotionPresenter.this, items));
        ((PagedListModel) secondaryLoader).setPage(pageIndex);
        secondaryLoader.setListener(
                new EmotionRefreshCallback(ArMyEmotionPresenter.this, onLoadedListener, items));
        // On page 1 only loader starts, and secondaryLoader follows from EmotionLoadCallback when
        // featureEnabled; later pages skip loader entirely.
        if (pageIndex == 1) {
            loader.start();
        } else {
            secondaryLoader.start();
        }
        AppMethodBeat.o(135478);
    }

    public final void updateItems(List<ContentItem2> items) {
        AppMethodBeat.i(135471);
        // An empty result shows the empty view only on page 1; on later pages an empty list still
        // goes to updateData and showContent.
        if (items.size() == 0 && pageIndex == 1) {
            ((EmotionView) getView()).showEmpty();
            AppMethodBeat.o(135471);
            return;
        }
        adapter.updateData(items, true);
        ((EmotionView) getView()).showContent();
        AppMethodBeat.o(135471);
    }

    // Local items newer than the earliest published one come first, then the published list.
    public final List<ContentItem2> mergeLists(List<ContentItem2> myList, List<ContentItem2> publishList) {
        AppMethodBeat.i(135480);
        List<ContentItem2> mimiList = new ArrayList<>();
        // Example: published durations 500 and 300 give earliest 300; local durations 400 and 200
        // keep only 400, and since 1 + 2 is under 96 the whole local list follows, giving 400,
        // 400, 200, 500, 300.
        long earliestTime = earliestTime(publishList);

        for (ContentItem2 item : myList) {
            if (item.getDuration() > earliestTime) {
                mimiList.add(item);
            }
        }
        // The threshold is 32 * 3, i.e. 96 entries; at or above it only the kept local items
        // precede the published list.
        if (mimiList.size() + publishList.size() < 32 * 3) {
            mimiList.addAll(myList);
        }
        mimiList.addAll(publishList);

        AppMethodBeat.o(135480);
        return mimiList;
    }

    public final long earliestTime(List<ContentItem2> list) {
        AppMethodBeat.i(135482);
        // An empty list yields 0, which in mergeLists keeps every local item with a positive
        // duration.
        if (list.isEmpty()) {
            AppMethodBeat.o(135482);
            return 0;
        }
        // Starting from the current time means the result is never above now: durations 500 and
        // 300 give 300, while a list whose durations all exceed now gives now.
        long result = System.currentTimeMillis();
        for (ContentItem2 item : list) {
            if (item.getDuration() < result) {
                result = item.getDuration();
            }
        }
        AppMethodBeat.o(135482);
        return result;
    }

    public void addItem(ContentItem2 item) {
        AppMethodBeat.i(135483);
        adapter.addItem(item);
        AppMethodBeat.o(135483);
    }

    /**
     * Called by EmotionRefreshCallback on a successful secondary load, before the merged items are
     * applied.
     */
    public interface OnLoadedListener {
        /**
         * 数据加载完成
         */
        void onLoaded();
    }

}
