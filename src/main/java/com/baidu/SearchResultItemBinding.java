/*
 * A view binding for a search result item whose root is a FrameLayout holding a RecyclerView and
 * an ImeTextView. inflate builds the layout without attaching it, adds it to the parent if asked,
 * and passes the root to bind. bind looks up both children by id and throws if either is missing.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchResultItemBinding implements ViewBinding {

    public final FrameLayout rootView;

    public final RecyclerView recyclerView;

    public final ImeTextView textView;

    public SearchResultItemBinding(FrameLayout rootView, RecyclerView recyclerView, ImeTextView textView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static SearchResultItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(82022);
        // Inflating with attachToRoot false makes the returned view the item root rather than the
        // parent; attachment is done by addView below.
        View root = layoutInflater.inflate(LayoutIds12.search_result_rv_item_skin_diy, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        SearchResultItemBinding bind = bind(root);
        AppMethodBeat.o(82022);
        return bind;
    }

    public static SearchResultItemBinding bind(View rootView) {
        AppMethodBeat.i(82035);
        int id = IdRes.recycler_view;
        // The children are looked up in order, and id tracks whichever lookup failed so the error
        // names that view.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            int i = IdRes.textview;
            ImeTextView textView = (ImeTextView) ViewBindings.findChildViewById(rootView, i);
            if (textView != null) {
                SearchResultItemBinding searchResultItemBinding = new SearchResultItemBinding((FrameLayout) rootView, recyclerView, textView);
                AppMethodBeat.o(82035);
                return searchResultItemBinding;
            } else {
                id = i;
            }
        }
        // Reached when either child is missing; the message holds the resource name of the missing
        // id. rootView must also be a FrameLayout, or the cast above throws.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        AppMethodBeat.o(82035);
        throw nullPointerException;
    }
}
