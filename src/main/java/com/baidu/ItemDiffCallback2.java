/*
 * DiffUtil item callback for DynamicDataItem lists; both methods check each argument with
 * Preconditions4 and then compare the two ids with Preconditions4.areEqual.
 */
package com.baidu;

import androidx.recyclerview.widget.DiffUtil;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class ItemDiffCallback2 extends DiffUtil.ItemCallback<DynamicDataItem> {

    @Override
    public boolean areItemsTheSame(DynamicDataItem dynamicDataItem, DynamicDataItem dynamicDataItem2) {
        AppMethodBeat.i(96986);
        Preconditions4.checkParameterNotNull(dynamicDataItem, "oldItem");
        Preconditions4.checkParameterNotNull(dynamicDataItem2, "newItem");
        boolean z = Preconditions4.areEqual((Object) dynamicDataItem.getId(), (Object) dynamicDataItem2.getId());
        AppMethodBeat.o(96986);
        return z;
    }

    @Override
    public boolean areContentsTheSame(DynamicDataItem dynamicDataItem, DynamicDataItem dynamicDataItem2) {
        AppMethodBeat.i(96985);
        Preconditions4.checkParameterNotNull(dynamicDataItem, "oldItem");
        Preconditions4.checkParameterNotNull(dynamicDataItem2, "newItem");
        // Contents are judged by id alone, so items with matching ids count as unchanged and
        // DiffUtil dispatches no change event for them.
        boolean z = Preconditions4.areEqual((Object) dynamicDataItem.getId(), (Object) dynamicDataItem2.getId());
        AppMethodBeat.o(96985);
        return z;
    }
}
