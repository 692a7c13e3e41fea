/*
 * View binding for the activity_skin_detail layout: inflate creates the view tree, then bind finds
 * the fragment container, the loading layout and the title bar inside it and wraps them with the
 * root. bind returns only when all three lookups succeed and throws otherwise, so callers never
 * get a partly filled binding.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.widget.ImeShopAppBar;
import com.baidu.input.shopbase.widget.ImeShopLoadingLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SkinDetailBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImeShopLoadingLayout loadingLayout;

    public final ImeShopAppBar titleBar;

    public SkinDetailBinding2(ConstraintLayout constraintLayout, FragmentContainerView fragmentContainerView, ImeShopLoadingLayout imeShopLoadingLayout, ImeShopAppBar imeShopAppBar) {
        this.rootView = constraintLayout;
        this.loadingLayout = imeShopLoadingLayout;
        this.titleBar = imeShopAppBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static SkinDetailBinding2 inflate(LayoutInflater layoutInflater) {
        AppMethodBeat.i(85991);
        // Inflates with no parent and no attaching, so the root takes no layout parameters from a
        // container.
        SkinDetailBinding2 inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(85991);
        return inflate;
    }

    public static SkinDetailBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(85999);
        // Attaching is always false here and is done below by addView, so the parent only supplies
        // layout parameters and the inflated view itself is what gets bound.
        View inflate = layoutInflater.inflate(com.baidu.input_vivo.R.layout.activity_skin_detail, viewGroup, false);
        // With z true the parent must be non-null, because addView is called on it.
        if (z) {
            viewGroup.addView(inflate);
        }
        SkinDetailBinding2 bind = bind(inflate);
        AppMethodBeat.o(85999);
        return bind;
    }

    public static SkinDetailBinding2 bind(View view) {
        AppMethodBeat.i(86008);
        // i always holds the id of the view being looked up, so a failed lookup makes the
        // exception name that view; if the title bar is absent, for example, the message names
        // title_bar.
        int i = com.baidu.input_vivo.R.id.fragment_container;
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, i);
        if (fragmentContainerView != null) {
            i = ViewIds.loading;
            ImeShopLoadingLayout imeShopLoadingLayout = (ImeShopLoadingLayout) ViewBindings.findChildViewById(view, i);
            if (imeShopLoadingLayout != null) {
                i = com.baidu.input_vivo.R.id.title_bar;
                ImeShopAppBar imeShopAppBar = (ImeShopAppBar) ViewBindings.findChildViewById(view, i);
                if (imeShopAppBar != null) {
                    // The root is cast to ConstraintLayout, so the layout's top-level view must be
                    // one.
                    SkinDetailBinding2 skinDetailBinding2 = new SkinDetailBinding2((ConstraintLayout) view, fragmentContainerView, imeShopLoadingLayout, imeShopAppBar);
                    AppMethodBeat.o(86008);
                    return skinDetailBinding2;
                }
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(86008);
        throw nullPointerException;
    }
}
