/*
 * Wraps a SearchResultEmoticonItemBinding as an ItemViewHolder6 by handing the binding's root view
 * to the superclass and keeping the binding for getBinding.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class BindingViewHolder3 extends ItemViewHolder6 {

    public final SearchResultEmoticonItemBinding binding;

    public BindingViewHolder3(SearchResultEmoticonItemBinding searchResultEmoticonItemBinding) {
        // The root is read before the field is set because super must run first; a null binding
        // throws NullPointerException here.
        super(searchResultEmoticonItemBinding.getRoot());
        AppMethodBeat.i(122131);
        this.binding = searchResultEmoticonItemBinding;
        AppMethodBeat.o(122131);
    }

    public final SearchResultEmoticonItemBinding getBinding() {
        return this.binding;
    }
}
