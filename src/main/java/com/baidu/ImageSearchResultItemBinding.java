/*
 * Binds the image search result item layout: inflate creates the view tree, then bind finds its
 * required child views by id and wraps them with the root in one holder. A missing child is
 * reported as a NullPointerException naming the absent resource, thrown after the trace exit call.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.shopbase.widget.RoundedCornerImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.input_vivo.R;

public final class ImageSearchResultItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout containerLayout;
    public final ImeTextView gifMarkView;
    public final RoundedCornerImageView imageView;

    public ImageSearchResultItemBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImeTextView imeTextView, RoundedCornerImageView roundedCornerImageView) {
        this.root = constraintLayout;
        this.containerLayout = constraintLayout2;
        this.gifMarkView = imeTextView;
        this.imageView = roundedCornerImageView;
    }

    @Override // com.baidu.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static ImageSearchResultItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        AppMethodBeat.i(6183);
        // Inflated with attachToParent false so the layout params come from viewGroup without
        // attaching it; attaching is done explicitly below, which needs a non-null viewGroup when
        // attachToParent is true.
        View view = layoutInflater.inflate(R.layout.image_search_result_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        ImageSearchResultItemBinding binding = bind(view);
        AppMethodBeat.o(6183);
        return binding;
    }

    public static ImageSearchResultItemBinding bind(View view) {
        AppMethodBeat.i(6187);
        // The layout's root must itself be a ConstraintLayout; it serves as both root and
        // containerLayout.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // id always holds the id of the lookup in progress, so if gif_mark is found but image_view
        // is not, the error message names image_view.
        int id = R.id.gif_mark;
        ImeTextView imeTextView = (ImeTextView) ViewBindings.findChildViewById(view, id);
        if (imeTextView != null) {
            id = R.id.image_view;
            RoundedCornerImageView roundedCornerImageView = (RoundedCornerImageView) ViewBindings.findChildViewById(view, id);
            if (roundedCornerImageView != null) {
                ImageSearchResultItemBinding imageSearchResultItemBinding = new ImageSearchResultItemBinding(constraintLayout, constraintLayout, imeTextView, roundedCornerImageView);
                AppMethodBeat.o(6187);
                return imageSearchResultItemBinding;
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        AppMethodBeat.o(6187);
        throw nullPointerException;
    }
}
