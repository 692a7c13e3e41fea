/*
 * Inflates the skin category layout and holds typed references to its root and four children: an
 * app bar, two recycler views and a loading layout. inflate creates the view without attaching it,
 * adds it to the parent only when asked, then hands it to bind. bind looks up each child by id and
 * builds the binding only when all four are found.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.widget.ImeShopAppBar;
import com.baidu.input.shopbase.widget.ImeShopLoadingLayout;

public final class SkinCategoryBinding implements LayoutBinding {
    /**
     * The inflated layout itself, which getRoot returns.
     */
    public final ConstraintLayout root;
    public final ImeShopAppBar appBar;
    public final RecyclerView colorRecyclerView;
    public final ImeShopLoadingLayout loadingLayout;
    public final RecyclerView themeRecyclerView;

    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static SkinCategoryBinding inflate(LayoutInflater layoutInflater) {
        AppMethodBeat.i(29868);
        // The single-argument form inflates with no parent and attaches nothing.
        SkinCategoryBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(29868);
        return inflate;
    }

    public static SkinCategoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(29882);
        // The layout is inflated with attach set to false and added to the parent by hand, so the
        // view passed to bind is always the layout root rather than the parent. Passing z as true
        // needs a non-null parent.
        View inflate = layoutInflater.inflate(ResLayout.activity_skin_category, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        SkinCategoryBinding bind = bind(inflate);
        AppMethodBeat.o(29882);
        return bind;
    }

    public static SkinCategoryBinding bind(View view) {
        AppMethodBeat.i(29894);
        String str;
        // i tracks the id currently being looked up, so when a lookup returns null, the error
        // names the first missing view in the order app bar, color list, loading layout, theme
        // list.
        int i = ResId.app_bar;
        ImeShopAppBar imeShopAppBar = (ImeShopAppBar) BindingViewFinder.findView(view, i);
        if (imeShopAppBar != null) {
            i = ResId.color_recycler_view;
            RecyclerView recyclerView = (RecyclerView) BindingViewFinder.findView(view, i);
            if (recyclerView != null) {
                i = ResId.loading;
                ImeShopLoadingLayout imeShopLoadingLayout = (ImeShopLoadingLayout) BindingViewFinder.findView(view, i);
                if (imeShopLoadingLayout != null) {
                    i = ResId.theme_recycler_view;
                    RecyclerView recyclerView2 = (RecyclerView) BindingViewFinder.findView(view, i);
                    if (recyclerView2 != null) {
                        // The bound view becomes root, so it must be a ConstraintLayout.
                        SkinCategoryBinding skinCategoryBinding = new SkinCategoryBinding((ConstraintLayout) view, imeShopAppBar, recyclerView, imeShopLoadingLayout, recyclerView2);
                        AppMethodBeat.o(29894);
                        return skinCategoryBinding;
                    }
                }
            }
        }
        str = "Missing required view with ID: ";
        // getResourceName turns the missing id into its resource name for the exception message.
        NullPointerException nullPointerException = new NullPointerException(str.concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(29894);
        throw nullPointerException;
    }

    public SkinCategoryBinding(ConstraintLayout constraintLayout, ImeShopAppBar imeShopAppBar, RecyclerView recyclerView, ImeShopLoadingLayout imeShopLoadingLayout, RecyclerView recyclerView2) {
        this.root = constraintLayout;
        this.appBar = imeShopAppBar;
        this.colorRecyclerView = recyclerView;
        this.loadingLayout = imeShopLoadingLayout;
        this.themeRecyclerView = recyclerView2;
    }
}
