/*
 * A view holder that keeps a DualItemBinding and uses the binding's root as its item view, so
 * bound child views are reached through getBinding.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class BindingViewHolder2 extends DynamicViewHolder {
  public final DualItemBinding binding;

  public BindingViewHolder2(DualItemBinding itemBinding) {
    super(itemBinding.getRoot());
    AppMethodBeat.i(99332);
    this.binding = itemBinding;
    AppMethodBeat.o(99332);
  }

  public final DualItemBinding getBinding() {
    return this.binding;
  }
}
