/*
 * Lets RecyclerView's DiffUtil match old and new DynamicDataItem entries. Both checks reject null
 * items and compare the two ids with Preconditions4.areEqual.
 */
package com.baidu;

import androidx.recyclerview.widget.DiffUtil;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * DiffUtil callback for DynamicDataItem items, keyed on getId().
 */
public final class ItemDiffCallback4 extends DiffUtil.ItemCallback<DynamicDataItem> {
    @Override
    public boolean areItemsTheSame(DynamicDataItem aOldItem, DynamicDataItem aNewItem) {
        AppMethodBeat.i(97467);
        boolean hasSameId = hasSameId(aOldItem, aNewItem);
        AppMethodBeat.o(97467);
        return hasSameId;
    }

    @Override
    public boolean areContentsTheSame(DynamicDataItem aOldItem, DynamicDataItem aNewItem) {
        AppMethodBeat.i(97463);
        boolean hasSameContent = hasSameContent(aOldItem, aNewItem);
        AppMethodBeat.o(97463);
        return hasSameContent;
    }

    public boolean hasSameId(DynamicDataItem aOldItem, DynamicDataItem aNewItem) {
        AppMethodBeat.i(97458);
        // A null item fails here through Preconditions4, before getId is called.
        Preconditions4.checkNotNull(aOldItem, "oldItem");
        Preconditions4.checkNotNull(aNewItem, "newItem");
        // Ids are compared as Objects, so areEqual decides how null or boxed ids match.
        boolean equal = Preconditions4.areEqual((Object) aOldItem.getId(), (Object) aNewItem.getId());
        AppMethodBeat.o(97458);
        return equal;
    }

    public boolean hasSameContent(DynamicDataItem aOldItem, DynamicDataItem aNewItem) {
        AppMethodBeat.i(97453);
        Preconditions4.checkNotNull(aOldItem, "oldItem");
        Preconditions4.checkNotNull(aNewItem, "newItem");
        // Content is compared by id too, so items with equal ids always count as unchanged and
        // DiffUtil issues no change update for them.
        boolean equal = Preconditions4.areEqual((Object) aOldItem.getId(), (Object) aNewItem.getId());
        AppMethodBeat.o(97453);
        return equal;
    }
}
