/*
 * Item view holder whose root view is the EmoticonGridBinding's root. It keeps that binding and an
 * EmoticonDetailHolder together, so callers holding the item can reach both of them.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * View holder that keeps its binding and view delegate.
 */
public final class BindingViewHolder6 extends DynamicViewHolder {
    public final EmoticonGridBinding binding;
    public final EmoticonDetailHolder viewDelegate;

    public BindingViewHolder6(
            EmoticonGridBinding binding, EmoticonDetailHolder viewDelegate) {
        super(binding.getRoot());
        AppMethodBeat.i(96420);
        this.binding = binding;
        this.viewDelegate = viewDelegate;
        AppMethodBeat.o(96420);
    }

    public final EmoticonGridBinding getBinding() {
        return binding;
    }

    public final EmoticonDetailHolder getViewDelegate() {
        return viewDelegate;
    }
}
