/*
 * View binding for the filter tab layout, exposing its ConstraintLayout root and one RecyclerView.
 * inflate never lets the inflater attach the view; it adds the view to the parent itself when
 * asked, then defers to bind, which finds the RecyclerView by id.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterTabBinding implements ViewBinding {
    /** The outermost view of the layout. */
    private final ConstraintLayout rootView;

    public final RecyclerView recyclerView;


    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public FilterTabBinding(ConstraintLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public static FilterTabBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(18455);
        // Attachment happens only through the addView below. With z true, viewGroup must be
        // non-null.
        View inflate = layoutInflater.inflate(R.layout.image_editor_tab_view_filter, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        FilterTabBinding bind = bind(inflate);
        AppMethodBeat.o(18455);
        return bind;
    }

    public static FilterTabBinding bind(View view) {
        AppMethodBeat.i(18468);
        int i = R.id.recycler_view;
        // Only the RecyclerView is looked up. The root view is cast to ConstraintLayout, so a root
        // of another type throws ClassCastException.
        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
        if (recyclerView2 != null) {
            FilterTabBinding filterTabBinding = new FilterTabBinding((ConstraintLayout) view, recyclerView2);
            AppMethodBeat.o(18468);
            return filterTabBinding;
        }
        // A missing child is reported as a NullPointerException that names the resource rather
        // than giving the raw id.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(18468);
        throw nullPointerException;
    }
}
