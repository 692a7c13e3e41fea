/*
 * Binds the activity_font_tag_search layout to typed fields. inflate inflates the layout without
 * attaching it, optionally adds it to the parent, and hands the root to bind, which looks up the
 * app bar, loading layout, recycler view and refresh layout by id. If any of them is absent, bind
 * throws a NullPointerException naming the missing id, so a binding exists only with all four
 * views present.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.widget.ImeShopAppBar;
import com.baidu.input.shopbase.widget.ImeShopLoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FontTagSearchBinding implements ViewBinding {

    /** The root view */
    public final ConstraintLayout rootView;

    public final ImeShopAppBar appBar;

    public final ImeShopLoadingLayout loadingLayout;

    /** The recycler view */
    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    public FontTagSearchBinding(ConstraintLayout rootView, ImeShopAppBar appBar, ImeShopLoadingLayout loadingLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FontTagSearchBinding inflate(LayoutInflater inflater) {
        AppMethodBeat.i(17721);
        // With no parent, the inflater cannot build layout params for the root, so its layout_
        // attributes are dropped until it is added to a parent.
        FontTagSearchBinding tagSearchBinding = inflate(inflater, null, false);
        AppMethodBeat.o(17721);
        return tagSearchBinding;
    }

    public static FontTagSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(17730);
        // Inflated unattached and then added by hand below; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_font_tag_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        FontTagSearchBinding tagSearchBinding = bind(root);
        AppMethodBeat.o(17730);
        return tagSearchBinding;
    }

    public static FontTagSearchBinding bind(View rootView) {
        AppMethodBeat.i(17753);
        int id;
        // Each step stores id before its lookup, so breaking out carries the first missing id: if
        // app_bar is found but loading is not, id is IdRes.loading and the message names that
        // view.
        missingId:
        {
            id = IdRes.app_bar;
            ImeShopAppBar appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = IdRes.loading;
            ImeShopLoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = IdRes.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = IdRes.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
            FontTagSearchBinding binding = new FontTagSearchBinding((ConstraintLayout) rootView, appBar, loadingLayout, recyclerView, refreshLayout);
            AppMethodBeat.o(17753);
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Ends the trace pair before throwing, as the success path does before returning.
        AppMethodBeat.o(17753);
        throw e;
    }
}
