/*
 * Adapts an EmoticonDetailHolder for RecyclerView. The delegate's view becomes the item view, and
 * bind passes each DynamicDataItem unchanged to the delegate's own bind.
 */
package com.baidu;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class DelegatingViewHolder extends RecyclerView.ViewHolder {

    public final EmoticonDetailHolder delegate;

    public DelegatingViewHolder(EmoticonDetailHolder delegate) {
        super(delegate.getView());
        AppMethodBeat.i(36493);
        this.delegate = delegate;
        AppMethodBeat.o(36493);
    }

    public final void bind(DynamicDataItem itemModel) {
        AppMethodBeat.i(36498);
        delegate.bind(itemModel);
        AppMethodBeat.o(36498);
    }
}
