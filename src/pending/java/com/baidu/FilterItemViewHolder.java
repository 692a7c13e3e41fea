/*
 * Pairs a filter item's ItemBinding with its ItemDelegate2 and exposes both through getters. The
 * base holder is built from itemBinding.a() before either field is set.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class FilterItemViewHolder extends BaseViewHolder {

    public final ItemBinding itemBinding;

    public final ItemDelegate2 delegate;

    public FilterItemViewHolder(ItemBinding itemBinding, ItemDelegate2 delegate) {
        super(itemBinding.a());
        AppMethodBeat.i(98325);
        this.itemBinding = itemBinding;
        this.delegate = delegate;
        AppMethodBeat.o(98325);
    }

    public final ItemDelegate2 getDelegate() {
        return this.delegate;
    }

    public final ItemBinding getItemBinding() {
        return this.itemBinding;
    }
}
