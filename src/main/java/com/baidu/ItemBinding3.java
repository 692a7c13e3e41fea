/*
 * View binding for the dynamic_module_h1list4_item layout. It holds the root ConstraintLayout and
 * its four required children: avatar, image, price tag and title. inflate creates the layout and
 * passes it to bind. bind resolves every child, and a single missing child makes the whole bind
 * fail.
 */
package com.baidu;

import com.baidu.IdRes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.shopbase.dynamic.base.view.PriceTagView;
import com.baidu.input.shopbase.widget.RoundedCornerImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBinding3 implements ViewBinding {
    public final ConstraintLayout root;
    public final RoundedCornerImageView avatar;
    public final RoundedCornerImageView image;
    public final PriceTagView priceTagView;
    public final ImeTextView title;

    public ItemBinding3(ConstraintLayout constraintLayout, RoundedCornerImageView avatarView, RoundedCornerImageView imageView, PriceTagView priceTagView, ImeTextView imeTextView) {
        this.root = constraintLayout;
        this.avatar = avatarView;
        this.image = imageView;
        this.priceTagView = priceTagView;
        this.title = imeTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Inflation never attaches the view itself. When the flag is true, the view is added to
     * viewGroup afterwards, so viewGroup must be non-null in that case.
     */
    public static ItemBinding3 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(79230);
        View inflate = layoutInflater.inflate(LayoutIds12.dynamic_module_h1list4_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        ItemBinding3 bind = bind(inflate);
        AppMethodBeat.o(79230);
        return bind;
    }

    /**
     * Children are looked up in a fixed order, and a binding is built only when all four are
     * found.
     */
    public static ItemBinding3 bind(View view) {
        AppMethodBeat.i(79249);
        // i always holds the last id tried. When a lookup fails, the exception names that id.
        // Example: if avatar and image are found but the price tag is not, the message names
        // price_tag_view.
        int i = IdRes.avatar;
        RoundedCornerImageView avatarView = (RoundedCornerImageView) ViewBindings.findChildViewById(view, i);
        if (avatarView != null) {
            i = IdRes.image;
            RoundedCornerImageView imageView = (RoundedCornerImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = IdRes.price_tag_view;
                PriceTagView priceTagView = (PriceTagView) ViewBindings.findChildViewById(view, i);
                if (priceTagView != null) {
                    i = IdRes.title;
                    ImeTextView imeTextView = (ImeTextView) ViewBindings.findChildViewById(view, i);
                    if (imeTextView != null) {
                        // The root view passed in must itself be a ConstraintLayout or this cast
                        // fails.
                        ItemBinding3 itemBinding3 = new ItemBinding3((ConstraintLayout) view, avatarView, imageView, priceTagView, imeTextView);
                        AppMethodBeat.o(79249);
                        return itemBinding3;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        AppMethodBeat.o(79249);
        throw nullPointerException;
    }
}
