/*
 * Holder built from a DynamicTitleBinding: the constructor checks the binding and its root through
 * Preconditions4, passes that root to the superclass, and then keeps the binding so callers can
 * reach its child views through getBinding.
 */
package com.baidu;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class SkinItemViewHolder extends DynamicViewHolder {
    public final DynamicTitleBinding binding;

    // Checks the binding and returns its root view before the super constructor runs.
    private static ConstraintLayout rootOf(DynamicTitleBinding dynamicTitleBinding) {
        Preconditions4.checkParameterNotNull(dynamicTitleBinding, "itemBinding");
        ConstraintLayout root = dynamicTitleBinding.getRoot();
        Preconditions4.checkExpressionNotNull(root, "itemBinding.root");
        return root;
    }

    public SkinItemViewHolder(DynamicTitleBinding dynamicTitleBinding) {
        super(rootOf(dynamicTitleBinding));
        AppMethodBeat.i(98040);
        this.binding = dynamicTitleBinding;
        AppMethodBeat.o(98040);
    }

    public final DynamicTitleBinding getBinding() {
        return this.binding;
    }
}
