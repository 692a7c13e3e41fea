/*
 * View binding for the purchase-skin fragment layout. inflate creates the layout, optionally adds
 * it to a parent, and hands the root to bind. bind looks up every required child by ID in a fixed
 * order and either builds the binding or throws a NullPointerException naming the first missing
 * ID. The binding then holds only the found views and exposes the root through getRoot.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PurchaseSkinBinding implements ViewBinding {
    /**
     * A nested binding built from the bottom_edit_bar child by ContainerViewBinding.bind.
     */
    public final ContainerViewBinding bottomEditBar;

    public final ConstraintLayout guideLayout;

    public final TextView guideTv;

    public final ConstraintLayout netErrorContainer;

    public final RecyclerView recyclerView;

    public final ImeTextView tvGuideBuy;

    public final ImeTextView tvGuideByOtherAccount;

    public final ImeTextView tvRetry;

    /**
     * The layout root, cast to ConstraintLayout in bind.
     */
    public final ConstraintLayout rootView;

    /**
     * Only stores references; all lookups and checks happen in bind.
     */
    public PurchaseSkinBinding(ConstraintLayout rootView, ContainerViewBinding bottomEditBar,
        ConstraintLayout guideLayout, TextView guideTv, ConstraintLayout netErrorContainer,
        RecyclerView recyclerView, ImeTextView tvError, ImeTextView tvGuide, ImeTextView tvGuideBuy,
        ImeTextView tvGuideByOtherAccount, ImeTextView tvRetry) {
        this.rootView = rootView;
        this.bottomEditBar = bottomEditBar;
        this.guideLayout = guideLayout;
        this.guideTv = guideTv;
        this.netErrorContainer = netErrorContainer;
        this.recyclerView = recyclerView;
        this.tvGuideBuy = tvGuideBuy;
        this.tvGuideByOtherAccount = tvGuideByOtherAccount;
        this.tvRetry = tvRetry;
    }

    /**
     * Returns the same view bind received, typed as ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static PurchaseSkinBinding inflate(LayoutInflater inflater) {
        AppMethodBeat.i(22388);
        // A null parent with attachToParent false leaves the root unattached and without layout
        // params derived from a parent.
        PurchaseSkinBinding purchaseSkinBinding = inflate(inflater, null, false);
        AppMethodBeat.o(22388);
        return purchaseSkinBinding;
    }

    public static PurchaseSkinBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(22396);
        // The inflater never attaches the view itself; passing the parent still lets it build
        // layout params from the parent, and addView below does the attaching.
        View root = inflater.inflate(R.layout.fragment_purchase_skin, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        PurchaseSkinBinding purchaseSkinBinding = bind(root);
        AppMethodBeat.o(22396);
        return purchaseSkinBinding;
    }

    public static PurchaseSkinBinding bind(View rootView) {
        AppMethodBeat.i(22422);
        // i always holds the ID being checked, so when a lookup fails the error below names
        // exactly that view.
        int i = R.id.bottom_edit_bar;
        // findChildViewById searches the children of rootView for the ID.
        View view = ViewBindings.findChildViewById(rootView, i);

        if (view != null) {
            // The nested binding runs its own lookups and may throw for its own missing children.
            ContainerViewBinding containerViewBinding = ContainerViewBinding.bind(view);
            i = R.id.guide;
            ConstraintLayout constraintLayout1 =
                (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
            if (constraintLayout1 != null) {
                i = R.id.guide_tv;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (textView != null) {
                    i = R.id.net_error_container;
                    ConstraintLayout constraintLayout2 =
                        (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                    if (constraintLayout2 != null) {
                        i = R.id.recycler_view;
                        RecyclerView recyclerView =
                            (RecyclerView) ViewBindings.findChildViewById(rootView, i);
                        if (recyclerView != null) {
                            // tv_error and tv_guide must exist for bind to succeed, even though
                            // the binding keeps no field for them.
                            i = R.id.tv_error;
                            ImeTextView imeTextView2 =
                                (ImeTextView) ViewBindings.findChildViewById(rootView, i);
                            if (imeTextView2 != null) {
                                i = R.id.tv_guide;
                                ImeTextView imeTextView3 =
                                    (ImeTextView) ViewBindings.findChildViewById(rootView, i);
                                if (imeTextView3 != null) {
                                    i = R.id.tv_guide_buy;
                                    ImeTextView imeTextView4 =
                                        (ImeTextView) ViewBindings.findChildViewById(rootView, i);
                                    if (imeTextView4 != null) {
                                        i = R.id.tv_guide_by_other_account;
                                        ImeTextView imeTextView5 =
                                            (ImeTextView) ViewBindings.findChildViewById(rootView, i);
                                        if (imeTextView5 != null) {
                                            i = R.id.tv_retry;
                                            ImeTextView imeTextView6 =
                                                (ImeTextView) ViewBindings.findChildViewById(rootView, i);
                                            if (imeTextView6 != null) {
                                                // The root must itself be a ConstraintLayout, or
                                                // this cast throws ClassCastException.
                                                PurchaseSkinBinding purchaseSkinBinding = new PurchaseSkinBinding((ConstraintLayout) rootView,
                                                        containerViewBinding,
                                                        constraintLayout1,
                                                        textView,
                                                        constraintLayout2,
                                                        recyclerView,
                                                        imeTextView2,
                                                        imeTextView3,
                                                        imeTextView4,
                                                        imeTextView5,
                                                        imeTextView6);
                                                AppMethodBeat.o(22422);
                                                return purchaseSkinBinding;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name, so a missing guide_tv is
        // reported with a name ending in id/guide_tv.
        String resName = rootView.getResources().getResourceName(i);
        // A NullPointerException is thrown instead of returning null, so callers never receive a
        // partial binding.
        NullPointerException exception = new NullPointerException("Missing required view with ID: " + resName);
        AppMethodBeat.o(22422);
        throw exception;
    }
}
