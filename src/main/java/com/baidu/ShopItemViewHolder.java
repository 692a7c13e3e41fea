/*
 * View holder whose item view is the root LinearLayout of a DynamicHorizontalScrollBinding; it
 * keeps the binding so callers can reach the child views through getBinding.
 */
package com.baidu;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class ShopItemViewHolder extends DynamicViewHolder {

    public final DynamicHorizontalScrollBinding binding;

    public ShopItemViewHolder(DynamicHorizontalScrollBinding dynamicHorizontalScrollBinding) {
        super(rootOf(dynamicHorizontalScrollBinding));
        AppMethodBeat.i(97148);
        // The binding is stored after super returns; it is the same binding whose root became this
        // holder's view.
        this.binding = dynamicHorizontalScrollBinding;
        AppMethodBeat.o(97148);
    }

    // Null checks that have to run before the super constructor call
    private static final LinearLayout rootOf(DynamicHorizontalScrollBinding dynamicHorizontalScrollBinding) {
        // The binding and its root are checked under the names "itemBinding" and
        // "itemBinding.root".
        Preconditions4.checkParameterNotNull(dynamicHorizontalScrollBinding, "itemBinding");
        LinearLayout root = dynamicHorizontalScrollBinding.getRoot();
        Preconditions4.checkExpressionNotNull(root, "itemBinding.root");
        return root;
    }

    @NonNull
    public final DynamicHorizontalScrollBinding getBinding() {
        return this.binding;
    }
}
