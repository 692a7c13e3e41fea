/*
 * Keeps a loaded item list with one selection flag per item and a running count of selected items.
 * prepare registers a load callback on the DataLoader; when items arrive, the flags are rebuilt
 * all false and the callback is told to refresh. seekTo toggles one flag, setMuted enters or
 * leaves multi-select and clears all flags, and deleteSelected and moveToFirst hand the flagged
 * items to the loader. Calls that read flags expect a load to have delivered items first. Two
 * nested loaders back it: one for collected emotions, one for image items.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.data.db.greendao.gen.EmotionBean;

import java.util.ArrayList;
import java.util.List;

public class SelectableList<T> implements PlayerControl2<T> {
    public EmotionSearchCallback callback;
    public DataLoader<T> dataSource = null;
    /**
     * Replaced wholesale by each load; index-aligned with selectedStates.
     */
    public List<T> items;
    public boolean multiSelectMode;
    /**
     * Number of true entries in selectedStates, kept in step by seekTo, deleteSelected, setMuted
     * and resetSelection.
     */
    public int selectedCount;
    /**
     * Null until the first load arrives.
     */
    public List<Boolean> selectedStates;

    public SelectableList(EmotionSearchCallback callback2, DataLoader<T> dataLoader) {
        this.callback = callback2;
        this.dataSource = dataLoader;
    }

    @Override
    public int getCurrentIndex() {
        return this.selectedCount;
    }

    @Override
    public void prepare() {
        AppMethodBeat.i(134158);
        // The loader calls back when items are ready: at once for ItemDataSource, through
        // loadCollected for EmotionDataSource.
        this.dataSource.setCallback(list -> {
            AppMethodBeat.i(134176);
            items = list;
            resetSelection(items.size());
            callback.refresh();
            AppMethodBeat.o(134176);
        });
        AppMethodBeat.o(134158);
    }

    @Override
    public void setMuted(boolean z) {
        AppMethodBeat.i(134173);
        // Only a real change of mode clears the flags and refreshes; setting the same value does
        // nothing.
        if (multiSelectMode != z) {
            multiSelectMode = z;
            selectedCount = 0;
            for (int i = 0; i < selectedStates.size(); i++) {
                selectedStates.set(i, false);
            }
            callback.refresh();
        }
        AppMethodBeat.o(134173);
    }

    @Override
    public void seekTo(int i) {
        AppMethodBeat.i(134169);
        if (selectedStates != null) {
            // Toggles flag i and moves the count with it: flags [false, true] with count 1,
            // seekTo(0) gives [true, true] and count 2.
            boolean z = !selectedStates.get(i).booleanValue();
            if (z) {
                selectedCount++;
            } else {
                selectedCount--;
            }
            selectedStates.set(i, z);
        }
        // Reports the count even when nothing is loaded and no flag changed.
        callback.setTab(selectedCount);
        AppMethodBeat.o(134169);
    }

    @Override
    public void moveToFirst() {
        AppMethodBeat.i(134165);
        // Selected items in index order; ItemDataSource reorders with them, EmotionDataSource
        // deletes them.
        dataSource.append(getSelectedItems());
        AppMethodBeat.o(134165);
    }

    @Override
    public int getDuration() {
        AppMethodBeat.i(134172);
        // Returns 0 when nothing has been loaded.
        int size = items == null ? 0 : items.size();
        AppMethodBeat.o(134172);
        return size;
    }

    @Override
    public void deleteSelected() {
        AppMethodBeat.i(134163);
        // getSelectedItems runs twice, so nothing may change the flags in between. The flags
        // are cleared after submit.
        selectedCount -= getSelectedItems().size();
        dataSource.submit(getSelectedItems());
        // The in-memory items list keeps the submitted entries until a reload such as
        // exitEditMode.
        for (int i = 0; i < selectedStates.size(); i++) {
            selectedStates.set(i, false);
        }
        callback.setTab(selectedCount);
        AppMethodBeat.o(134163);
    }

    @Override
    public void exitEditMode() {
        // Leaves the multi-select mode and loads the list again, without the deleted items.
        setMuted(false);
        prepare();
    }

    @Override
    public void start() {
        AppMethodBeat.i(134174);
        dataSource.start();
        AppMethodBeat.o(134174);
    }

    @Override
    public void stop() {
        AppMethodBeat.i(134175);
        dataSource.stop();
        AppMethodBeat.o(134175);
    }

    @Override
    public boolean isPlaying() {
        AppMethodBeat.i(134160);
        // False until a load has delivered items (the collected emotions load off the main thread).
        boolean z = items != null && items.size() != 0;
        AppMethodBeat.o(134160);
        return z;
    }

    public final void resetSelection(int i) {
        AppMethodBeat.i(134161);
        // Capacity hint only; the loop fills i false flags, so the sizes match the loaded list.
        selectedStates = new ArrayList(i);
        for (int i2 = 0; i2 < i; i2++) {
            selectedStates.add(false);
        }
        selectedCount = 0;
        AppMethodBeat.o(134161);
    }

    public final List<T> getSelectedItems() {
        AppMethodBeat.i(134167);
        ArrayList arrayList = new ArrayList();
        // Collects items whose flag is true, in index order: flags [true, false, true] yield items
        // 0 and 2; items must be at least as long as the flags.
        for (int i = 0; i < selectedStates.size(); i++) {
            if (selectedStates.get(i).booleanValue()) {
                arrayList.add(items.get(i));
            }
        }
        AppMethodBeat.o(134167);
        return arrayList;
    }

    @Override
    public void setItem(ResultCallback12<T> resultCallback, int i) {
        AppMethodBeat.i(134168);
        // Hands the item at i, its selected flag and the current mode to the caller's callback.
        resultCallback.onResult(items.get(i), selectedStates.get(i).booleanValue(), this.multiSelectMode);
        AppMethodBeat.o(134168);
    }

    /**
     * Backs the list with EmotionRepository2; submit and append both delete the given emotions.
     */
    public static class EmotionDataSource implements DataLoader<EmotionBean> {
        public EmotionRepository2 repository = null;

        @Override
        public void start() {
        }

        @Override
        public void stop() {
        }

        public EmotionDataSource() {
            AppMethodBeat.i(132026);
            this.repository = new EmotionRepository2();
            AppMethodBeat.o(132026);
        }

        @Override
        public void setCallback(ResultCallback13<List<EmotionBean>> callback2) {
            AppMethodBeat.i(132027);
            this.repository.loadCollected(callback2);
            AppMethodBeat.o(132027);
        }

        @Override
        public void submit(List<EmotionBean> list) {
            AppMethodBeat.i(132028);
            this.repository.deleteEmotions(list);
            AppMethodBeat.o(132028);
        }

        @Override
        public void append(List<EmotionBean> list) {
            AppMethodBeat.i(132029);
            this.repository.deleteEmotions(list);
            AppMethodBeat.o(132029);
        }
    }

    /**
     * Backs the list with TietuCollectionManager; loads synchronously, so the callback runs before
     * setCallback returns.
     */
    public static class ItemDataSource implements DataLoader<ImageItem> {
        public TietuCollectionManager repository;

        @Override
        public void start() {
        }

        @Override
        public void stop() {
        }

        public ItemDataSource() {
            AppMethodBeat.i(118373);
            this.repository = new TietuCollectionManager();
            AppMethodBeat.o(118373);
        }

        @Override
        public void setCallback(ResultCallback13<List<ImageItem>> callback2) {
            AppMethodBeat.i(118376);
            List<ImageItem> loadItems2 = this.repository.loadItems2();
            // A null callback still triggers the load but drops the result.
            if (callback2 != null) {
                callback2.onResult(loadItems2);
            }
            AppMethodBeat.o(118376);
        }

        @Override
        public void submit(List<ImageItem> list) {
            AppMethodBeat.i(118377);
            this.repository.insertAllItems(list);
            AppMethodBeat.o(118377);
        }

        @Override
        public void append(List<ImageItem> list) {
            AppMethodBeat.i(118379);
            this.repository.resetOrder(list);
            AppMethodBeat.o(118379);
        }
    }
}
