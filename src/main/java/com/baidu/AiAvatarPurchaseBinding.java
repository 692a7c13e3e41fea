/*
 * Binds the views of the AI avatar purchase layout to typed fields. inflate inflates the layout,
 * optionally adds it to the parent, and passes the root to bind. bind looks up each required child
 * by ID in a fixed order and builds the binding only when every lookup succeeds. The first child
 * that is not found ends the lookup with a NullPointerException that names that resource. The
 * bottom edit bar is wrapped in its own ContainerViewBinding instead of being kept as a raw view.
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

public final class AiAvatarPurchaseBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the view it is given to ConstraintLayout, so the
     * layout's root element must be one.
     */
    public final ConstraintLayout rootView;

    public final ContainerViewBinding bottomEditBar;

    public final ConstraintLayout guide;

    public final ConstraintLayout netErrorContainer;

    public final RecyclerView recyclerView;

    public final ImeTextView tvGuideBuy;

    public final ImeTextView tvRetry;

    public AiAvatarPurchaseBinding(ConstraintLayout rootView, ContainerViewBinding bottomEditBar, ConstraintLayout guide, ConstraintLayout netErrorContainer, RecyclerView recyclerView, ImeTextView tvError, ImeTextView tvGuide, ImeTextView tvGuideBuy, ImeTextView tvRetry) {
        this.rootView = rootView;
        this.bottomEditBar = bottomEditBar;
        this.guide = guide;
        this.netErrorContainer = netErrorContainer;
        this.recyclerView = recyclerView;
        this.tvGuideBuy = tvGuideBuy;
        this.tvRetry = tvRetry;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with a null parent and no attaching, so the root's layout params are not resolved
     * against any parent.
     */
    public static AiAvatarPurchaseBinding inflate(LayoutInflater inflater) {
        AppMethodBeat.i(54432);
        AiAvatarPurchaseBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(54432);
        return inflate;
    }

    public static AiAvatarPurchaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(54443);
        // The layout is always inflated without attaching, and then added by hand when requested.
        // The returned root is therefore the inflated layout and never the parent. When
        // attachToParent is true, parent must be non-null.
        View inflate = inflater.inflate(R.layout.fragment_purchase_aiavatar, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        AiAvatarPurchaseBinding bind = bind(inflate);
        AppMethodBeat.o(54443);
        return bind;
    }

    public static AiAvatarPurchaseBinding bind(View rootView) {
        AppMethodBeat.i(54463);
        // id is reassigned before each lookup. When a lookup returns null, id still holds that
        // failing ID for the error message at the end.
        int id = R.id.bottom_edit_bar;
        View bottomEditBarView = ViewBindings.findChildViewById(rootView, id);
        if (bottomEditBarView != null) {
            // The edit bar is bound through ContainerViewBinding.bind as soon as it is found,
            // before the remaining children are checked.
            ContainerViewBinding bind = ContainerViewBinding.bind(bottomEditBarView);
            id = R.id.guide;
            ConstraintLayout guide = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (guide != null) {
                id = R.id.net_error_container;
                ConstraintLayout netErrorContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (netErrorContainer != null) {
                    id = R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        id = R.id.tv_error;
                        ImeTextView tvError = (ImeTextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvError != null) {
                            id = R.id.tv_guide;
                            ImeTextView tvGuide = (ImeTextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvGuide != null) {
                                id = R.id.tv_guide_buy;
                                ImeTextView tvGuideBuy = (ImeTextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvGuideBuy != null) {
                                    id = R.id.tv_retry;
                                    ImeTextView tvRetry = (ImeTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvRetry != null) {
                                        // The root is cast to ConstraintLayout here. A root of
                                        // another type throws ClassCastException instead of the
                                        // missing-view error.
                                        AiAvatarPurchaseBinding aiAvatarPurchaseBinding = new AiAvatarPurchaseBinding((ConstraintLayout) rootView, bind, guide, netErrorContainer, recyclerView, tvError, tvGuide, tvGuideBuy, tvRetry);
                                        AppMethodBeat.o(54463);
                                        return aiAvatarPurchaseBinding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if every child but tv_retry is
        // present, the message names the tv_retry resource.
        String resourceName = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        AppMethodBeat.o(54463);
        throw nullPointerException;
    }
}
