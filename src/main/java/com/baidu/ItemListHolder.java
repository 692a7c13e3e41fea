/*
 * Holds a CachedListLoader that initData creates with a RewardAdLoaderFactory as its loader, and
 * exposes that loader's current items. The constructor calls initData, so the container is set
 * from construction on; calling initData again replaces it with a fresh loader.
 */
package com.baidu;

import androidx.annotation.Nullable;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public final class ItemListHolder {

    @Nullable
    public CachedListLoader<PriorityTaskBase> itemContainer;

    public ItemListHolder() {
        AppMethodBeat.i(144687);
        initData();
        AppMethodBeat.o(144687);
    }

    @Nullable
    public final List<AdLoader> getItems() {
        AppMethodBeat.i(144688);
        CachedListLoader<PriorityTaskBase> valueHolder5 = this.itemContainer;
        // Returns null, not an empty list, when itemContainer has been set to null.
        List items = valueHolder5 != null ? valueHolder5.getItems() : null;
        AppMethodBeat.o(144688);
        return items;
    }

    public void initData() {
        AppMethodBeat.i(144689);
        this.itemContainer = CachedListLoader.create();
        CachedListLoader<PriorityTaskBase> valueHolder5 = this.itemContainer;
        valueHolder5.setLoader(new RewardAdLoaderFactory());
        AppMethodBeat.o(144689);
    }
}
