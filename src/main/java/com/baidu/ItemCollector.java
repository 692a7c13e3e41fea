package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the input types of a keymap set as selectable rows for the input type chooser: a type
 * with at most one layout is one row ({@link SelectableRecord}); a type with several layouts
 * stands as the layout that the set shows it with ({@link ScheduledTaskHandle}).
 */
public class ItemCollector {
    public final KeymapSet source;

    public ItemCollector(KeymapSet source) {
        this.source = source;
    }

    /**
     * Returns a new list on each call, in the order of the set's active records. Null entries are
     * skipped, and types whose layout the set cannot give are dropped.
     */
    public List<Selectable> collectItems() {
        AppMethodBeat.i(150138);
        List<InputType> entries = this.source.getActiveRecords();
        ArrayList<Selectable> arrayList = new ArrayList<>();
        for (InputType entry : entries) {
            if (entry != null) {
                if (entry.isSingleRecord()) {
                    arrayList.add(new SelectableRecord(entry, this.source));
                } else {
                    LayoutItem2 resolved = this.source.getRecordInfo(entry);
                    if (resolved != null) {
                        arrayList.add(new ScheduledTaskHandle(resolved, this.source));
                    }
                }
            }
        }
        AppMethodBeat.o(150138);
        return arrayList;
    }
}
