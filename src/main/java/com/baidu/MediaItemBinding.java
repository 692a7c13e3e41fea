/*
 * Binds the views of the skin_detail_media_item_fragment layout to typed fields: an image, a
 * placeholder, a ratio layout, and a video container with its video view. Both inflate methods
 * build the layout and pass its root to bind. bind looks up each required child by id. It either
 * returns a filled binding or throws an exception naming the first missing view.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;
import com.baidu.input.shopbase.widget.FitXYScaleVideoView;
import com.baidu.input.shopbase.widget.RoundedCornerImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MediaItemBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final RoundedCornerImageView imageView;

    public final ImageView placeholder;

    public final ConstraintLayout ratioLayout;

    public final FrameLayout videoLayout;

    public final FitXYScaleVideoView videoView;

    public MediaItemBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, RoundedCornerImageView roundedCornerImageView, ImageView imageView, ConstraintLayout constraintLayout3, FrameLayout frameLayout, FitXYScaleVideoView fitXYScaleVideoView) {
        this.root = constraintLayout;
        this.imageView = roundedCornerImageView;
        this.placeholder = imageView;
        this.ratioLayout = constraintLayout3;
        this.videoLayout = frameLayout;
        this.videoView = fitXYScaleVideoView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static MediaItemBinding inflate(LayoutInflater layoutInflater) {
        AppMethodBeat.i(6834);
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent.
        MediaItemBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(6834);
        return inflate;
    }

    public static MediaItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(6842);
        // Always inflates with attachToRoot false, so the inflated view itself is returned rather
        // than the parent; when z is true it is then added by hand, which needs a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.skin_detail_media_item_fragment, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        MediaItemBinding bind = bind(inflate);
        AppMethodBeat.o(6842);
        return bind;
    }

    public static MediaItemBinding bind(View view) {
        int i;
        AppMethodBeat.i(6860);
        // The layout root must itself be a ConstraintLayout; it serves both as the binding's root
        // and as the view searched for children.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i always holds the id being looked up, so when a lookup returns null the exception below
        // reports that id's resource name.
        i = R.id.image_view;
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
                            // Reached only when all five children were found; the root view fills
                            // both of the first two constructor arguments.
                            MediaItemBinding mediaItemBinding = new MediaItemBinding(constraintLayout, constraintLayout, roundedCornerImageView, imageView, constraintLayout2, frameLayout, fitXYScaleVideoView);
                            AppMethodBeat.o(6860);
                            return mediaItemBinding;
                        }
                    }
                }
            }
        }
        // The AppMethodBeat.o call runs before the throw, so the i and o calls stay paired on this
        // path too.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(6860);
        throw nullPointerException;
    }
}
