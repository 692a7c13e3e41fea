/*
 * Binds the item_skin_diy_option_font layout to typed view fields. inflate creates the view tree
 * and optionally attaches it, then delegates to bind. bind finds each required child by id and
 * throws if any is absent. On success it builds the binding, whose root is the layout's top view
 * cast to ConstraintLayout. The two guidelines must be present for bind to succeed but are not
 * kept as fields.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;
import com.baidu.input.shopbase.widget.ClipContentFrameLayout;
import com.baidu.input.shopbase.widget.RoundedCornerImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SkinDiyFontOptionBinding implements ViewBinding {
    public final ImageView checkImageView;
    public final RoundedCornerImageView imageView;
    public final ProgressBar progressBar;
    public final ClipContentFrameLayout progressContainer;
    public final ImageView refreshButton;
    public final ConstraintLayout rootView;

    /**
     * The two Guideline arguments are accepted only to match the lookups in bind; they are not
     * stored.
     */
    public SkinDiyFontOptionBinding(ConstraintLayout constraintLayout, ImageView imageView, Guideline guideline, Guideline guideline2, RoundedCornerImageView roundedCornerImageView, ProgressBar progressBar, ClipContentFrameLayout clipContentFrameLayout, ImageView imageView2) {
        this.rootView = constraintLayout;
        this.checkImageView = imageView;
        this.imageView = roundedCornerImageView;
        this.progressBar = progressBar;
        this.progressContainer = clipContentFrameLayout;
        this.refreshButton = imageView2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static SkinDiyFontOptionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(86147);
        // The view is always inflated with attachToRoot false, so viewGroup only supplies layout
        // parameters here. It is added to the parent only when z is true.
        View inflate = layoutInflater.inflate(R.layout.item_skin_diy_option_font, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        SkinDiyFontOptionBinding bind = bind(inflate);
        AppMethodBeat.o(86147);
        return bind;
    }

    public static SkinDiyFontOptionBinding bind(View view) {
        AppMethodBeat.i(86165);
        // i is reassigned before every lookup, so on failure it holds the id of the first missing
        // child. For example, if image_view is absent, the loop stops with i equal to
        // R.id.image_view and the exception names that resource.
        int i = R.id.check_image_view;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.guide_check_bottom_edge;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, i);
            if (guideline != null) {
                i = R.id.guide_check_left_edge;
                Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, i);
                if (guideline2 != null) {
                    i = R.id.image_view;
                    RoundedCornerImageView roundedCornerImageView = (RoundedCornerImageView) ViewBindings.findChildViewById(view, i);
                    if (roundedCornerImageView != null) {
                        i = R.id.progress_circular;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
                        if (progressBar != null) {
                            i = R.id.progress_container;
                            ClipContentFrameLayout clipContentFrameLayout = (ClipContentFrameLayout) ViewBindings.findChildViewById(view, i);
                            if (clipContentFrameLayout != null) {
                                i = R.id.refresh_btn;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                                if (imageView2 != null) {
                                    // The root view is cast to ConstraintLayout, so a layout with
                                    // a different root type fails here with a ClassCastException.
                                    SkinDiyFontOptionBinding skinDiyFontOptionBinding = new SkinDiyFontOptionBinding((ConstraintLayout) view, imageView, guideline, guideline2, roundedCornerImageView, progressBar, clipContentFrameLayout, imageView2);
                                    AppMethodBeat.o(86165);
                                    return skinDiyFontOptionBinding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null. getResourceName gives the full
        // "package:type/entry" name for the id held in i.
        String resourceName = view.getResources().getResourceName(i);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        // The trace exit call is made before throwing so that the i/o pair stays balanced on this
        // path too.
        AppMethodBeat.o(86165);
        throw nullPointerException;
    }
}
