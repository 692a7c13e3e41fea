package com.baidu;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.extensions.ViewExtensionKt;

/**
 * Makes the binding's RecyclerView a four-column grid with 8 dp item spacing and a new
 * CardAdapter. All of this happens in the constructor, so the holder is ready as soon as it is
 * built.
 */
public final class GridHolder extends RefreshBindingHolder {
    public GridHolder(RefreshBinding refreshBinding) {
        super(refreshBinding);
        AppMethodBeat.i(85542);
        RecyclerView recyclerView = refreshBinding.recyclerView;
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 4));
        refreshBinding.recyclerView.addItemDecoration(new SpaceItemDecoration(4, ViewExtensionKt.dp(8)));
        refreshBinding.recyclerView.setAdapter(new CardAdapter(false, null));
        AppMethodBeat.o(85542);
    }
}
