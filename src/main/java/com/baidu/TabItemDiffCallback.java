/*
 * Supplies DiffUtil with item comparisons for DynamicDataItem lists. Both overrides delegate to
 * public helpers that null-check their arguments and compare only getId with
 * Preconditions4.areEqual.
 */
package com.baidu;

import androidx.recyclerview.widget.DiffUtil;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Tells the list's DynamicDataItem rows apart by id.
 */
public final class TabItemDiffCallback extends DiffUtil.ItemCallback<DynamicDataItem> {
    @Override
    public boolean areItemsTheSame(DynamicDataItem oldItem, DynamicDataItem newItem) {
        AppMethodBeat.i(122005);
        boolean isSameItem = isSameItem(oldItem, newItem);
        AppMethodBeat.o(122005);
        return isSameItem;
    }

    @Override
    public boolean areContentsTheSame(DynamicDataItem oldItem, DynamicDataItem newItem) {
        AppMethodBeat.i(122003);
        // Since content is judged by id alone, every pair that areItemsTheSame accepts is also
        // reported unchanged, so edits to other fields of an item with the same id do not make
        // DiffUtil report a change.
        boolean isSameContent = isSameContent(oldItem, newItem);
        AppMethodBeat.o(122003);
        return isSameContent;
    }

    public boolean isSameItem(DynamicDataItem dynamicResourceModel, DynamicDataItem dynamicResourceModel2) {
        AppMethodBeat.i(121998);
        Preconditions4.checkNotNullParameter(dynamicResourceModel, "oldItem");
        Preconditions4.checkNotNullParameter(dynamicResourceModel2, "newItem");
        // Equal ids mark the same row even across different objects, so DiffUtil can treat a
        // reordered item as a move rather than a removal plus an insert.
        boolean a = Preconditions4.areEqual((Object) dynamicResourceModel.getId(), (Object) dynamicResourceModel2.getId());
        AppMethodBeat.o(121998);
        return a;
    }

    public boolean isSameContent(DynamicDataItem dynamicResourceModel, DynamicDataItem dynamicResourceModel2) {
        AppMethodBeat.i(121995);
        Preconditions4.checkNotNullParameter(dynamicResourceModel, "oldItem");
        Preconditions4.checkNotNullParameter(dynamicResourceModel2, "newItem");
        boolean a = Preconditions4.areEqual((Object) dynamicResourceModel.getId(), (Object) dynamicResourceModel2.getId());
        AppMethodBeat.o(121995);
        return a;
    }
}
