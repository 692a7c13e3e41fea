/*
 * View holder for a two-cell grid row. It wraps a binding whose root LinearLayout becomes the
 * holder's item view, and it keeps one delegate each for the left and right cells. All three are
 * fixed at construction and exposed through getters.
 */
package com.baidu;

import android.widget.LinearLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.base.delegate.V2Grid2ViewDelegate;

public final class DualGridViewHolder extends DynamicViewHolder {
    public final DynamicGrid2Binding2 itemBinding;
    public final V2Grid2ViewDelegate leftViewDelegate;
    public final V2Grid2ViewDelegate rightViewDelegate;

    public DualGridViewHolder(DynamicGrid2Binding2 itemBinding, V2Grid2ViewDelegate leftViewDelegate, V2Grid2ViewDelegate rightViewDelegate) {
        super(layoutOf(itemBinding, leftViewDelegate, rightViewDelegate));
        AppMethodBeat.i(95621);
        this.itemBinding = itemBinding;
        this.leftViewDelegate = leftViewDelegate;
        this.rightViewDelegate = rightViewDelegate;
        AppMethodBeat.o(95621);
    }

    /**
     * Runs as the super(...) argument, so the parameter and root checks happen before the
     * superclass constructor receives the view. A statement placed before super could not do this.
     */
    private static LinearLayout layoutOf(DynamicGrid2Binding2 itemBinding, V2Grid2ViewDelegate leftViewDelegate, V2Grid2ViewDelegate rightViewDelegate) {
        Preconditions4.checkNotNullParameter(itemBinding, "itemBinding");
        Preconditions4.checkNotNullParameter(leftViewDelegate, "leftViewDelegate");
        Preconditions4.checkNotNullParameter(rightViewDelegate, "rightViewDelegate");
        LinearLayout root = itemBinding.getRoot();
        Preconditions4.checkNotNullExpressionValue(root, "itemBinding.root");
        return root;
    }

    public final DynamicGrid2Binding2 getItemBinding() {
        return this.itemBinding;
    }

    public final V2Grid2ViewDelegate getLeftViewDelegate() {
        return this.leftViewDelegate;
    }

    public final V2Grid2ViewDelegate getRightViewDelegate() {
        return this.rightViewDelegate;
    }
}
