package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class ItemCollector implements ItemProvider {
    public final ItemSource source;

    public ItemCollector(ItemSource source) {
        this.source = source;
    }

    /**
     * Returns a new list on each call, in source order. Null or rejected entries are skipped, and
     * indirect entries whose resolve returns null are dropped.
     */
    @Override
    public List<CollectedItem> getItems() {
        AppMethodBeat.i(150138);
        List<ItemEntry> entries = this.source.getEntries();
        ArrayList<CollectedItem> arrayList = new ArrayList<>();
        for (ItemEntry entry : entries) {
            if (entry != null && this.source.accepts(entry)) {
                if (entry.isDirect()) {
                    arrayList.add(new DirectItem(entry, this.source));
                } else {
                    ResolvedEntry resolved = this.source.resolve(entry);
                    if (resolved != null) {
                        arrayList.add(new ResolvedItem(resolved, this.source));
                    }
                }
            }
        }
        AppMethodBeat.o(150138);
        return arrayList;
    }
}
