/*
 * A view holder whose item view is the binding's root. It carries that binding and an array of
 * ResourceItemViewHolder delegates, both exposed through getters.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class DelegateViewHolder3 extends DynamicViewHolder {
    public final ResourceItemViewHolder[] delegates;
    public final ItemBinding binding;

    public DelegateViewHolder3(ItemBinding itemBinding,
            ResourceItemViewHolder[] delegates) {
        // super must run first, so getRoot() is called before the null checks below. A null
        // binding therefore fails on this line.
        super(itemBinding.getRoot());
        Preconditions4.checkNotNullParameter(itemBinding, "itemBinding");
        Preconditions4.checkNotNullParameter(delegates, "delegates");
        AppMethodBeat.i(99697);
        this.binding = itemBinding;
        this.delegates = delegates;
        AppMethodBeat.o(99697);
    }

    public final ResourceItemViewHolder[] getDelegates() {
        return this.delegates;
    }

    public final ItemBinding getBinding() {
        return this.binding;
    }
}
