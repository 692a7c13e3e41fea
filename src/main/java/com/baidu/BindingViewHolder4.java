/*
 * Wraps an ItemTextBinding as an item view holder whose item view is the binding's root
 * LinearLayout, and keeps the binding for callers through getBinding.
 */
package com.baidu;

import android.widget.LinearLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class BindingViewHolder4 extends ItemViewHolder6 {
    public final ItemTextBinding binding;

    // Checks the binding and resolves its root view before the super constructor runs
    private static final LinearLayout rootOf(ItemTextBinding itemTextBinding) {
        Preconditions4.checkParameterNotNull(itemTextBinding, "binding");
        LinearLayout root = itemTextBinding.getRoot();
        Preconditions4.checkValueNotNull(root, "binding.root");
        return root;
    }

    /**
     * The root is checked and passed up first, and binding is assigned only after the super
     * constructor returns, so code run inside that constructor still sees the field as null.
     */
    public BindingViewHolder4(ItemTextBinding itemTextBinding) {
        super(rootOf(itemTextBinding));
        AppMethodBeat.i(122175);
        this.binding = itemTextBinding;
        AppMethodBeat.o(122175);
    }

    public final ItemTextBinding getBinding() {
        return this.binding;
    }
}
