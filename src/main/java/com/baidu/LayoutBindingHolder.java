/*
 * A list item view holder that wraps a ViewBinding: it hands the binding's root view to the parent
 * holder and keeps the binding for later access.
 */
package com.baidu;

import androidx.viewbinding.ViewBinding;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class LayoutBindingHolder extends ItemViewHolder6 {
    public final ViewBinding binding;

    public LayoutBindingHolder(ViewBinding binding) {
        super(binding.getRoot());
        AppMethodBeat.i(122156);
        this.binding = binding;
        AppMethodBeat.o(122156);
    }

    public final ViewBinding getBinding() {
        return this.binding;
    }
}
