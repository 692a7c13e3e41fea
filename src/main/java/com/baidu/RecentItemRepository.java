/*
 * Stores and reads the collected and recent sticker images. Each Async method runs its synchronous
 * counterpart on the RxJava io scheduler and delivers the result to the consumer on the Android
 * main thread; any exception is turned into a fixed fallback value instead. The synchronous
 * methods each build a fresh TietuCollectionManager, call loadItems2 on it before use, and
 * normalise items so their display mode follows their source type; saveItem goes through
 * TietuRecentStore instead.
 */
package com.baidu;

import com.baidu.input.emotion.cocomodule.IEmotion;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RecentItemRepository implements RecentImageStore {

    @Override
    public void loadItemsAsync(ValueConsumer2<List<ImageItem>> consumer) {
        AppMethodBeat.i(138066);
        // Observable.just(true) is only a trigger; the loading happens inside map, so it runs on
        // the io thread chosen by subscribeOn.
        Observable.just(true)
                .map(input -> {
                    AppMethodBeat.i(138116);
                    List<ImageItem> loadItems = loadItems();
                    AppMethodBeat.o(138116);
                    return loadItems;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer::accept, throwable -> {
                    AppMethodBeat.i(138114);
                    consumer.accept(null);
                    AppMethodBeat.o(138114);
                });
        AppMethodBeat.o(138066);
    }

    @Override
    public void addAllItemsAsync(List<ImageItem> items, ValueConsumer2<Integer> consumer) {
        AppMethodBeat.i(138072);
        Observable.just(items)
                .map(this::addAllItems)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer::accept, throwable -> {
                    AppMethodBeat.i(138106);
                    // 6 is passed as the status whenever addAllItems throws.
                    consumer.accept(6);
                    AppMethodBeat.o(138106);
                });
        AppMethodBeat.o(138072);
    }

    @Override
    public void insertItemsAsync(List<ImageItem> items, ValueConsumer2<Boolean> consumer) {
        AppMethodBeat.i(138077);
        Observable.just(items)
                .map(this::insertItems)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer::accept, throwable -> {
                    AppMethodBeat.i(138102);
                    consumer.accept(false);
                    AppMethodBeat.o(138102);
                });
        AppMethodBeat.o(138077);
    }

    @Override
    public void addItemAsync(String id, String url, int sourceType, ValueConsumer2<Boolean> consumer) {
        AppMethodBeat.i(138070);
        // The arguments are captured by the lambda; just(true) only starts the chain on the io
        // thread.
        Observable.just(true)
                .map(input -> {
                    AppMethodBeat.i(138109);
                    Boolean addItem = addItem(id, url, sourceType);
                    AppMethodBeat.o(138109);
                    return addItem;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer::accept, throwable -> {
                    AppMethodBeat.i(138108);
                    consumer.accept(false);
                    AppMethodBeat.o(138108);
                });
        AppMethodBeat.o(138070);
    }

    @Override
    public void updateItemsAsync(List<ImageItem> datas, ValueConsumer2<Boolean> consumer) {
        AppMethodBeat.i(138076);
        Observable.just(datas)
                .map(this::updateItems)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer::accept, throwable -> {
                    AppMethodBeat.i(138103);
                    consumer.accept(false);
                    AppMethodBeat.o(138103);
                });
        AppMethodBeat.o(138076);
    }

    @Override
    public void saveItemAsync(ImageItem item, ValueConsumer2<Boolean> consumer) {
        AppMethodBeat.i(138074);
        Observable.just(item)
                .map(this::saveItem)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer::accept, throwable -> {
                    AppMethodBeat.i(138105);
                    consumer.accept(false);
                    AppMethodBeat.o(138105);
                });
        AppMethodBeat.o(138074);
    }

    /**
     * Rejects an empty list with IllegalArgumentException, which the async wrapper turns into
     * false; otherwise hands the whole list to resetOrder and always reports true.
     */
    public final Boolean insertItems(List<ImageItem> items) {
        AppMethodBeat.i(138092);
        if (CollectionUtils2.isEmpty(items)) {
            IllegalArgumentException e = new IllegalArgumentException("items cannot be empty");
            AppMethodBeat.o(138092);
            throw e;
        }
        TietuCollectionManager manager = new TietuCollectionManager();
        manager.loadItems2();
        manager.resetOrder(items);
        Boolean valueOf = Boolean.valueOf(true);
        AppMethodBeat.o(138092);
        return valueOf;
    }

    /**
     * Calls removeItem2 on the manager with each normalised item and reports true once the loop
     * finishes; an empty list throws instead.
     */
    public final boolean updateItems(List<ImageItem> datas) {
        AppMethodBeat.i(138090);
        if (CollectionUtils2.isEmpty(datas)) {
            IllegalArgumentException e = new IllegalArgumentException("items cannot be empty");
            AppMethodBeat.o(138090);
            throw e;
        }
        TietuCollectionManager manager = new TietuCollectionManager();
        manager.loadItems2();
        for (ImageItem item : datas) {
            manager.removeItem2(normalizeType(item));
        }
        boolean update = true;
        AppMethodBeat.o(138090);
        return update;
    }

    /**
     * Mutates the item in place, deriving its display mode from its source type via
     * ImageItem.mapSourceCode, and returns the same instance; null passes through unchanged.
     */
    public final ImageItem normalizeType(ImageItem imageItem) {
        AppMethodBeat.i(138098);
        if (imageItem == null) {
            AppMethodBeat.o(138098);
            return null;
        }
        imageItem.setDisplayMode(ImageItem.mapSourceCode(imageItem.getSourceType()));
        AppMethodBeat.o(138098);
        return imageItem;
    }

    public final List<ImageItem> loadItems() {
        AppMethodBeat.i(138081);
        TietuCollectionManager manager = new TietuCollectionManager();
        manager.loadItems2();
        List<ImageItem> recent = manager.getItems();
        AppMethodBeat.o(138081);
        return recent;
    }

    /**
     * Builds the item from the arguments, normalises it, and inserts it into a freshly loaded
     * manager.
     */
    public final boolean addItem(String id, String url, int sourceType) {
        AppMethodBeat.i(138084);
        ImageItem added = createItem(id, url, sourceType);
        TietuCollectionManager manager = new TietuCollectionManager();
        manager.loadItems2();
        // True only when the item was inserted; an item already collected gives false.
        boolean collected = manager.insertItem(normalizeType(added)) == 0;
        AppMethodBeat.o(138084);
        return collected;
    }

    /**
     * The single url serves as both the original and the thumbnail.
     */
    public final ImageItem createItem(String id, String url, int sourceType) {
        AppMethodBeat.i(138097);
        ImageItem item = new ImageItem();
        item.setSourceType(sourceType);
        item.setId(id);
        item.setOriginUrl(url);
        item.setThumbnail(url);
        AppMethodBeat.o(138097);
        return item;
    }

    /**
     * Returns 1 for empty input without touching the store. Otherwise inserts each item not yet
     * collected, and the result is the status of the last insert made, or 0 when every item was
     * already collected; for three items where only the third is new, the third insert's status is
     * returned. Usage is reported after the loop whenever the list is non-empty.
     */
    public final int addAllItems(List<ImageItem> items) {
        AppMethodBeat.i(138086);
        if (CollectionUtils2.isEmpty(items)) {
            int valueOf = 1;
            AppMethodBeat.o(138086);
            return valueOf;
        }
        TietuCollectionManager manager = new TietuCollectionManager();
        manager.loadItems2();
        int status = 0;
        for (ImageItem item : items) {
            ImageItem collected = normalizeType(item);
            if (!manager.isCollected(collected)) {
                status = manager.insertItem(collected);
            }
        }
        reportRecentUsage();
        AppMethodBeat.o(138086);
        return status;
    }

    public final void reportRecentUsage() {
        AppMethodBeat.i(138088);
        // Marks emotion 6 with status 301 when the emotion manager has it; nothing happens when it
        // returns null.
        CandStatus candStatus = ModuleManager2.get(IEmotion.class).getEmotionManager().getEmotion(6);
        if (candStatus != null) {
            candStatus.setStatus(301);
        }
        AppMethodBeat.o(138088);
    }

    /**
     * loadAll runs before addRecent so the store's import and migration are done first; addRecent
     * itself completes asynchronously, so true is returned before the recent list changes.
     */
    public final boolean saveItem(ImageItem item) {
        AppMethodBeat.i(138095);
        TietuRecentStore store = new TietuRecentStore(AppConfig3.getApplication());
        store.loadAll();
        store.addRecent(normalizeType(item));
        AppMethodBeat.o(138095);
        return true;
    }
}
