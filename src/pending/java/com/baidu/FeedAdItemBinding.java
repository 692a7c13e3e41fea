/*
 * A view binding for a feed ad grid item whose root is a LinearLayout, exposing nine child views.
 * inflate builds the layout without attaching it, adds it to the parent when asked, and then calls
 * bind on the new view. bind looks up each child by id in a fixed order and throws a
 * NullPointerException that names the first one missing, so a layout change that drops or renames
 * an id shows up here.
 */
package com.baidu;

import com.baidu.IdRes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.shopbase.dynamic.base.view.PriceTagView;
import com.baidu.input.shopbase.widget.RoundedCornerImageView;

import eightbitlab.com.blurview.BlurView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedAdItemBinding implements ViewBinding {

    @NonNull
    public final RoundedCornerImageView adBg;

    @NonNull
    public final RoundedCornerImageView adImage;

    @NonNull
    public final FrameLayout adTag;

    @NonNull
    public final BlurView blurView;

    @NonNull
    public final ConstraintLayout feedAdContainer;

    @NonNull
    public final RoundedCornerImageView image;

    @NonNull
    public final PriceTagView priceTagView;

    @NonNull
    public final ImeTextView title;

    @NonNull
    public final LinearLayout videoUnlockTag;

    /**
     * The item's own root view, which getRoot returns; it is set from the view passed to bind.
     */
    @NonNull
    public final LinearLayout root;

    public FeedAdItemBinding(@NonNull LinearLayout root, @NonNull RoundedCornerImageView adBg, @NonNull RoundedCornerImageView adImage, @NonNull FrameLayout adTag, @NonNull BlurView blurView, @NonNull ConstraintLayout feedAdContainer, @NonNull RoundedCornerImageView image, @NonNull PriceTagView priceTagView, @NonNull ImeTextView title, @NonNull LinearLayout videoUnlockTag) {
        this.root = root;
        this.adBg = adBg;
        this.adImage = adImage;
        this.adTag = adTag;
        this.blurView = blurView;
        this.feedAdContainer = feedAdContainer;
        this.image = image;
        this.priceTagView = priceTagView;
        this.title = title;
        this.videoUnlockTag = videoUnlockTag;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FeedAdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(79611);
        // attachToRoot is false, so the parent only supplies layout params and inflate returns the
        // item view itself. With a null parent the item gets no layout params from a parent.
        View root = inflater.inflate(LayoutRes.dynamic_module_v2grid3_item, parent, false);
        // attachToParent with a null parent throws NullPointerException at addView, after
        // inflation has already happened.
        if (attachToParent) {
            // The view is added only after inflation, so bind gets the item view and not the
            // parent, unlike a binding that merges into its parent.
            parent.addView(root);
        }
        FeedAdItemBinding binding = bind(root);
        AppMethodBeat.o(79611);
        return binding;
    }

    @NonNull
    public static FeedAdItemBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(79612);
        int id;
        // A labelled block: each failed lookup breaks out with id holding that view's id, and the
        // code after the block turns it into the error message. The ids are checked in the order
        // listed, so only the first missing view is reported.
        missingId: {
            id = IdRes.ad_bg;
            // findChildViewById searches below rootView, not rootView itself. A view whose type
            // differs from the field's type fails the assignment with ClassCastException.
            RoundedCornerImageView adBg = ViewBindings.findChildViewById(rootView, id);
            if (adBg == null) {
                break missingId;
            }

            id = IdRes.ad_image;
            RoundedCornerImageView adImage = ViewBindings.findChildViewById(rootView, id);
            if (adImage == null) {
                break missingId;
            }

            id = IdRes.ad_tag;
            FrameLayout adTag = ViewBindings.findChildViewById(rootView, id);
            if (adTag == null) {
                break missingId;
            }

            id = IdRes.blurView;
            BlurView blurView = ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }

            id = IdRes.feed_ad_container;
            ConstraintLayout feedAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (feedAdContainer == null) {
                break missingId;
            }

            id = IdRes.image;
            RoundedCornerImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = IdRes.price_tag_view;
            PriceTagView priceTagView = ViewBindings.findChildViewById(rootView, id);
            if (priceTagView == null) {
                break missingId;
            }

            id = IdRes.title;
            ImeTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = IdRes.video_unlock_tag;
            LinearLayout videoUnlockTag = ViewBindings.findChildViewById(rootView, id);
            if (videoUnlockTag == null) {
                break missingId;
            }

            // The cast needs rootView to be a LinearLayout. A different root throws
            // ClassCastException, and only after all nine children have been found.
            FeedAdItemBinding binding = new FeedAdItemBinding((LinearLayout) rootView, adBg, adImage, adTag, blurView,
                    feedAdContainer, image, priceTagView, title, videoUnlockTag);
            AppMethodBeat.o(79612);
            return binding;
        }
        // getResourceName gives the full "package:type/entry" name of the missing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(79612);
        throw nullPointerException;
    }
}
