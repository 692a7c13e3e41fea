/*
 * Pairs a delegate item binding with an array of font detail delegates. The view returned by the
 * binding's a() is passed to the superclass, and both the binding and the array are exposed
 * through getters.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class FontDelegateViewHolder extends DynamicViewHolder {
    public final DelegateItemBinding itemBinding;

    /**
     * The array reference is stored and returned by getDelegates as given, so changes made through
     * either are shared.
     */
    public final FontDetailDelegate[] delegates;

    public FontDelegateViewHolder(DelegateItemBinding itemBinding, FontDetailDelegate[] delegates) {
        super(itemBinding.a());
        AppMethodBeat.i(99552);
        this.itemBinding = itemBinding;
        this.delegates = delegates;
        AppMethodBeat.o(99552);
    }

    public final FontDetailDelegate[] getDelegates() {
        return this.delegates;
    }

    public final DelegateItemBinding getBinding() {
        return this.itemBinding;
    }
}
