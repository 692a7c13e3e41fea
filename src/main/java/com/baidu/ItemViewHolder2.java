/*
 * Adapts a ResourceItemViewHolder to RecyclerView: the delegate's root view becomes the item view,
 * and bind forwards each item to the delegate.
 */
package com.baidu;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class ItemViewHolder2 extends RecyclerView.ViewHolder {

    public final ResourceItemViewHolder delegate;

    public ItemViewHolder2(ResourceItemViewHolder delegate) {
        // The null check runs inside the super call because the delegate's root view is needed
        // before super returns.
        super(Preconditions4.checkNotNull(delegate, "delegate").getRootView());
        AppMethodBeat.i(88429);
        this.delegate = delegate;
        AppMethodBeat.o(88429);
    }

    public final void bind(DynamicDataItem item) {
        AppMethodBeat.i(88434);
        Preconditions4.checkNotNull(item, "item");
        delegate.bind(item);
        AppMethodBeat.o(88434);
    }
}
