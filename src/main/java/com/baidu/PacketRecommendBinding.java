/*
 * Holds typed references to the views of an inflated recommended-pack layout. inflate builds the
 * layout and optionally attaches it, then bind looks up each required child by id. bind checks
 * seven child ids in a fixed order and fails on the first one missing, so a binding exists only
 * when all of them are present. Only the root, the author, download-count and title texts and the
 * pack image are kept as fields, while the three plain image views are checked but not stored.
 */
package com.baidu;

import com.baidu.IdRes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.shopbase.widget.RoundedCornerImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PacketRecommendBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImeTextView authorText;

    public final ImeTextView downloadCountText;

    public final RoundedCornerImageView packImage;

    public final ImeTextView titleText;

    /**
     * Receives all seven looked-up children; the three ImageView arguments are not stored.
     */
    public PacketRecommendBinding(ConstraintLayout rootView, ImeTextView authorText, ImeTextView downloadCountText, ImageView leftDecorationImageView, ImageView moreImageView, RoundedCornerImageView packImage, ImageView rightDecorationImageView, ImeTextView titleText) {
        this.rootView = rootView;
        this.authorText = authorText;
        this.downloadCountText = downloadCountText;
        this.packImage = packImage;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with attachToParent false and adds the view afterwards, so bind always receives the
     * inflated root rather than the parent; a non-null parent is required when attachToParent is
     * true.
     */
    public static PacketRecommendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(82580);
        View inflate = inflater.inflate(LayoutIds12.view_stub_sticker_detail_packet_recommend_with_image, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        PacketRecommendBinding bind = bind(inflate);
        AppMethodBeat.o(82580);
        return bind;
    }

    public static PacketRecommendBinding bind(View rootView) {
        // Holds the id being looked up, so after the nested checks it names the first view that
        // was not found.
        int i;
        AppMethodBeat.i(82603);
        i = IdRes.author_text_view;
        ImeTextView imeTextView = (ImeTextView) ViewBindings.findChildViewById(rootView, i);
        if (imeTextView != null) {
            i = IdRes.download_count_text_view;
            ImeTextView imeTextView2 = (ImeTextView) ViewBindings.findChildViewById(rootView, i);
            if (imeTextView2 != null) {
                i = IdRes.left_decoration_image_view;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (imageView != null) {
                    i = IdRes.more_image_view;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                    if (imageView2 != null) {
                        i = IdRes.pack_image_view;
                        RoundedCornerImageView roundedCornerImageView = (RoundedCornerImageView) ViewBindings.findChildViewById(rootView, i);
                        if (roundedCornerImageView != null) {
                            i = IdRes.right_decoration_image_view;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                            if (imageView3 != null) {
                                i = IdRes.title_text_view;
                                ImeTextView imeTextView3 = (ImeTextView) ViewBindings.findChildViewById(rootView, i);
                                if (imeTextView3 != null) {
                                    // The root is cast to ConstraintLayout, so a root of any other
                                    // type throws ClassCastException.
                                    PacketRecommendBinding packetRecommendBinding = new PacketRecommendBinding((ConstraintLayout) rootView, imeTextView, imeTextView2, imageView, imageView2, roundedCornerImageView, imageView3, imeTextView3);
                                    AppMethodBeat.o(82603);
                                    return packetRecommendBinding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries that id's resource name,
        // so a layout lacking the title view reports the title id.
        String resourceName = rootView.getResources().getResourceName(i);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        AppMethodBeat.o(82603);
        throw nullPointerException;
    }
}
