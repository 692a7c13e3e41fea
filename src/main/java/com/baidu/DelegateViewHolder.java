/*
 * Holds one grid row: the binding's root LinearLayout becomes the view holder's view, and the
 * holder keeps the binding and an array of delegate binders for the row's data items. The
 * parameter and root checks run in a static helper because Java allows no statement before super,
 * so they are done before the superclass receives the root.
 */
package com.baidu;

import android.widget.LinearLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class DelegateViewHolder extends DynamicViewHolder {
    public final ViewBinder2<DynamicDataItem>[] delegates;
    public final DynamicModuleV3grid3Binding binding;

    public DelegateViewHolder(DynamicModuleV3grid3Binding itemBinding, ViewBinder2<DynamicDataItem>[] delegateArray) {
        // LinearLayout
        super(checkedRoot(itemBinding, delegateArray));
        AppMethodBeat.i(99842);
        this.binding = itemBinding;
        this.delegates = delegateArray;
        AppMethodBeat.o(99842);
    }

    private static LinearLayout checkedRoot(DynamicModuleV3grid3Binding itemBinding, ViewBinder2<DynamicDataItem>[] delegateArray) {
        Preconditions4.checkNotNullParameter(itemBinding, "itemBinding");
        Preconditions4.checkNotNullParameter(delegateArray, "delegates");
        LinearLayout root = itemBinding.getRoot();
        Preconditions4.checkNotNullExpression(root, "itemBinding.root");
        return root;
    }

    public final ViewBinder2<DynamicDataItem>[] getDelegates() {
        return delegates;
    }

    public final DynamicModuleV3grid3Binding getBinding() {
        return binding;
    }
}
