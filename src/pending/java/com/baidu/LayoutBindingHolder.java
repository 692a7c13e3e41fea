package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class LayoutBindingHolder extends ItemViewHolder6 {
    public final LayoutItemBinding binding;

    public LayoutBindingHolder(LayoutItemBinding binding) {
        super(binding.getRoot());
        // The i and o calls share the id 122156 and bracket the constructor body, so they must
        // stay paired.
        AppMethodBeat.i(122156);
        this.binding = binding;
        AppMethodBeat.o(122156);
    }

    public final LayoutItemBinding getBinding() {
        return this.binding;
    }
}
