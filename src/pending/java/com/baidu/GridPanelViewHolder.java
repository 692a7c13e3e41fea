/*
 * Sets up the binding's RecyclerView once, at construction. It becomes a three-column grid with a
 * SpaceItemDecoration given span 3 and 16dp, 20dp side padding and a new StickerPackListAdapter.
 */
package com.baidu;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.extensions.ViewExtensionKt;

public final class GridPanelViewHolder
  extends RefreshBindingHolder
{
  public GridPanelViewHolder(RefreshBinding binding)
  {
    super(binding);
    AppMethodBeat.i(82001);
    RecyclerView recyclerView = binding.recyclerView;
    recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
    recyclerView.addItemDecoration(new SpaceItemDecoration(3, ViewExtensionKt.dpToPx(16)));
    // Only the left and right padding change; the existing top and bottom padding are kept.
    recyclerView.setPadding(ViewExtensionKt.dpToPx(20), recyclerView.getPaddingTop(), ViewExtensionKt.dpToPx(20), recyclerView.getPaddingBottom());
    recyclerView.setAdapter(new StickerPackListAdapter());
    AppMethodBeat.o(82001);
  }
}
