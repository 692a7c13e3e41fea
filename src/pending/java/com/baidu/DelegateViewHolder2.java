/*
 * View holder that pairs a three-column grid module binding with the delegates that fill it; the
 * binding's root becomes the item view.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.base.delegate.V2Grid3ViewDelegate;

public final class DelegateViewHolder2 extends DynamicViewHolder {
    public final DynamicModuleGrid3Binding binding;
    public final V2Grid3ViewDelegate[] delegates;

    public DelegateViewHolder2(DynamicModuleGrid3Binding itemBinding, V2Grid3ViewDelegate[] delegates) {
        super(itemBinding.getRoot());
        AppMethodBeat.i(99007);
        this.binding = itemBinding;
        // The delegate array is stored as passed, not copied, so changes to it by the caller are
        // visible here.
        this.delegates = delegates;
        AppMethodBeat.o(99007);
    }

    public final V2Grid3ViewDelegate[] getDelegates() {
        return this.delegates;
    }

    public final DynamicModuleGrid3Binding getBinding() {
        return this.binding;
    }
}
