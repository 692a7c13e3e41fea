/*
 * Holds typed references to the child views of the font_mine_item_font layout, so callers reach
 * them without repeated lookups. Both inflate overloads create the layout and pass its root to
 * bind. bind looks up six child views by ID and builds the binding only when every one is found.
 * Otherwise it throws a NullPointerException naming the first ID that was missing. getRoot returns
 * the ConstraintLayout root.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.shopbase.widget.RoundedCornerImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FontMineItemFontBinding implements ViewBinding {
    /**
     * Root of the row; bind casts the view it is given to ConstraintLayout, so the layout's root
     * must have that type.
     */
    public final ConstraintLayout rootView;

    public final RoundedCornerImageView fontImage;

    public final RoundedCornerImageView fontImageCover;

    public final ImeTextView fontName;

    public final ImageView payedIcon;

    public final ImageView selectableImage;

    public final FrameLayout tagInUse;

    /**
     * bind checks that every view is non-null before calling this; calling the constructor
     * directly skips that check.
     */
    public FontMineItemFontBinding(ConstraintLayout rootView, RoundedCornerImageView fontImage, RoundedCornerImageView fontImageCover, ImeTextView fontName, ImageView payedIcon, ImageView selectableImage, FrameLayout tagInUse) {
        this.rootView = rootView;
        this.fontImage = fontImage;
        this.fontImageCover = fontImageCover;
        this.fontName = fontName;
        this.payedIcon = payedIcon;
        this.selectableImage = selectableImage;
        this.tagInUse = tagInUse;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false; passing true on this path would reach
     * parent.addView with a null parent.
     */
    public static FontMineItemFontBinding inflate(LayoutInflater inflater) {
        AppMethodBeat.i(19025);
        FontMineItemFontBinding fontItemBinding = inflate(inflater, null, false);
        AppMethodBeat.o(19025);
        return fontItemBinding;
    }

    public static FontMineItemFontBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(19027);
        // Always inflates without attaching and adds the root by hand afterwards, so the parent
        // only supplies layout params; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.font_mine_item_font, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so the returned binding wraps the same root that is now in
        // the parent.
        FontMineItemFontBinding fontItemBindingBind = bind(root);
        AppMethodBeat.o(19027);
        return fontItemBindingBind;
    }

    public static FontMineItemFontBinding bind(View rootView) {
        AppMethodBeat.i(19031);
        // i always holds the ID currently being looked up, so the error below names exactly the
        // missing view; if font_name is absent, i is still R.id.font_name when control falls out
        // of the nested checks.
        int i = R.id.font_image_view;
        RoundedCornerImageView roundedCornerImageView = (RoundedCornerImageView) ViewBindings.findChildViewById(rootView, i);
        if (roundedCornerImageView != null) {
            i = R.id.font_image_view_cover;
            RoundedCornerImageView roundedCornerImageView2 = (RoundedCornerImageView) ViewBindings.findChildViewById(rootView, i);
            if (roundedCornerImageView2 != null) {
                i = R.id.font_name;
                ImeTextView imeTextView = (ImeTextView) ViewBindings.findChildViewById(rootView, i);
                if (imeTextView != null) {
                    i = R.id.payed;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
                    if (imageView != null) {
                        i = R.id.selectable_image_view;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                        if (imageView2 != null) {
                            i = R.id.tag_in_use;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                            if (frameLayout != null) {
                                // A root that is not a ConstraintLayout fails here with
                                // ClassCastException, not with the NullPointerException below.
                                FontMineItemFontBinding binding = new FontMineItemFontBinding((ConstraintLayout) rootView, roundedCornerImageView, roundedCornerImageView2, imeTextView, imageView, imageView2, frameLayout);
                                AppMethodBeat.o(19031);
                                return binding;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns the numeric ID into its
        // resource name for the message.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        AppMethodBeat.o(19031);
        throw nullPointerException;
    }
}
