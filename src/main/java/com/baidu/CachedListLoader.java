/*
 * Holds a lazily loaded list: getItems returns the cached list if set, otherwise runs loader once
 * and caches its result, otherwise calls fallbackLoader without caching.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class CachedListLoader<T> {
    public List<T> items;
    public Supplier3<List<T>> loader;
    public Supplier3<List<T>> fallbackLoader;

    public void setLoader(Supplier3<List<T>> run) {
        this.loader = run;
        // Dropping the cache makes the next getItems run the new loader.
        this.items = null;
    }

    public List<T> getItems() {
        AppMethodBeat.i(48590);
        List<T> list = this.items;
        if (list != null) {
            AppMethodBeat.o(48590);
            return list;
        }
        Supplier3<List<T>> supplier3 = this.loader;
        if (supplier3 != null) {
            // A null result leaves the cache empty, so the loader runs again next call.
            this.items = supplier3.get();
            List<T> list2 = this.items;
            AppMethodBeat.o(48590);
            return list2;
        }
        Supplier3<List<T>> run = this.fallbackLoader;
        if (run != null) {
            // This result is not stored, so the fallback runs on every call.
            List<T> list3 = run.get();
            AppMethodBeat.o(48590);
            return list3;
        }
        AppMethodBeat.o(48590);
        return null;
    }

    public static <T> CachedListLoader<T> create() {
        AppMethodBeat.i(48605);
        CachedListLoader<T> cachedListLoader = new CachedListLoader<>();
        AppMethodBeat.o(48605);
        return cachedListLoader;
    }

    /** Adds an item to the kept list, which the next {@link #getAll} call includes. */
    public void add(T item) {
        // Once created here, getItems returns only added items and skips the loader until
        // setLoader clears it.
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.add(item);
    }

    /** The kept items, loaded as {@link #getItems} does. */
    public List<T> getAll() {
        return getItems();
    }
}
