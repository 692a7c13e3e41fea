/*
 * Implements ImeProductRepository on top of EmoticonCollectionManager. Each public operation wraps
 * one synchronous helper in an RxJava Observable: the helper runs on the io scheduler and the
 * result goes to the callback on the Android main thread. Every helper builds a fresh manager from
 * the application context and calls clear() before using it. A helper's error never reaches the
 * callback as an exception; the callback gets a fixed value instead (null, false or 6). existsIn
 * runs a containment check through deleteItemSync, removeAll registers items through addItemsSync,
 * and countMatching runs insertItemsSync.
 */
package com.baidu;

import com.baidu.input.emotion.cocomodule.IEmotion;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class UserPhraseManager implements ImeProductRepository {
    /**
     * Fetches emotion entry 6 from the IEmotion module and calls refreshDelayed with 300 on it.
     * Nothing happens when the lookup returns null.
     */
    public final void refreshDisplay() {
        AppMethodBeat.i(118511);
        CandStatus status = ModuleManager2.get(IEmotion.class).getEmotionManager().getEmotion(6);
        if (status != null) {
            status.refreshDelayed(300);
        }
        AppMethodBeat.o(118511);
    }

    @Override
    public void fetchAll(ValueConsumer2<List<ClipEntry>> callback) {
        AppMethodBeat.i(118480);
        // The emitted boolean is ignored; it only starts the chain so that queryItems runs on the
        // io thread.
        Observable.just(Boolean.valueOf(true)).map(flag -> {
            AppMethodBeat.i(118554);
            List<ClipEntry> list = queryItems();
            AppMethodBeat.o(118554);
            return list;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback::accept, error -> {
            AppMethodBeat.i(118552);
            callback.accept(null);
            AppMethodBeat.o(118552);
        });
        AppMethodBeat.o(118480);
    }

    /**
     * Marks each non-null entry of the fetched collection as collected, then returns the same
     * list. Entries that are null are skipped, and an empty collection is returned as is.
     */
    public final List<ClipEntry> queryItems() {
        AppMethodBeat.i(118501);
        EmoticonCollectionManager emoticonCollectionManager = new EmoticonCollectionManager(AppConfig3.getApplication());
        emoticonCollectionManager.clear();
        List<ClipEntry> collection = emoticonCollectionManager.getCollection();
        if (!CollectionUtils2.isEmpty(collection)) {
            for (ClipEntry emojiItem : collection) {
                if (emojiItem != null) {
                    emojiItem.setCollected(true);
                }
            }
        }
        AppMethodBeat.o(118501);
        return collection;
    }

    @Override
    public void addAll(List<ClipEntry> list, ValueConsumer2<Boolean> callback) {
        AppMethodBeat.i(118496);
        // An empty list makes replaceItems throw, and the error handler turns that into false.
        Observable.just(list).map(this::replaceItems).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback::accept, error -> {
            AppMethodBeat.i(118542);
            callback.accept(false);
            AppMethodBeat.o(118542);
        });
        AppMethodBeat.o(118496);
    }

    /**
     * Returns true or throws; it never returns false. The manager is cleared, then replaceAll
     * takes the whole list.
     */
    public final boolean replaceItems(List<ClipEntry> list) {
        AppMethodBeat.i(118519);
        if (!CollectionUtils2.isEmpty(list)) {
            EmoticonCollectionManager emoticonCollectionManager = new EmoticonCollectionManager(AppConfig3.getApplication());
            emoticonCollectionManager.clear();
            emoticonCollectionManager.replaceAll(list);
            AppMethodBeat.o(118519);
            return true;
        }
        IllegalArgumentException illegalArgumentException = new IllegalArgumentException("items cannot be empty");
        AppMethodBeat.o(118519);
        throw illegalArgumentException;
    }

    @Override
    public void removeAll(List<ClipEntry> list, ValueConsumer2<Boolean> callback) {
        AppMethodBeat.i(118492);
        Observable.just(list).map(this::addItemsSync).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback::accept, error -> {
            AppMethodBeat.i(118544);
            callback.accept(false);
            AppMethodBeat.o(118544);
        });
        AppMethodBeat.o(118492);
    }

    /**
     * Registers the items one at a time in list order; an empty list throws instead of returning
     * false.
     */
    public final boolean addItemsSync(List<ClipEntry> list) {
        AppMethodBeat.i(118514);
        if (!CollectionUtils2.isEmpty(list)) {
            EmoticonCollectionManager emoticonCollectionManager = new EmoticonCollectionManager(AppConfig3.getApplication());
            emoticonCollectionManager.clear();
            for (ClipEntry emojiItem : list) {
                emoticonCollectionManager.register(emojiItem);
            }
            AppMethodBeat.o(118514);
            return true;
        }
        IllegalArgumentException illegalArgumentException = new IllegalArgumentException("items cannot be empty");
        AppMethodBeat.o(118514);
        throw illegalArgumentException;
    }

    @Override
    public void countMatching(List<ClipEntry> list, ValueConsumer2<Integer> callback) {
        AppMethodBeat.i(118485);
        // The callback gets insertItemsSync's result, or 6 if it throws.
        Observable.just(list).map(this::insertItemsSync).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback::accept, error -> {
            AppMethodBeat.i(118548);
            callback.accept(Integer.valueOf(6));
            AppMethodBeat.o(118548);
        });
        AppMethodBeat.o(118485);
    }

    @Override
    public void existsIn(ClipEntry emojiItem, ValueConsumer2<Boolean> callback) {
        AppMethodBeat.i(118484);
        // The callback gets deleteItemSync's containment result, or false on error.
        Observable.just(emojiItem).map(this::deleteItemSync).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback::accept, error -> {
            AppMethodBeat.i(118549);
            callback.accept(Boolean.valueOf(false));
            AppMethodBeat.o(118549);
        });
        AppMethodBeat.o(118484);
    }

    /**
     * Returns the manager's contains result for the item after clearing it.
     */
    public final boolean deleteItemSync(ClipEntry emojiItem) {
        AppMethodBeat.i(118503);
        EmoticonCollectionManager emoticonCollectionManager = new EmoticonCollectionManager(AppConfig3.getApplication());
        emoticonCollectionManager.clear();
        boolean contains = emoticonCollectionManager.contains(emojiItem);
        AppMethodBeat.o(118503);
        return contains;
    }

    /**
     * Returns 1 for an empty list. Otherwise i ends as the indexOf result for the last item the
     * manager did not already contain, or 0 if it contained them all. Example: with a contained
     * and b not, the result is indexOf(b). refreshDisplay then runs on the calling io thread.
     */
    public final int insertItemsSync(List<ClipEntry> list) {
        AppMethodBeat.i(118506);
        if (CollectionUtils2.isEmpty(list)) {
            AppMethodBeat.o(118506);
            return 1;
        }
        EmoticonCollectionManager emoticonCollectionManager = new EmoticonCollectionManager(AppConfig3.getApplication());
        emoticonCollectionManager.clear();
        int i = 0;
        for (ClipEntry emojiItem : list) {
            if (!emoticonCollectionManager.contains(emojiItem)) {
                i = emoticonCollectionManager.indexOf(emojiItem);
            }
        }
        refreshDisplay();
        AppMethodBeat.o(118506);
        return i;
    }

    @Override
    public void areEqual(ClipEntry oldItem, ClipEntry newItem, ValueConsumer2<Boolean> callback) {
        AppMethodBeat.i(118498);
        // Both items go into one array so a single map step sees them. doOnNext runs after
        // observeOn, so listeners are notified on the main thread, only when the update returned
        // true, and before the callback. If a listener throws, the callback gets false.
        Observable.just(new ClipEntry[]{oldItem, newItem}).map(this::updatePairSync).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(updated -> {
            AppMethodBeat.i(118537);
            if (updated) {
                notifyListeners(oldItem, newItem);
            }
            AppMethodBeat.o(118537);
        }).subscribe(callback::accept, error -> {
            AppMethodBeat.i(118535);
            callback.accept(false);
            AppMethodBeat.o(118535);
        });
        AppMethodBeat.o(118498);
    }

    /**
     * Returns false without touching the store when the new item is null or has empty content.
     * Otherwise it uses a manager built with the extra true flag and registers the old item only
     * when that item has content. It then calls indexOf on the new item, ignores the result, and
     * returns true.
     */
    public final boolean updatePairSync(ClipEntry[] emojiItems) {
        AppMethodBeat.i(118525);
        ClipEntry emojiItem = emojiItems[0];
        ClipEntry emojiItem2 = emojiItems[1];
        if (emojiItem2 == null || TextUtils.isEmpty(emojiItem2.content)) {
            AppMethodBeat.o(118525);
            return false;
        }
        EmoticonCollectionManager emoticonCollectionManager = new EmoticonCollectionManager(AppConfig3.getApplication(), true);
        emoticonCollectionManager.clear();
        if (!(emojiItem == null || TextUtils.isEmpty(emojiItem.content))) {
            emoticonCollectionManager.register(emojiItem);
        }
        emoticonCollectionManager.indexOf(emojiItem2);
        AppMethodBeat.o(118525);
        return true;
    }

    /**
     * Calls onReplaced with the old and new item on each listener from the service, in list order.
     */
    public final void notifyListeners(ClipEntry emojiItem, ClipEntry emojiItem2) {
        AppMethodBeat.i(118530);
        for (CollectionListener listener : getListeners()) {
            listener.onReplaced(emojiItem, emojiItem2);
        }
        AppMethodBeat.o(118530);
    }

    public final List<CollectionListener> getListeners() {
        AppMethodBeat.i(118533);
        List<CollectionListener> list = ImeGlobal.imeService.getCollectionListeners();
        AppMethodBeat.o(118533);
        return list;
    }
}
