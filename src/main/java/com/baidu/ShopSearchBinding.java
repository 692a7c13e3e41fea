/*
 * View binding for a search screen layout. inflate expands LayoutIds12.activity_shop_search, adds
 * it to the parent when asked, and hands the inflated view to bind. bind looks up five child views
 * by ID and wraps them with the root ConstraintLayout. If any child is missing, binding stops with
 * a NullPointerException that names the resource ID which failed.
 */
package com.baidu;

import com.baidu.ViewIdResources;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.shopbase.widget.ImeShopEditText;
import com.baidu.input.shopbase.widget.ImeShopLoadingLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShopSearchBinding implements ViewBinding {
    public final ImeTextView cancelTextView;
    public final FrameLayout contentContainer;
    public final ImeShopLoadingLayout loadingLayout;
    public final ConstraintLayout rootView;
    public final ImeShopEditText searchEditText;

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public ShopSearchBinding(ConstraintLayout rootView, ImeTextView cancelTextView, FrameLayout contentContainer, ImeShopLoadingLayout loadingLayout, FrameLayout searchContainer, ImeShopEditText searchEditText) {
        this.rootView = rootView;
        this.cancelTextView = cancelTextView;
        this.contentContainer = contentContainer;
        this.loadingLayout = loadingLayout;
        this.searchEditText = searchEditText;
    }

    public static ShopSearchBinding inflate(LayoutInflater layoutInflater) {
        AppMethodBeat.i(78611);
        // Uses no parent and no attaching, so the view gets no layout params generated from a
        // parent.
        ShopSearchBinding binding = inflate(layoutInflater, null, false);
        AppMethodBeat.o(78611);
        return binding;
    }

    public static ShopSearchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        AppMethodBeat.i(78617);
        // Always inflates with attach set to false and adds the view afterwards. That way bind
        // gets the inflated root itself rather than the parent.
        View view = layoutInflater.inflate(LayoutIds12.activity_shop_search, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null whenever attachToParent is true.
            viewGroup.addView(view);
        }
        ShopSearchBinding binding = bind(view);
        AppMethodBeat.o(78617);
        return binding;
    }

    public static ShopSearchBinding bind(View view) {
        AppMethodBeat.i(78632);
        // id is reassigned before each lookup, so on failure it still holds the ID of the first
        // view not found, and the exception message reports that ID.
        int id = ViewIdResources.cancel_tv;
        ImeTextView imeTextView = (ImeTextView) ViewBindings.findChildViewById(view, id);
        if (imeTextView != null) {
            id = ViewIdResources.content;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameLayout != null) {
                id = ViewIdResources.loading;
                ImeShopLoadingLayout imeShopLoadingLayout = (ImeShopLoadingLayout) ViewBindings.findChildViewById(view, id);
                if (imeShopLoadingLayout != null) {
                    id = ViewIdResources.search_container;
                    FrameLayout searchContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
                    if (searchContainer != null) {
                        id = ViewIdResources.search_edit_text;
                        ImeShopEditText imeShopEditText = (ImeShopEditText) ViewBindings.findChildViewById(view, id);
                        if (imeShopEditText != null) {
                            // The cast requires the inflated root to be a ConstraintLayout.
                            ShopSearchBinding shopSearchBinding = new ShopSearchBinding((ConstraintLayout) view, imeTextView, frameLayout, imeShopLoadingLayout, searchContainer, imeShopEditText);
                            AppMethodBeat.o(78632);
                            return shopSearchBinding;
                        }
                    }
                }
            }
        }
        // Example: if the loading view is absent, id is ViewIdResources.loading and the message
        // ends with that resource's full name.
        String resourceName = view.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        AppMethodBeat.o(78632);
        throw exception;
    }
}
