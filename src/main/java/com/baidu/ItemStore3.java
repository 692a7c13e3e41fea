/*
 * Lazily creates one shared ItemStore3 whose CachedListLoader gets a ListSupplier as its loader;
 * the static getItems returns that loader's items through the shared instance.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class ItemStore3 {
    public static volatile ItemStore3 instance;
    public CachedListLoader<MetadataSource> store;

    public ItemStore3() {
        AppMethodBeat.i(146325);
        initStore();
        AppMethodBeat.o(146325);
    }

    public static List<MetadataSource> getItems() {
        AppMethodBeat.i(146326);
        List<MetadataSource> items = getInstance().store.getItems();
        AppMethodBeat.o(146326);
        return items;
    }

    public static ItemStore3 getInstance() {
        AppMethodBeat.i(146327);
        // Double-checked locking: the volatile field lets the unsynchronized first check see a
        // fully built instance, and the second check inside the lock stops two threads from each
        // creating one.
        if (instance == null) {
            synchronized (ItemStore3.class) {
                if (instance == null) {
                    instance = new ItemStore3();
                }
            }
        }
        ItemStore3 itemStore = instance;
        AppMethodBeat.o(146327);
        return itemStore;
    }

    public void initStore() {
        AppMethodBeat.i(146328);
        this.store = CachedListLoader.create();
        this.store.setLoader(new ListSupplier());
        AppMethodBeat.o(146328);
    }
}
