/*
 * View binding for the fragment_purchase_font layout. The inflate methods create the view tree and
 * pass it to bind. bind looks up each required child by id in a fixed order and wraps the results
 * in a new binding whose public fields give direct access. If any lookup fails, bind throws
 * instead of returning a partial binding.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PurchaseFontBinding implements ViewBinding {
    public final ContainerViewBinding bottomEditBar;
    public final ConstraintLayout guide;
    public final ImeTextView guideBuyText;
    public final ConstraintLayout netErrorContainer;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootView;
    public final ImeTextView retryText;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public PurchaseFontBinding(ConstraintLayout constraintLayout, ContainerViewBinding containerViewBinding, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, RecyclerView recyclerView, ImeTextView imeTextView, ImeTextView imeTextView2, ImeTextView imeTextView3, ImeTextView imeTextView4) {
        this.rootView = constraintLayout;
        this.bottomEditBar = containerViewBinding;
        this.guide = constraintLayout2;
        this.netErrorContainer = constraintLayout3;
        this.recyclerView = recyclerView;
        this.guideBuyText = imeTextView3;
        this.retryText = imeTextView4;
    }

    /**
     * Inflates with no parent and never attaches, so the root gets no layout params from a
     * container.
     */
    public static PurchaseFontBinding inflate(LayoutInflater layoutInflater) {
        AppMethodBeat.i(87621);
        PurchaseFontBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(87621);
        return inflate;
    }

    public static PurchaseFontBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(87628);
        // Inflates with attachToRoot false even when a parent is given, so the parent still
        // supplies layout params, and attaching is done by hand below when z is true; z true with
        // a null viewGroup ends in a NullPointerException from addView.
        View inflate = layoutInflater.inflate(R.layout.fragment_purchase_font, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        PurchaseFontBinding bind = bind(inflate);
        AppMethodBeat.o(87628);
        return bind;
    }

    /**
     * Requires view to be a ConstraintLayout, since it is cast to one when the binding is built;
     * any other type ends in ClassCastException.
     */
    public static PurchaseFontBinding bind(View view) {
        String str;
        AppMethodBeat.i(87639);
        // i always holds the id being looked up, so when a lookup returns null the code falls
        // through to the end with i still naming the missing view.
        int i = R.id.bottom_edit_bar;
        View findChildViewById = ViewBindings.findChildViewById(view, i);
        if (findChildViewById != null) {
            // This child is wrapped by ContainerViewBinding.bind rather than cast, so the field
            // holds a nested binding, not a view.
            ContainerViewBinding bind = ContainerViewBinding.bind(findChildViewById);
            i = R.id.guide;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (constraintLayout != null) {
                i = R.id.net_error_container;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                if (constraintLayout2 != null) {
                    i = R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                    if (recyclerView != null) {
                        i = R.id.tv_error;
                        ImeTextView imeTextView = (ImeTextView) ViewBindings.findChildViewById(view, i);
                        if (imeTextView != null) {
                            i = R.id.tv_guide;
                            ImeTextView imeTextView2 = (ImeTextView) ViewBindings.findChildViewById(view, i);
                            if (imeTextView2 != null) {
                                i = R.id.tv_guide_buy;
                                ImeTextView imeTextView3 = (ImeTextView) ViewBindings.findChildViewById(view, i);
                                if (imeTextView3 != null) {
                                    i = R.id.tv_retry;
                                    ImeTextView imeTextView4 = (ImeTextView) ViewBindings.findChildViewById(view, i);
                                    if (imeTextView4 != null) {
                                        PurchaseFontBinding purchaseFontBinding = new PurchaseFontBinding((ConstraintLayout) view, bind, constraintLayout, constraintLayout2, recyclerView, imeTextView, imeTextView2, imeTextView3, imeTextView4);
                                        AppMethodBeat.o(87639);
                                        return purchaseFontBinding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view up to recycler_view is found but tv_error is absent, i is
        // R.id.tv_error and the message ends with its full resource name; only the first missing
        // id in lookup order is reported.
        str = view.getResources().getResourceName(i);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(str));
        AppMethodBeat.o(87639);
        throw nullPointerException;
    }
}
