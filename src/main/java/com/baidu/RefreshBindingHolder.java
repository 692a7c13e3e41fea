/*
 * Keeps a RefreshBinding and uses its refresh layout as the RecyclerView item view.
 */
package com.baidu;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class RefreshBindingHolder extends RecyclerView.ViewHolder {

    /**
     * Fixed for the holder's lifetime and returned as is by getBinding.
     */
    public final RefreshBinding binding;

    public RefreshBindingHolder(RefreshBinding binding) {
        super(binding.getRefreshLayout());
        Preconditions.checkNotNullParameter(binding, "binding");
        Preconditions.checkNotNullExpressionValue(binding.getRefreshLayout(), "binding.root");
        AppMethodBeat.i(5670);
        this.binding = binding;
        AppMethodBeat.o(5670);
    }

    public final RefreshBinding getBinding() {
        return this.binding;
    }
}
