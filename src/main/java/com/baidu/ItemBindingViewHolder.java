/*
 * View holder that keeps a DynamicModuleSwiperBinding and passes its root FrameLayout to the
 * DynamicViewHolder constructor.
 */
package com.baidu;

import android.widget.FrameLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * The type Item binding view holder.
 */
public final class ItemBindingViewHolder extends DynamicViewHolder {

    /**
     * Static so it can run inside the super call. It checks the binding and its root for null
     * before the parent constructor receives them.
     */
    private static FrameLayout root(DynamicModuleSwiperBinding itemBinding) {
        Preconditions4.checkNotNullParameter(itemBinding, "itemBinding");
        FrameLayout rootView = itemBinding.getRoot();
        Preconditions4.checkNotNullExpressionValue(rootView, "itemBinding.root");
        return rootView;
    }

    public final DynamicModuleSwiperBinding binding;

    public final DynamicModuleSwiperBinding getBinding() {
            return this.binding;
    }

    /**
     * Instantiates a new Item binding view holder.
     *
     * @param itemBinding the item binding
     */
    public ItemBindingViewHolder(DynamicModuleSwiperBinding itemBinding) {
        super(root(itemBinding));
        AppMethodBeat.i(97856);
        // Assigned only after super returns, because Java allows no field assignment before that
        // call.
        this.binding = itemBinding;
        AppMethodBeat.o(97856);
    }
}
