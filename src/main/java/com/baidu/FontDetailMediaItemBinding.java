/*
 * View binding that holds typed references to the image, placeholder and video views of one media
 * item layout. inflate builds the view tree from R.layout.font_detail_media_item_fragment. bind
 * then looks up each required child by id and stops at the first one that is missing. The object
 * it returns only holds final references, so callers reach the views without further lookups.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.widget.FitXYScaleVideoView;
import com.baidu.input.shopbase.widget.RoundedCornerImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.baidu.input_vivo.R;

public final class FontDetailMediaItemBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final RoundedCornerImageView imageView;

    public final ImageView placeholder;

    public final ConstraintLayout ratioConstraintLayout;

    public final FrameLayout videoLayout;

    public final FitXYScaleVideoView videoView;

    public FontDetailMediaItemBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, RoundedCornerImageView roundedCornerImageView, ImageView imageView, ConstraintLayout constraintLayout3, FrameLayout frameLayout, FitXYScaleVideoView fitXYScaleVideoView) {
        this.rootView = constraintLayout;
        this.imageView = roundedCornerImageView;
        this.placeholder = imageView;
        this.ratioConstraintLayout = constraintLayout3;
        this.videoLayout = frameLayout;
        this.videoView = fitXYScaleVideoView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root's XML layout params are not resolved against any
     * container.
     */
    public static FontDetailMediaItemBinding inflate(LayoutInflater layoutInflater) {
        AppMethodBeat.i(15496);
        FontDetailMediaItemBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(15496);
        return inflate;
    }

    /**
     * z asks for attachment: inflation always uses attachToRoot false and the view is added by
     * hand afterwards, so viewGroup must be non-null when z is true.
     */
    public static FontDetailMediaItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(15498);
        // Passing viewGroup as the parent still lets the XML layout params be built for it while
        // attachment waits for the addView below.
        View inflate = layoutInflater.inflate(R.layout.font_detail_media_item_fragment, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        FontDetailMediaItemBinding bind = bind(inflate);
        AppMethodBeat.o(15498);
        return bind;
    }

    /**
     * Checks children in a fixed order (image_view, placeholder, ratio_constraint_layout,
     * video_layout, video_view) and stops at the first lookup that returns null.
     */
    public static FontDetailMediaItemBinding bind(View view) {
        AppMethodBeat.i(15501);
        // The given view must itself be the ConstraintLayout root; anything else throws
        // ClassCastException here.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i always holds the id currently being checked, so when a lookup fails the exception
        // below can name exactly that id.
        int i = R.id.image_view;
        RoundedCornerImageView roundedCornerImageView = (RoundedCornerImageView) ViewBindings.findChildViewById(view, i);
        if (roundedCornerImageView != null) {
            i = R.id.placeholder;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.ratio_constraint_layout;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                if (constraintLayout2 != null) {
                    i = R.id.video_layout;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                    if (frameLayout != null) {
                        i = R.id.video_view;
                        FitXYScaleVideoView fitXYScaleVideoView = (FitXYScaleVideoView) ViewBindings.findChildViewById(view, i);
                        if (fitXYScaleVideoView != null) {
                            FontDetailMediaItemBinding fontDetailMediaItemBinding = new FontDetailMediaItemBinding(constraintLayout, constraintLayout, roundedCornerImageView, imageView, constraintLayout2, frameLayout, fitXYScaleVideoView);
                            AppMethodBeat.o(15501);
                            return fontDetailMediaItemBinding;
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. For example, a layout without video_view gives a
        // message carrying video_view's resource name. The trace span is closed before the throw.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(15501);
        throw nullPointerException;
    }
}
