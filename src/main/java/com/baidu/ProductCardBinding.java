/*
 * View binding for a product card layout. bind looks up the image, its container, a price tag and
 * a title under the given root and returns a holder exposing the root, image, price tag and title.
 * The container must be present for bind to succeed, but the constructor does not keep it.
 */
package com.baidu;

import com.baidu.IdRes;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.shopbase.dynamic.base.view.PriceTagView;
import com.baidu.input.shopbase.widget.RoundedCornerImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductCardBinding implements ViewBinding {
    public final RoundedCornerImageView image;
    public final ConstraintLayout rootView;
    public final PriceTagView priceTag;
    public final ImeTextView title;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public ProductCardBinding(ConstraintLayout constraintLayout, RoundedCornerImageView roundedCornerImageView, ConstraintLayout imageContainer, PriceTagView priceTagView, ImeTextView imeTextView) {
        this.rootView = constraintLayout;
        this.image = roundedCornerImageView;
        this.priceTag = priceTagView;
        this.title = imeTextView;
    }

    /**
     * view must be the root ConstraintLayout, or the cast at construction throws
     * ClassCastException.
     */
    public static ProductCardBinding bind(View view) {
        int i;
        AppMethodBeat.i(79630);
        RoundedCornerImageView roundedCornerImageView = (RoundedCornerImageView) ViewBindings.findChildViewById(view, IdRes.image);
        if (roundedCornerImageView != null) {
            // i is set before each lookup, so when a later lookup returns null control falls
            // through to the throw with i naming that view, e.g. price_tag_view when the image and
            // container were found.
            i = IdRes.image_container;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (constraintLayout != null) {
                i = IdRes.price_tag_view;
                PriceTagView priceTagView = (PriceTagView) ViewBindings.findChildViewById(view, i);
                if (priceTagView != null) {
                    i = IdRes.title;
                    ImeTextView imeTextView = (ImeTextView) ViewBindings.findChildViewById(view, i);
                    if (imeTextView != null) {
                        ProductCardBinding productCardBinding = new ProductCardBinding((ConstraintLayout) view, roundedCornerImageView, constraintLayout, priceTagView, imeTextView);
                        AppMethodBeat.o(79630);
                        return productCardBinding;
                    }
                }
            }
        } else {
            i = IdRes.image;
        }
        // Reached only when a required child is absent, so the method never returns a partial
        // binding.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(79630);
        throw nullPointerException;
    }
}
