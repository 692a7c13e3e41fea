/*
 * Lazily creates one shared ItemManager whose constructor builds a CachedListLoader backed by an
 * ObjectListProvider. getFirstItem reads through that singleton and returns the first loaded item,
 * or null when the list is null or empty.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ItemManager {

    public CachedListLoader<Item> itemSource;
    public volatile static ItemManager instance;

    /**
     * Double-checked locking: instance is volatile, so other threads see the fully constructed
     * manager, and the lock runs only until it exists.
     */
    public static ItemManager getInstance() {
        AppMethodBeat.i(148553);
        if (null == instance) {
            synchronized (ItemManager.class) {
                if (null == instance) {
                    instance = new ItemManager();
                }
            }
        }
        ItemManager manager = instance;
        AppMethodBeat.o(148553);
        return manager;
    }

    public ItemManager() {
        AppMethodBeat.i(148551);
        initItems();
        AppMethodBeat.o(148551);
    }

    /**
     * This goes through getInstance, so the first call also creates the manager and its loader.
     */
    public static Item getFirstItem() {
        AppMethodBeat.i(148552);
        if (getInstance().itemSource.getItems() != null
                && !getInstance().itemSource.getItems().isEmpty()) {
            Item item = getInstance().itemSource.getItems().get(0);
            AppMethodBeat.o(148552);
            return item;
        }
        AppMethodBeat.o(148552);
        return null;
    }

    public void initItems() {
        AppMethodBeat.i(148554);
        itemSource = CachedListLoader.create();
        itemSource.setLoader(new ObjectListProvider());
        AppMethodBeat.o(148554);
    }
}
