/*
 * Tells RecyclerView's DiffUtil how to compare DynamicDataItem entries; both checks only compare
 * getId values through Preconditions4.areEqual.
 */
package com.baidu;

import androidx.recyclerview.widget.DiffUtil;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class ItemDiffCallback extends DiffUtil.ItemCallback<DynamicDataItem> {
    public boolean areItemsTheSame(DynamicDataItem dynamicDataItem, DynamicDataItem dynamicDataItem2) {
        AppMethodBeat.i(96730);
        boolean a2 = Preconditions4.areEqual((Object) dynamicDataItem.getId(), (Object) dynamicDataItem2.getId());
        AppMethodBeat.o(96730);
        return a2;
    }

    /**
     * Contents count as the same whenever ids match, so an item whose id is unchanged is never
     * reported as changed.
     */
    public boolean areContentsTheSame(DynamicDataItem dynamicDataItem, DynamicDataItem dynamicDataItem2) {
        AppMethodBeat.i(96718);
        boolean a2 = Preconditions4.areEqual((Object) dynamicDataItem.getId(), (Object) dynamicDataItem2.getId());
        AppMethodBeat.o(96718);
        return a2;
    }
}
