/*
 * View holder whose item view is the root of a DynamicGrid2Binding, carrying that binding and an
 * array of ImageItemViewHolder delegates and exposing both through getters.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class MultiTypeViewHolder extends DynamicViewHolder {
    public final ImageItemViewHolder[] delegates;
    public final DynamicGrid2Binding itemBinding;

    public MultiTypeViewHolder(DynamicGrid2Binding dynamicGrid2Binding, ImageItemViewHolder[] imageItemViewHolderArr) {
        // Java requires the super call first, so getRoot runs on the binding before the parameter
        // checks below.
        super(dynamicGrid2Binding.getRoot());
        Preconditions4.checkParameterIsNotNull(dynamicGrid2Binding, "itemBinding");
        Preconditions4.checkParameterIsNotNull(imageItemViewHolderArr, "delegates");
        Preconditions4.checkExpressionValueIsNotNull(dynamicGrid2Binding.getRoot(), "itemBinding.root");
        AppMethodBeat.i(100135);
        this.itemBinding = dynamicGrid2Binding;
        // The array is stored as given, not copied, so changes the caller makes to it show through
        // getDelegates.
        this.delegates = imageItemViewHolderArr;
        AppMethodBeat.o(100135);
    }

    public final DynamicGrid2Binding getItemBinding() {
        return this.itemBinding;
    }

    public final ImageItemViewHolder[] getDelegates() {
        return this.delegates;
    }
}
