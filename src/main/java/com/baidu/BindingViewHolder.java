/*
 * Wraps a Banner2Binding as a DynamicViewHolder: the binding's root view becomes the holder's item
 * view, and the binding stays reachable through the public field and getBinding.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class BindingViewHolder extends DynamicViewHolder {
    public final Banner2Binding binding;

    public BindingViewHolder(Banner2Binding banner2Binding) {
        super(banner2Binding.getRoot());
        AppMethodBeat.i(95981);
        this.binding = banner2Binding;
        AppMethodBeat.o(95981);
    }

    public final Banner2Binding getBinding() {
        return this.binding;
    }
}
