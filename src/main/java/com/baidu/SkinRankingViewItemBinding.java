/*
 * Binds the views of the skin_ranking_view_item layout to typed fields. inflate creates the view
 * tree without attaching it, adds it to the parent only when asked, and then passes it to bind.
 * bind looks up each required child by id and builds the binding from them. The root view is cast
 * directly and also serves as itemLayout. If any required child is missing, bind throws a
 * NullPointerException naming that child's resource.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.shopbase.widget.RoundedCornerImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SkinRankingViewItemBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final FrameLayout background;

    public final RoundedCornerImageView image;

    public final ImageView rankingImageView;

    public final ConstraintLayout itemLayout;

    public final ConstraintLayout skinImageLayout;

    public final ImeTextView title;

    public SkinRankingViewItemBinding(ConstraintLayout root, FrameLayout background, ConstraintLayout bgConstraintLayout, Guideline bgTopGuideLine, RoundedCornerImageView image, ImageView rankingImageView, ConstraintLayout itemLayout, ConstraintLayout skinImageLayout, ImeTextView title) {
        this.root = root;
        this.background = background;
        this.image = image;
        this.rankingImageView = rankingImageView;
        this.itemLayout = itemLayout;
        this.skinImageLayout = skinImageLayout;
        this.title = title;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static SkinRankingViewItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        AppMethodBeat.i(60061);
        // Inflating with attach set to false returns the item view itself rather than the parent,
        // and adding it afterwards gives the same attached result; attaching needs a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.skin_ranking_view_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        SkinRankingViewItemBinding bind = bind(inflate);
        AppMethodBeat.o(60061);
        return bind;
    }

    public static SkinRankingViewItemBinding bind(View view) {
        AppMethodBeat.i(60065);
        // i is set before each lookup, so after a failure it holds the id of the first view that
        // was missing.
        int i = R.id.background;
        FrameLayout background = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (background != null) {
            i = R.id.bg_constraint_layout;
            ConstraintLayout bgConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (bgConstraintLayout != null) {
                i = R.id.bg_top_guide_line;
                Guideline bgTopGuideLine = (Guideline) ViewBindings.findChildViewById(view, i);
                if (bgTopGuideLine != null) {
                    i = R.id.image;
                    RoundedCornerImageView image = (RoundedCornerImageView) ViewBindings.findChildViewById(view, i);
                    if (image != null) {
                        i = R.id.ranking_image_view;
                        ImageView rankingImageView = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (rankingImageView != null) {
                            // The root is not looked up: it is the view passed in, and it is
                            // passed to the constructor both as root and as itemLayout.
                            ConstraintLayout root = (ConstraintLayout) view;
                            i = R.id.skin_image_layout;
                            ConstraintLayout skinImageLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                            if (skinImageLayout != null) {
                                i = R.id.title;
                                ImeTextView title = (ImeTextView) ViewBindings.findChildViewById(view, i);
                                if (title != null) {
                                    SkinRankingViewItemBinding skinRankingViewItemBinding = new SkinRankingViewItemBinding(root, background, bgConstraintLayout, bgTopGuideLine, image, rankingImageView, root, skinImageLayout, title);
                                    AppMethodBeat.o(60065);
                                    return skinRankingViewItemBinding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // The failing id is turned into its full resource name for the exception message.
        String resourceName = view.getResources().getResourceName(i);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        AppMethodBeat.o(60065);
        throw nullPointerException;
    }
}
