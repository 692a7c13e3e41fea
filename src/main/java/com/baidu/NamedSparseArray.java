/*
 * Holds a name and a map from int keys to DrawableItem values, backed by an Android SparseArray.
 * Items are added with put and read with get, while getDefault reads key 0. Both lookups return
 * null for a key that was never put.
 */
package com.baidu;

import android.util.SparseArray;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class NamedSparseArray {
    public SparseArray<DrawableItem> entries;
    public String name;

    public NamedSparseArray(String str, boolean z) {
        AppMethodBeat.i(54351);
        this.name = str;
        this.entries = new SparseArray<>();
        AppMethodBeat.o(54351);
    }

    /**
     * A later put with the same key replaces the earlier item.
     */
    public void put(int i, DrawableItem drawableItem) {
        AppMethodBeat.i(54363);
        this.entries.put(i, drawableItem);
        AppMethodBeat.o(54363);
    }

    public String getName() {
        return this.name;
    }

    public DrawableItem get(int i) {
        AppMethodBeat.i(54368);
        DrawableItem drawableItem = this.entries.get(i);
        AppMethodBeat.o(54368);
        return drawableItem;
    }

    public DrawableItem getDefault() {
        AppMethodBeat.i(54371);
        DrawableItem drawableItem = this.entries.get(0);
        AppMethodBeat.o(54371);
        return drawableItem;
    }
}
