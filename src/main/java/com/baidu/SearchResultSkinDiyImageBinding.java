/*
 * Binds the skin DIY image item layout: a ConstraintLayout root that must contain a
 * RoundedCornerImageView with id image. inflate builds the view tree and hands it to bind, which
 * looks up the image, checks that it is present and wraps both views in a holder of final fields.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.widget.RoundedCornerImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchResultSkinDiyImageBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    /**
     * The same object as rootView, since bind passes the root for both.
     */
    public final ConstraintLayout container;

    public final RoundedCornerImageView image;

    public SearchResultSkinDiyImageBinding(ConstraintLayout rootView, ConstraintLayout container2, RoundedCornerImageView image2) {
        this.rootView = rootView;
        this.container = container2;
        this.image = image2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static SearchResultSkinDiyImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(82068);
        // Always inflated with attach set to false and then added by hand, so the root is the
        // inflated view itself; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds12.search_result_rv_item_skin_diy_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        SearchResultSkinDiyImageBinding bind = bind(root);
        AppMethodBeat.o(82068);
        return bind;
    }

    public static SearchResultSkinDiyImageBinding bind(View rootView2) {
        AppMethodBeat.i(82075);
        // The root must be a ConstraintLayout or this cast throws.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView2;
        int i = R.id.image;
        RoundedCornerImageView image2 = (RoundedCornerImageView) ViewBindings.findChildViewById(rootView2, i);
        if (image2 == null) {
            // A missing image fails at once, with the resource name of the id in the message.
            NullPointerException missingId = new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
            AppMethodBeat.o(82075);
            throw missingId;
        }
        SearchResultSkinDiyImageBinding binding = new SearchResultSkinDiyImageBinding(constraintLayout, constraintLayout, image2);
        AppMethodBeat.o(82075);
        return binding;
    }
}
