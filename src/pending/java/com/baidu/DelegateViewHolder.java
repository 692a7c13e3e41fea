package com.baidu;

import android.widget.LinearLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class DelegateViewHolder extends DynamicViewHolder {
    public final ItemDelegate[] delegates;
    public final DynamicModuleV3grid3Binding binding;

    public DelegateViewHolder(DynamicModuleV3grid3Binding itemBinding, ItemDelegate[] delegateArray) {
        // LinearLayout
        super(checkedRoot(itemBinding, delegateArray));
        AppMethodBeat.i(99842);
        this.binding = itemBinding;
        this.delegates = delegateArray;
        AppMethodBeat.o(99842);
    }

    /**
     * Validates both arguments and returns the binding's root view for the superclass.
     */
    private static LinearLayout checkedRoot(DynamicModuleV3grid3Binding itemBinding, ItemDelegate[] delegateArray) {
        Preconditions4.checkNotNullParameter(itemBinding, "itemBinding");
        Preconditions4.checkNotNullParameter(delegateArray, "delegates");
        LinearLayout root = itemBinding.getRootView();
        Preconditions4.checkNotNullExpression(root, "itemBinding.root");
        return root;
    }

    public final ItemDelegate[] getDelegates() {
        return delegates;
    }

    public final DynamicModuleV3grid3Binding getBinding() {
        return binding;
    }
}
