/*
 * Wraps a search result item binding as a view holder. The binding's root frame layout becomes the
 * item view, and it is checked before the parent constructor runs. The binding itself stays
 * reachable through a public field and a getter.
 */
package com.baidu;

import android.widget.FrameLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class BindingViewHolder5 extends ItemViewHolder6 {
    public final SearchResultItemBinding binding;

    public BindingViewHolder5(SearchResultItemBinding searchResultItemBinding) {
        // A null binding or null root fails inside checkedRoot, before any holder state is set.
        super(checkedRoot(searchResultItemBinding));
        AppMethodBeat.i(122185);
        this.binding = searchResultItemBinding;
        AppMethodBeat.o(122185);
    }

    // Null checks on the binding and its root must run before the super constructor.
    private static FrameLayout checkedRoot(SearchResultItemBinding searchResultItemBinding) {
        Preconditions4.checkParameterNotNull(searchResultItemBinding, "binding");
        FrameLayout root = searchResultItemBinding.getRoot();
        Preconditions4.checkExpressionNotNull(root, "binding.root");
        return root;
    }

    public final SearchResultItemBinding getBinding() {
        return this.binding;
    }
}
