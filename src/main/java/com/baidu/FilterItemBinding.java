/*
 * Binds the image editor filter item layout to typed fields. inflate creates the layout view and
 * hands it to bind, which looks up five child views by id and builds an immutable holder of them
 * together with the root. If a lookup finds no view, binding stops with a NullPointerException
 * naming the missing resource, so the layout must keep all five ids with matching view types.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterItemBinding implements ViewBinding {

    public final ConstraintLayout root;

    public FilterItemBinding(ConstraintLayout root, ImageView background,
                      FrameLayout loading,
                      FrameLayout selected, ImageView thumbnail,
                      ImeTextView title) {
        this.root = root;
        this.background = background;
        this.loading = loading;
        this.selected = selected;
        this.thumbnail = thumbnail;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public final ImageView background;

    public final FrameLayout loading;

    public final FrameLayout selected;

    public final ImageView thumbnail;

    public final ImeTextView title;

    public static FilterItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                    boolean attachToParent) {
        AppMethodBeat.i(75145);
        // Inflating with attachToParent false and adding the view afterwards makes inflate return
        // the layout's own root rather than the parent, which is the view bind must search and
        // cast.
        View root = inflater.inflate(R.layout.image_editor_filter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        FilterItemBinding binding = bind(root);
        AppMethodBeat.o(75145);
        return binding;
    }

    public static FilterItemBinding bind(View rootView) {
        AppMethodBeat.i(75164);
        int id;
        // Each step stores its id before searching, so breaking out of this labelled block leaves
        // id set to the first missing view, which the code after the block reports.
        missingId: {
            id = R.id.background;
            ImageView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.loading;
            FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.selected;
            FrameLayout selected = ViewBindings.findChildViewById(rootView, id);
            if (selected == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = R.id.title;
            ImeTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root itself is cast, so a layout whose top view is not a ConstraintLayout fails
            // here with ClassCastException.
            FilterItemBinding binding = new FilterItemBinding((ConstraintLayout) rootView,
                    background, loading, selected, thumbnail, title);
            AppMethodBeat.o(75164);
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(75164);
        throw e;
    }
}
