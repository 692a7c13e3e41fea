/*
 * View binding for the image_editor_size_popup_selector_item layout. inflate creates the layout,
 * adds it to a parent only when asked to, and passes it to bind. bind looks up the
 * indicator_layout and size_view children and throws when either one is absent.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SizePopupItemBinding implements ViewBinding {
    /** The outermost view of the layout. */
    private final LinearLayout rootView;
    /**
     * Holds the size_view child, not the layout's outer view. getRoot returns rootView.
     */
    public final View root;


    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public SizePopupItemBinding(LinearLayout linearLayout, FrameLayout frameLayout, View view) {
        this.rootView = linearLayout;
        this.root = view;
    }

    public static SizePopupItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(62811);
        // The layout is inflated with attachToRoot false, so it is added to the parent only when z
        // is true, below.
        View inflate = layoutInflater.inflate(R.layout.image_editor_size_popup_selector_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        SizePopupItemBinding bind = bind(inflate);
        AppMethodBeat.o(62811);
        return bind;
    }

    public static SizePopupItemBinding bind(View view) {
        AppMethodBeat.i(62823);
        // i tracks the ID being looked up, so the exception names the first missing one. If
        // indicator_layout is absent, size_view is never searched.
        int i = R.id.indicator_layout;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            i = R.id.size_view;
            View a = ViewBindings.findChildViewById(view, i);
            if (a != null) {
                // The bound view must be a LinearLayout; any other type throws ClassCastException
                // here.
                SizePopupItemBinding sizePopupItemBinding = new SizePopupItemBinding((LinearLayout) view, frameLayout, a);
                AppMethodBeat.o(62823);
                return sizePopupItemBinding;
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(62823);
        throw nullPointerException;
    }
}
