/*
 * Binds the skin highlight layout, whose ConstraintLayout root holds a background and an image
 * RoundedCornerImageView. Both views are found once by ID, so callers use the fields instead of
 * searching the view tree.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.widget.RoundedCornerImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SkinHighlightBinding implements ViewBinding {
    public final RoundedCornerImageView backgroundView;
    public final RoundedCornerImageView imageView;
    public final ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public SkinHighlightBinding(ConstraintLayout constraintLayout, RoundedCornerImageView roundedCornerImageView, RoundedCornerImageView roundedCornerImageView2) {
        this.rootView = constraintLayout;
        this.backgroundView = roundedCornerImageView;
        this.imageView = roundedCornerImageView2;
    }

    /**
     * Inflates without attaching, so the parent only supplies layout params; it then adds the view
     * to the parent itself when z is true, and binds it.
     */
    public static SkinHighlightBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(80746);
        View inflate = layoutInflater.inflate(LayoutIds12.layout_dynamic_view_skin_highlight, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        SkinHighlightBinding bind = bind(inflate);
        AppMethodBeat.o(80746);
        return bind;
    }

    /**
     * Looks up the background view first and then the image view. id always holds the ID being
     * looked up, so a missing view throws a NullPointerException naming that ID's resource. The
     * view passed in must itself be the ConstraintLayout root, or the cast fails.
     */
    public static SkinHighlightBinding bind(View view) {
        AppMethodBeat.i(80758);
        int id = IdRes.background;
        RoundedCornerImageView roundedCornerImageView = (RoundedCornerImageView) ViewBindings.findChildViewById(view, id);
        if (roundedCornerImageView != null) {
            id = ViewIds.image;
            RoundedCornerImageView roundedCornerImageView2 = (RoundedCornerImageView) ViewBindings.findChildViewById(view, id);
            if (roundedCornerImageView2 != null) {
                SkinHighlightBinding skinHighlightBinding = new SkinHighlightBinding((ConstraintLayout) view, roundedCornerImageView, roundedCornerImageView2);
                AppMethodBeat.o(80758);
                return skinHighlightBinding;
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        AppMethodBeat.o(80758);
        throw nullPointerException;
    }
}
