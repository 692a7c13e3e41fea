/*
 * Serves clipboard-style items from two stores: clipStore holds saved entries that loadItems wraps
 * as ARCellItems and that saveItem, isItemAvailable and getItemState work on, while cacheStore
 * receives each selected entry. Selecting an item records its entry, submits its text to the input
 * controller, clears input state and counts a statistic.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public final class ItemRepository implements ClipboardDataSource {
    public final Context mContext;
    public final EmoticonCollectionManager clipStore;
    public final CacheStore cacheStore;

    public ItemRepository(Context mContext) {
        AppMethodBeat.i(132375);
        this.mContext = mContext;
        this.clipStore = new EmoticonCollectionManager(mContext);
        this.cacheStore = new CacheStore(mContext);
        AppMethodBeat.o(132375);
    }

    @Override
    public List<ARCellItem> loadItems() {
        Iterable<ClipEntry> collection;
        AppMethodBeat.i(132376);
        // Both stores are refreshed before reading (the collection takes over old saved items once
        // and reloads them; nothing is dropped). A null collection makes the result null, not an
        // empty list.
        clipStore.clear();
        cacheStore.clearItems();
        collection = clipStore.getCollection();
        // The result is null, not empty, when the collection is null, so callers must check for
        // it.
        ArrayList<ARCellItem> arrayList = collection == null ? null : new ArrayList(CollectionsKt2.sizeOrDefault(collection, 10));
        //noinspection ConstantConditions
        if (collection != null) {
            for (ClipEntry sn : collection) {
                //noinspection ConstantConditions
                arrayList.add(new ARCellItem(sn));
            }
        }
        List<ARCellItem> list = arrayList;
        AppMethodBeat.o(132376);
        return list;
    }

    /**
     * Reads ImeGlobal.imeService with no null check, so the service must exist; only a missing
     * input controller is skipped.
     */
    public final void clearState() {
        AppMethodBeat.i(132378);
        ImeInputController inputController = ImeGlobal.imeService.inputController;
        if (inputController != null) {
            inputController.clearInputState();
        }
        AppMethodBeat.o(132378);
    }

    /**
     * Returns 1 for a null item, null source or empty content, 2 when clipStore already holds the
     * source, and otherwise whatever clipStore.indexOf gives for that source.
     */
    @Override
    public int getItemState(ARCellItem ar) {
        AppMethodBeat.i(132381);
        if (ar != null && ar.getSource() != null) {
            CharSequence charSequence = ar.getSource().content;
            if (charSequence != null && charSequence.length() != 0) {
                if (!clipStore.contains(ar.getSource())) {
                    int i = clipStore.indexOf(ar.getSource());
                    AppMethodBeat.o(132381);
                    return i;
                }
                AppMethodBeat.o(132381);
                return 2;
            }
        }
        AppMethodBeat.o(132381);
        return 1;
    }

    /**
     * Missing or empty content counts as unavailable without consulting clipStore.
     */
    @Override
    public boolean isItemAvailable(ARCellItem ar) {
        AppMethodBeat.i(132380);
        if (ar != null && ar.getSource() != null) {
            CharSequence charSequence = ar.getSource().content;
            if (charSequence != null && charSequence.length() != 0) {
                boolean z = clipStore.contains(ar.getSource());
                AppMethodBeat.o(132380);
                return z;
            }
        }
        AppMethodBeat.o(132380);
        return false;
    }

    /**
     * Items with no source or empty content are ignored, so this method registers only entries
     * that carry text.
     */
    @Override
    public void saveItem(ARCellItem ar) {
        AppMethodBeat.i(132379);
        if (ar == null || ar.getSource() == null) {
            AppMethodBeat.o(132379);
            return;
        }
        CharSequence charSequence = ar.getSource().content;
        if (charSequence == null || charSequence.length() == 0) {
            AppMethodBeat.o(132379);
            return;
        }
        clipStore.register(ar.getSource());
        AppMethodBeat.o(132379);
    }

    /**
     * Steps run in order: record the entry in cacheStore, submit text, clear input state, count. A
     * null item still runs every step, passing null to addItem and submit and counting under key
     * "sym_null"; a tag "abc" counts under "sym_abc".
     */
    @Override
    public void onItemSelected(ARCellItem ar) {
        AppMethodBeat.i(132377);
        CacheStore recentEmoticonManager = cacheStore;
        ClipEntry emojiItem = ar == null ? null : ar.getSource();
        recentEmoticonManager.addItem(emojiItem);
        String text = ar == null ? null : ar.getText();
        ImeGlobal.imeService.inputController.getTextSubmitter().submit(text, false);
        clearState();
        StatisticsManager.getInstance().addCount(50290, "sym_" + (ar == null ? null : ar.getTag()));
        AppMethodBeat.o(132377);
    }
}
