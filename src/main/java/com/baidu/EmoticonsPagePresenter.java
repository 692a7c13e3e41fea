/*
 * Drives an emoticon keyboard page whose tabs are a recent tab plus recommended categories, shown
 * as one flat list of rows in which a null row is a tab's header. start() builds the tabs, the
 * rows and a map from tab index to header row in loadTabs on the io scheduler. refreshView then
 * publishes them on the main thread through a pending runnable and force-selects a tab. Binding,
 * scrolling and tab selection all read those shared lists. An item click either commits the item's
 * text to the input and records it as recent, or opens an unlock dialog when its pack is locked.
 */
package com.baidu;

import com.baidu.input.emotion.cocomodule.IEmotion;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.stats.impl.StreamStats;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class EmoticonsPagePresenter implements EmoticonsPageView {
    public EmoticonPreviewPresenter previewPresenter;
    public io.reactivex.disposables.Disposable loadTask;
    public Dialog unlockDialog;
    public final ItemRegistry collectionStore;
    public final ItemRegistry2 recentStore;
    public final QueryStore tabDataSource;
    /**
     * Maps a tab index to the row of its header; after a load where every tab yields rows, the
     * extra key tabs.size() holds the row count as an end marker.
     */
    public final SparseIntArray pageStartIndexes;
    public final ArrayList<Category> tabs;
    public final LoadingView5 callback;
    public final Context context;
    /**
     * One entry per row: a list of at most column-count items, or null for a tab header row.
     */
    public final List<List<ARCellItem>> pageItems;
    /**
     * A tab index, not a row index.
     */
    public int selectedIndex;
    /**
     * Total rows including headers, the bound for bindPage.
     */
    public int itemCount;
    /**
     * Volatile because loadTabs writes it on a background thread and applyPendingTabs reads it on
     * the main thread.
     */
    private volatile Runnable pendingTabs;

    public EmoticonsPagePresenter(Context context, LoadingView5 loadingView5) {
        AppMethodBeat.i(135063);
        this.pageItems = new LinkedList<>();
        this.pageStartIndexes = new SparseIntArray();
        this.tabs = new ArrayList<>();
        this.context = context;
        this.callback = loadingView5;
        this.tabDataSource = new EmoticonRecommendManager(context);
        this.collectionStore = new EmoticonCollectionManager(context);
        this.recentStore = new CacheStore(context);
        AppMethodBeat.o(135063);
    }

    @Override // com.baidu.EmoticonsPageView
    public void start() {
        AppMethodBeat.i(135064);
        this.callback.showLoading();
        // loadTabs runs on the io scheduler and refreshView on the main thread; the disposable is
        // kept so stop can cancel a load before refreshView runs.
        this.loadTask = io.reactivex.Observable.just(true).map(unused -> {
            AppMethodBeat.i(135103);
            loadTabs();
            Boolean bool = true;
            AppMethodBeat.o(135103);
            return bool;
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((io.reactivex.functions.Consumer<Boolean>) loaded -> {
            AppMethodBeat.i(135102);
            refreshView();
            AppMethodBeat.o(135102);
        });
        AppMethodBeat.o(135064);
    }

    public final void refreshView() {
        AppMethodBeat.i(135066);
        // Publishes the snapshot built by loadTabs before any tab is read, on the main thread
        // after observeOn.
        applyPendingTabs();
        if (this.tabs.size() == 0) {
            this.callback.hideLoading();
        } else {
            clampSelectedIndex(this.tabs.size());
            // Forced so the selection, scroll and tab-changed notice happen even when the index
            // did not change, with no click statistic.
            selectTab(this.selectedIndex, true, true);
        }
        AppMethodBeat.o(135066);
    }

    /**
     * Synchronized because it may be entered again by a later start(). The rows are built into
     * new lists and moved into the shared ones on the main thread. Row 0 is always the header of
     * the recent tab.
     */
    public final synchronized void loadTabs() {
        AppMethodBeat.i(135069);
        // The three stores are cleared before any query below reads them.
        this.tabDataSource.clear();
        this.recentStore.clearItems();
        this.collectionStore.clear();
        final ArrayList<Category> newTabs = new ArrayList<>();
        final List<List<ARCellItem>> newPages = new ArrayList<>();
        final SparseIntArray newStarts = new SparseIntArray();
        newTabs.add(createRecentTab());
        newTabs.addAll(this.tabDataSource.getEntries());
        newStarts.append(0, 0);
        newPages.add(null);
        int count = 1;
        int pageOffset = 0;
        // Example with 4 columns, recent holding 6 items and one more tab holding 5: rows become
        // [header, 4, 2, header, 4, 1], starts are 0→0, 1→3, 2→6 and count is 6, so the last start
        // equals the row count.
        for (int i = 0; i < newTabs.size(); i++) {
            Category category = newTabs.get(i);
            // Type 101 marks the tab made by createRecentTab, whose items come from the recent
            // store; every other tab is queried from the data source.
            List<ARCellItem> list = category.getType() == 101 ? loadRecentItems() : this.tabDataSource.query(category);
            // A tab whose list is null adds no rows, no header and no start entry.
            if (list != null) {
                for (ARCellItem aRCellItem : list) {
                    // The tag is the tab name, later joined into the click statistic in
                    // onItemClick.
                    aRCellItem.setTag(category.getName());
                }
                // Splits the items into rows of getColumnCount items; 6 items with 4 columns give
                // rows of 4 and 2. An empty list gives no rows but still moves pageOffset by one
                // header.
                List<List<ARCellItem>> pages = com.google.common.collect.Lists.partition(list, DimenUtils.getColumnCount());
                newPages.addAll(pages);
                count += pages.size();
                // Position where the next tab starts (its header row).
                pageOffset += pages.size() + 1;
                // Keys are appended in rising order, which SparseIntArray.append handles at the
                // end of the array.
                newStarts.append(i + 1, pageOffset);
                // Headers go only between tabs, so no header row follows the last tab.
                if (i != newTabs.size() - 1) {
                    newPages.add(null);
                    count++;
                }
            }
        }
        final int newCount = count;
        // The shared lists are not written here, because the main thread may be binding them; the
        // runnable replaces their contents in one step on the main thread.
        this.pendingTabs = () -> {
            clearData();
            this.tabs.addAll(newTabs);
            this.pageItems.addAll(newPages);
            for (int k = 0; k < newStarts.size(); k++) {
                this.pageStartIndexes.append(newStarts.keyAt(k), newStarts.valueAt(k));
            }
            this.itemCount = newCount;
        };
        // On the main thread the snapshot is applied at once; from the io thread it waits for
        // refreshView.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            applyPendingTabs();
        }
        AppMethodBeat.o(135069);
    }

    private void applyPendingTabs() {
        Runnable pending = this.pendingTabs;
        // Cleared before running so each snapshot is applied once.
        this.pendingTabs = null;
        if (pending != null) {
            pending.run();
        }
    }

    public final void clearData() {
        AppMethodBeat.i(135070);
        this.pageItems.clear();
        this.tabs.clear();
        // A reload therefore always starts with the first tab selected.
        this.selectedIndex = 0;
        this.pageStartIndexes.clear();
        AppMethodBeat.o(135070);
    }

    public final Category createRecentTab() {
        AppMethodBeat.i(135074);
        Category category = new Category(101, "最近", null);
        AppMethodBeat.o(135074);
        return category;
    }

    public final List<ARCellItem> loadRecentItems() {
        AppMethodBeat.i(135072);
        List<ClipEntry> items = this.recentStore.getItems();
        if (items == null) {
            AppMethodBeat.o(135072);
            return null;
        }
        List<ARCellItem> arrayList = new ArrayList<>();
        for (ClipEntry clipEntry : items) {
            arrayList.add(new ARCellItem(clipEntry));
        }
        AppMethodBeat.o(135072);
        return arrayList;
    }

    @Override // com.baidu.EmoticonsPageView
    public void stop() {
        AppMethodBeat.i(135094);
        // Disposing stops a pending refreshView from touching a stopped page.
        if (this.loadTask != null) {
            this.loadTask.dispose();
            this.loadTask = null;
        }
        if (this.previewPresenter != null) {
            if (this.previewPresenter.isShowing()) {
                this.previewPresenter.dismissExisting();
            }
            this.previewPresenter = null;
        }
        dismissUnlockDialog();
        AppMethodBeat.o(135094);
    }

    @Override // com.baidu.EmoticonsPageView
    public void setSelectedIndex(int i) {
        this.selectedIndex = i;
    }

    @Override // com.baidu.EmoticonsPageView
    public void onVisibilityChanged(boolean visible) {
    }

    @Override // com.baidu.EmoticonsPageView
    public boolean isLoading() {
        return false;
    }

    @Override // com.baidu.EmoticonsPageView
    public int getTabCount() {
        AppMethodBeat.i(135086);
        int size = this.tabs.size();
        AppMethodBeat.o(135086);
        return size;
    }

    @Override // com.baidu.EmoticonsPageView
    public int getItemCount() {
        AppMethodBeat.i(135082);
        // Before the first snapshot is applied, or when it has no rows, the count is 0.
        int i = this.pageItems.size() > 0 ? this.itemCount : 0;
        AppMethodBeat.o(135082);
        return i;
    }

    @Override // com.baidu.EmoticonsPageView
    public void bindTabTitle(TextView textView, int i) {
        AppMethodBeat.i(135079);
        // i is a row position; only header rows appear as values. With the example from loadTabs,
        // row 3 finds key 1 and shows tab 1's name, while row 6 finds key 2, which is not below
        // tabs.size(), so the text is cleared.
        int indexOfValue = this.pageStartIndexes.indexOfValue(i);
        if (indexOfValue >= 0 && indexOfValue < this.pageStartIndexes.size()) {
            int keyAt = this.pageStartIndexes.keyAt(indexOfValue);
            if (keyAt < this.tabs.size()) {
                textView.setText(this.tabs.get(keyAt).getName());
                AppMethodBeat.o(135079);
                return;
            }
        }
        textView.setText("");
        AppMethodBeat.o(135079);
    }

    @Override // com.baidu.EmoticonsPageView
    public void bindTab(TabItemView2 tabItemView2, int i) {
        AppMethodBeat.i(135080);
        // Here i is a tab index; the tab is drawn highlighted when it is the selected one.
        tabItemView2.bind(this.tabs.get(i), false, this.selectedIndex == i);
        AppMethodBeat.o(135080);
    }

    @Override // com.baidu.EmoticonsPageView
    public boolean isUnlockPending() {
        AppMethodBeat.i(135093);
        boolean showing = this.previewPresenter != null && this.previewPresenter.isShowing();
        AppMethodBeat.o(135093);
        return showing;
    }

    public int getPageStartIndex(int i) {
        AppMethodBeat.i(135075);
        // A tab with no entry maps to row 0, the top of the list.
        int start = this.pageStartIndexes.get(i, 0);
        AppMethodBeat.o(135075);
        return start;
    }

    @Override // com.baidu.EmoticonsPageView
    public boolean isTabStart(int i) {
        AppMethodBeat.i(135077);
        // Searches values, so this is a linear scan over the tab entries.
        boolean isStart = this.pageStartIndexes.indexOfValue(i) != -1;
        AppMethodBeat.o(135077);
        return isStart;
    }

    @Override // com.baidu.EmoticonsPageView
    public void bindPage(ListResultCallback listResultCallback, int i) {
        AppMethodBeat.i(135078);
        // Rows at or beyond itemCount get no callback at all.
        if (i >= this.itemCount) {
            AppMethodBeat.o(135078);
        } else {
            // Header rows pass a null list. The flag is true when the next row is a header or the
            // end marker, meaning this row is the last of its tab: in the loadTabs example, row 2
            // passes true.
            listResultCallback.onResult(this.pageItems.get(i), isTabStart(i + 1));
            AppMethodBeat.o(135078);
        }
    }

    @Override // com.baidu.EmoticonsPageView
    public boolean isCollected(ARCellItem aRCellItem) {
        AppMethodBeat.i(135087);
        boolean contains = this.collectionStore.contains(aRCellItem.getSource());
        AppMethodBeat.o(135087);
        return contains;
    }

    @Override // com.baidu.EmoticonsPageView
    public void onItemClick(ARCellItem aRCellItem, boolean skipStats) {
        String str;
        AppMethodBeat.i(135081);
        if (aRCellItem == null) {
            AppMethodBeat.o(135081);
            return;
        }
        ClipEntry source = aRCellItem.getSource();
        // Items without text or without a source ClipEntry do nothing.
        if (TextUtils.isEmpty(aRCellItem.getText()) || source == null) {
            AppMethodBeat.o(135081);
            return;
        }
        if (!skipStats) {
            HashMap hashMap = new HashMap<>();
            if (TextUtils.isEmpty(aRCellItem.getTag())) {
                str = "";
            } else {
                str = aRCellItem.getTag();
            }
            // Example: tag "T" and text "x" log "T_x"; with no tag the value is "_x".
            hashMap.put("BISParamViewLocationValue", str + "_" + aRCellItem.getText());
            ServiceLocator5.get(StreamStats.class).logWithMap("BIEPageEmoticons", "BISEventClick", "BIEElementEmotionEmoticonItem", hashMap);
        }
        // A locked item only opens the dialog, so it is neither recorded as recent nor sent.
        if (needsUnlock(source)) {
            showUnlockDialog(source);
        } else {
            // Recorded as recent, committed to the input, and then the emotion manager state is
            // saved.
            this.recentStore.addItem(source);
            ImeGlobal.imeService.inputController.getTextSubmitter().submit(aRCellItem.getText(), false);
            persistCollection();
        }
        AppMethodBeat.o(135081);
    }

    @Override // com.baidu.EmoticonsPageView
    public void startUnlock(ARCellItem aRCellItem) {
        AppMethodBeat.i(135090);
        // One preview presenter is reused across calls; this presenter is passed as its host for
        // collecting and sending items.
        if (this.previewPresenter == null) {
            this.previewPresenter = new EmoticonPreviewPresenter();
        }
        this.previewPresenter.show(this.context, aRCellItem, this, DimenUtils.getPreviewSize());
        AppMethodBeat.o(135090);
    }

    @Override // com.baidu.EmoticonsPageView
    public void removeFromCollection(ARCellItem aRCellItem) {
        AppMethodBeat.i(135088);
        this.collectionStore.register(aRCellItem.getSource());
        ToastHelper.showToastResource(StringResourceIds3.emotion_sym_collection_cancel_succ_tip);
        AppMethodBeat.o(135088);
    }

    public final boolean needsUnlock(ClipEntry clipEntry) {
        AppMethodBeat.i(135095);
        ClipEntry.ParentPackInfo parentPackInfo = clipEntry.getParentPackInfo();
        // Entries without pack info, an empty pack id or a null lock never need unlocking.
        if (parentPackInfo == null) {
            AppMethodBeat.o(135095);
            return false;
        }
        String id = parentPackInfo.getId();
        UnlockState lock = clipEntry.getParentPackInfo().getLock();
        if (!TextUtils.isEmpty(id) && lock != null) {
            ContentTypeResolver contentTypeResolver = new ContentTypeResolver();
            // An ineligible lock, or a pack id found in the resolver's second list, counts as
            // unlocked.
            if (!contentTypeResolver.isEligible(lock) || contentTypeResolver.isInSecondList(id)) {
                AppMethodBeat.o(135095);
                return false;
            } else if (this.collectionStore.contains(clipEntry) || this.recentStore.removeItem(clipEntry)) {
                AppMethodBeat.o(135095);
                return false;
            } else if (isParsable(parentPackInfo.getId())) {
                AppMethodBeat.o(135095);
                return false;
            } else {
                AppMethodBeat.o(135095);
                return true;
            }
        }
        AppMethodBeat.o(135095);
        return false;
    }

    @Override // com.baidu.EmoticonsPageView
    public int addToCollection(ARCellItem aRCellItem) {
        AppMethodBeat.i(135089);
        ClipEntry source = aRCellItem.getSource();
        // Return codes: 1 means no source, 2 means already collected, 0 means the unlock dialog
        // was shown instead.
        if (source == null) {
            AppMethodBeat.o(135089);
            return 1;
        } else if (this.collectionStore.contains(source)) {
            AppMethodBeat.o(135089);
            return 2;
        } else if (needsUnlock(source)) {
            showUnlockDialog(source);
            AppMethodBeat.o(135089);
            return 0;
        } else {
            // The store's indexOf result is returned as is; 3 shows the count-limit toast and any
            // other value shows the success toast.
            int indexOf = this.collectionStore.indexOf(source);
            if (indexOf == 3) {
                ToastHelper.showToastResource(StringResourceIds3.emoticon_collection_count_reach_limit);
            } else {
                ToastHelper.showToastResource(StringResourceIds3.emotion_sym_collection_add_succ_tip);
            }
            AppMethodBeat.o(135089);
            return indexOf;
        }
    }

    public final boolean isParsable(String str) {
        AppMethodBeat.i(135097);
        EmotionPackManager2 emotionPackManager2 = new EmotionPackManager2();
        // A fresh manager is built on each call, and legacy packs are brought in before the
        // lookup.
        emotionPackManager2.inheritLegacyPacks();
        try {
            boolean found = emotionPackManager2.findStickPack(str, false) != null;
            AppMethodBeat.o(135097);
            return found;
        } catch (Exception e) {
            if (DebugFlags2.isDebug) {
                Logger11.logException(e);
            }
            AppMethodBeat.o(135097);
            return false;
        }
    }

    public final void showUnlockDialog(ClipEntry clipEntry) {
        AppMethodBeat.i(135098);
        // Only one unlock dialog exists at a time.
        dismissUnlockDialog();
        DialogBuilder dialogBuilder = new DialogBuilder(this.context);
        dialogBuilder.setMessageRes(StringResourceIds3.emoticon_unlock_msg);
        // The confirm label sits on the negative button, and only it runs onUnlockConfirmed; the
        // cancel label on the positive button just closes the dialog.
        dialogBuilder.setNegativeButton(StringResourceIds3.bt_confirm, (dialogInterface, i) -> {
            AppMethodBeat.i(135101);
            onUnlockConfirmed(clipEntry);
            AppMethodBeat.o(135101);
        });
        dialogBuilder.setPositiveButton(StringResourceIds3.bt_cancel, null);
        // Not cancelable, so back or an outside touch cannot dismiss it without a choice.
        dialogBuilder.setCancelable(false);
        this.unlockDialog = dialogBuilder.create();
        // Shown with the window token of the input host's root view, tying the dialog to the
        // keyboard window.
        AppConfig3.showDialog(this.unlockDialog, ModuleManager2.get(ImeHost.class).getRootView().getWindowToken());
        AppMethodBeat.o(135098);
    }

    public final void dismissUnlockDialog() {
        AppMethodBeat.i(135100);
        // Dropping the reference even when the dialog is not showing lets a later dialog start
        // clean.
        if (this.unlockDialog != null) {
            if (this.unlockDialog.isShowing()) {
                this.unlockDialog.dismiss();
            }
            this.unlockDialog = null;
        }
        AppMethodBeat.o(135100);
    }

    public final void onUnlockConfirmed(ClipEntry clipEntry) {
        AppMethodBeat.i(135099);
        ClipEntry.ParentPackInfo parentPackInfo = clipEntry.getParentPackInfo();
        if (parentPackInfo == null) {
            AppMethodBeat.o(135099);
            return;
        }
        // The pack id is handed to the sticker collect service with the action argument "none".
        ModuleManager2.get(StickerCollectService.class).onAction(parentPackInfo.getId(), "none");
        AppMethodBeat.o(135099);
    }

    public void persistCollection() {
        AppMethodBeat.i(135092);
        // The emoticon manager is the emotion module's manager.
        ModuleManager2.get(IEmotion.class).getEmotionManager().save();
        AppMethodBeat.o(135092);
    }

    @Override // com.baidu.EmoticonsPageView
    public void selectTab(int i, boolean scrollToPage, boolean force) {
        AppMethodBeat.i(135083);
        // A call with the current tab does nothing unless it is forced.
        if (force || i != this.selectedIndex) {
            // Out-of-range indexes fall back to the first tab.
            if (i >= this.tabs.size()) {
                i = 0;
            }
            Category category = this.tabs.get(i);
            // The callback gets both the old and the new index so it can redraw both tabs.
            this.callback.updateItem(this.selectedIndex, i, force);
            if (scrollToPage) {
                // Scrolls to the tab's header row from pageStartIndexes.
                this.callback.setVisible(getPageStartIndex(i), force);
            }
            this.selectedIndex = i;
            notifyTabChanged(this.selectedIndex);
            // Only user-driven (unforced) changes log the tab click statistic.
            if (!force) {
                HashMap hashMap = new HashMap<>();
                hashMap.put("BISParamViewLocationValue", category.getName());
                ServiceLocator5.get(StreamStats.class).logWithMap("BIEPageEmoticons", "BISEventClick", "BIEElementEmoticonsSubTabItem", hashMap);
                AppMethodBeat.o(135083);
                return;
            }
            AppMethodBeat.o(135083);
            return;
        }
        AppMethodBeat.o(135083);
    }

    @Override // com.baidu.EmoticonsPageView
    public void onPageScrolled(int i, LinearLayoutManager linearLayoutManager) {
        AppMethodBeat.i(135091);
        // Scroll deltas under 20 pixels are ignored, so small moves never switch tabs.
        if (Math.abs(i) < 20) {
            AppMethodBeat.o(135091);
            return;
        }
        int pageStartIndex = getPageStartIndex(this.selectedIndex);
        // For the last tab this is the end marker, which equals the row count, so no visible row
        // can lie past it.
        int pageStartIndex2 = getPageStartIndex(this.selectedIndex + 1);
        // Scrolling down far enough that the last visible row lies past the next tab's header
        // moves the selection forward one tab.
        if (i > DimenUtils.getScrollThreshold() && linearLayoutManager.findLastVisibleItemPosition() > pageStartIndex2 && this.selectedIndex < this.tabs.size()) {
            selectTab(this.selectedIndex + 1, false, false);
        }
        // Scrolling up until the first visible row is above the current tab's header moves back
        // one tab; the selectedIndex > 0 check keeps the index from going negative.
        if (i < (-DimenUtils.getScrollThreshold()) && linearLayoutManager.findFirstVisibleItemPosition() < pageStartIndex && this.selectedIndex > 0) {
            selectTab(this.selectedIndex - 1, false, false);
        }
        AppMethodBeat.o(135091);
    }

    public final void notifyTabChanged(int i) {
        AppMethodBeat.i(135084);
        // The current emotion may be null, in which case no one is told of the change.
        CandStatus candStatus = ServiceLocator2.get(IEmotion.class).getEmotionManager().getCurrentEmotion();
        if (candStatus != null) {
            candStatus.onEmoticonTabSelected(i);
        }
        AppMethodBeat.o(135084);
    }

    public final void clampSelectedIndex(int i) {
        // Any index outside 0 to i - 1 becomes 0; with 3 tabs, index 5 or -1 becomes 0.
        if (this.selectedIndex < 0 || this.selectedIndex >= i) {
            this.selectedIndex = 0;
        }
    }

    // ---- SelectionHost: the cells and the preview popup select (collect) and send items here ----

    /** Whether the cells may be selected (the collection is being edited). */
    public boolean selectable;

    @Override
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    public boolean isSelectable() {
        return this.selectable;
    }

    /** Adds item to the collection; the answer is {@link #addToCollection}'s (2: already collected). */
    @Override
    public int indexOf(ARCellItem item) {
        return addToCollection(item);
    }

    /** Whether item is in the collection. */
    @Override
    public boolean isSelected(ARCellItem item) {
        return isCollected(item);
    }

    /**
     * A click on item: commits it ({@link #onItemClick}); skipStats true (a send from the preview
     * popup) records no click event.
     */
    @Override
    public void setSelected(ARCellItem item, boolean skipStats) {
        onItemClick(item, skipStats);
    }

    /** Selecting an item that is already collected takes it out of the collection. */
    @Override
    public void select(ARCellItem item) {
        removeFromCollection(item);
    }

    @Override
    public void deselect(ARCellItem item) {
        removeFromCollection(item);
    }
}
