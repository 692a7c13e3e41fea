/*
 * View binding for the footer loading layout: a ConstraintLayout root holding one
 * ImeShopLoadingView. inflate inflates the layout without attaching it, adds it to the parent when
 * asked, then calls bind. bind finds the loading view by id and wraps both views.
 */
package com.baidu;

import com.baidu.IdRes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.widget.ImeShopLoadingView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FooterLoadingBinding implements ViewBinding {
    /** The outermost view of the layout. */
    private final ConstraintLayout rootView;
    public final ImeShopLoadingView loadingView;


    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public FooterLoadingBinding(ConstraintLayout constraintLayout, ImeShopLoadingView imeShopLoadingView) {
        this.rootView = constraintLayout;
        this.loadingView = imeShopLoadingView;
    }

    public static FooterLoadingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(82697);
        // Inflated with attachToRoot false and added by hand below; when z is true, the parent
        // must not be null.
        View inflate = layoutInflater.inflate(LayoutRes.widget_footer_loading, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        FooterLoadingBinding bind = bind(inflate);
        AppMethodBeat.o(82697);
        return bind;
    }

    public static FooterLoadingBinding bind(View view) {
        AppMethodBeat.i(82713);
        // Looks among the root's children for the loading view; the root itself must be a
        // ConstraintLayout for the cast below.
        ImeShopLoadingView imeShopLoadingView = (ImeShopLoadingView) ViewBindings.findChildViewById(view, IdRes.loading_view);
        if (imeShopLoadingView != null) {
            FooterLoadingBinding footerLoadingBinding = new FooterLoadingBinding((ConstraintLayout) view, imeShopLoadingView);
            AppMethodBeat.o(82713);
            return footerLoadingBinding;
        }
        // A missing loading view fails with a NullPointerException that names the id's resource
        // name, rather than returning a null binding.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(IdRes.loading_view)));
        AppMethodBeat.o(82713);
        throw nullPointerException;
    }
}
