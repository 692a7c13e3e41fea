/*
 * View holder that passes the root GridLayout of a DynamicGridBinding to DynamicViewHolder and
 * keeps the binding for later access. A null binding or null root fails with Kotlin null-check
 * exceptions before the super constructor runs.
 */
package com.baidu;

import androidx.gridlayout.widget.GridLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import kotlin.jvm.internal.Intrinsics;

public final class SkinItemViewHolder2 extends DynamicViewHolder {
    public final DynamicGridBinding itemBinding;

    public SkinItemViewHolder2(DynamicGridBinding itemBinding) {
        super(rootOf(itemBinding));
        AppMethodBeat.i(98175);
        this.itemBinding = itemBinding;
        AppMethodBeat.o(98175);
    }

    // Null checks on the binding and its root must run before the super constructor
    private static GridLayout rootOf(DynamicGridBinding itemBinding) {
        Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
        GridLayout root = itemBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "itemBinding.root");
        return root;
    }

    public final DynamicGridBinding getItemBinding() {
        return this.itemBinding;
    }
}
