/*
 * Grid row holder: the view root is the binding's root view, and it keeps the binding plus an
 * array of FontDetailViewHolder delegates for callers to read.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class MultiTypeViewHolder2 extends DynamicViewHolder
{
    public final DynamicGrid6Binding binding;
    public final FontDetailViewHolder[] delegates;
    
    public MultiTypeViewHolder2(final DynamicGrid6Binding binding, final FontDetailViewHolder[] delegates) {
        super(binding.getRoot());
        AppMethodBeat.i(99438);
        this.binding = binding;
        // The array reference is stored as given, so later changes made by the caller show through
        // getDelegates.
        this.delegates = delegates;
        AppMethodBeat.o(99438);
    }
    
    public final FontDetailViewHolder[] getDelegates() {
        return this.delegates;
    }
    
    public final DynamicGrid6Binding getBinding() {
        return this.binding;
    }
}
