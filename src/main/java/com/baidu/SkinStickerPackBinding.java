/*
 * Gives typed access to the views of the sticker pack layout. inflate creates the layout and hands
 * it to bind. bind looks up every required child by id and returns a binding, or throws a
 * NullPointerException naming the first id it cannot find. The image and pin guidelines must exist
 * for binding to succeed. Only the root, image, pin image, shadow and title views are kept as
 * fields.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Guideline;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.shopbase.widget.RoundedCornerImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SkinStickerPackBinding implements ViewBinding {
    public final RoundedCornerImageView imageView;
    public final ImageView pinImageView;
    public final LinearLayout rootView;
    public final View shadowView;
    public final ImeTextView titleView;

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public SkinStickerPackBinding(LinearLayout linearLayout, RoundedCornerImageView roundedCornerImageView, Guideline guideline, Guideline guideline2, Guideline guideline3, ImageView imageView, Guideline guideline4, Guideline guideline5, Guideline guideline6, View view, ImeTextView imeTextView) {
        this.rootView = linearLayout;
        this.imageView = roundedCornerImageView;
        this.pinImageView = imageView;
        this.shadowView = view;
        this.titleView = imeTextView;
    }

    /**
     * When attachToParent is true, viewGroup must be non-null, since the new view is added to it
     * with addView.
     */
    public static SkinStickerPackBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        AppMethodBeat.i(80854);
        // Inflating with attachToParent false returns the inflated layout root itself rather than
        // the parent, and bind needs that root as its LinearLayout. Attaching, if asked for,
        // happens in the next step.
        View inflate = layoutInflater.inflate(LayoutIds12.layout_dynamic_view_sticker_pack, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        SkinStickerPackBinding bind = bind(inflate);
        AppMethodBeat.o(80854);
        return bind;
    }

    /**
     * The view must be the layout's root LinearLayout, otherwise the cast at construction throws
     * ClassCastException. Children are searched with ViewBindings.findChildViewById, which returns
     * null when an id is absent.
     */
    public static SkinStickerPackBinding bind(View view) {
        String message = "Missing required view with ID: ";
        AppMethodBeat.i(80881);
        // i always holds the id of the lookup being tried. When a nested check fails, i still
        // names the missing view, and the exception below reports it.
        int i = IdRes.image_view;
        RoundedCornerImageView roundedCornerImageView = (RoundedCornerImageView) ViewBindings.findChildViewById(view, i);
        if (roundedCornerImageView != null) {
            i = IdRes.image_view_end_guide;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, i);
            if (guideline != null) {
                i = IdRes.image_view_start_guide;
                Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, i);
                if (guideline2 != null) {
                    i = IdRes.image_view_top_guide;
                    Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(view, i);
                    if (guideline3 != null) {
                        i = IdRes.pin_image_view;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView != null) {
                            i = IdRes.pin_image_view_end_guide;
                            Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(view, i);
                            if (guideline4 != null) {
                                i = IdRes.pin_image_view_start_guide;
                                Guideline guideline5 = (Guideline) ViewBindings.findChildViewById(view, i);
                                if (guideline5 != null) {
                                    i = IdRes.pin_image_view_top_guide;
                                    Guideline guideline6 = (Guideline) ViewBindings.findChildViewById(view, i);
                                    if (guideline6 != null) {
                                        i = IdRes.shadow_view;
                                        View findChildView = ViewBindings.findChildViewById(view, i);
                                        if (findChildView != null) {
                                            i = IdRes.title_text_view;
                                            ImeTextView imeTextView = (ImeTextView) ViewBindings.findChildViewById(view, i);
                                            if (imeTextView != null) {
                                                // Reached only when all ten child lookups returned
                                                // non-null views.
                                                SkinStickerPackBinding skinStickerPackBinding = new SkinStickerPackBinding((LinearLayout) view, roundedCornerImageView, guideline, guideline2, guideline3, imageView, guideline4, guideline5, guideline6, findChildView, imeTextView);
                                                AppMethodBeat.o(80881);
                                                return skinStickerPackBinding;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the pin image view is absent, the message is the prefix followed by that
        // id's full resource name, in the form package:id/pin_image_view.
        NullPointerException nullPointerException = new NullPointerException(message.concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(80881);
        throw nullPointerException;
    }
}
