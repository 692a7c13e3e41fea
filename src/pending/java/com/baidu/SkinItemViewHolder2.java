package com.baidu;

import androidx.gridlayout.widget.GridLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import kotlin.jvm.internal.Intrinsics;

public final class SkinItemViewHolder2 extends BaseViewHolder {
    public final SkinGridItemBinding itemBinding;

    /**
     * The binding's root GridLayout becomes this holder's item view.
     */
    public SkinItemViewHolder2(SkinGridItemBinding itemBinding) {
        super(rootOf(itemBinding));
        AppMethodBeat.i(98175);
        this.itemBinding = itemBinding;
        AppMethodBeat.o(98175);
    }

    // Null checks on the binding and its root must run before the super constructor
    private static GridLayout rootOf(SkinGridItemBinding itemBinding) {
        Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
        // The same root is later reachable through getItemBinding().
        GridLayout root = itemBinding.a();
        Intrinsics.checkNotNullExpressionValue(root, "itemBinding.root");
        return root;
    }

    public final SkinGridItemBinding getItemBinding() {
        return this.itemBinding;
    }
}
