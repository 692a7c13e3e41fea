/*
 * View binding for the search suggestion layout: a LinearLayout root with one required
 * RecyclerView. inflate creates the tree and passes it to bind, which finds the RecyclerView by id
 * and throws a NullPointerException with the resource name when it is absent.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchSuggestBinding implements ViewBinding {
    /** The outermost view of the layout. */
    private final LinearLayout rootView;
    public final RecyclerView recyclerView;


    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public SearchSuggestBinding(LinearLayout linearLayout, RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.recyclerView = recyclerView;
    }

    public static SearchSuggestBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(81356);
        // Never attaches during inflation. The view is added to viewGroup only when z is true, so
        // viewGroup must be non-null in that case.
        View inflate = layoutInflater.inflate(LayoutIds12.layout_search_suggest, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        SearchSuggestBinding bind = bind(inflate);
        AppMethodBeat.o(81356);
        return bind;
    }

    public static SearchSuggestBinding bind(View view) {
        AppMethodBeat.i(81368);
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, IdRes.sug_rv);
        if (recyclerView != null) {
            // Casting the view assumes bind receives the layout root, not a child of it.
            SearchSuggestBinding searchSuggestBinding = new SearchSuggestBinding((LinearLayout) view, recyclerView);
            AppMethodBeat.o(81368);
            return searchSuggestBinding;
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(IdRes.sug_rv)));
        AppMethodBeat.o(81368);
        throw nullPointerException;
    }
}
