/*
 * A view binding for a grid item layout that gives typed access to its avatar image, main image,
 * price tag and title views. inflate creates the layout without attaching it, adds it to the
 * parent if asked, and then hands the view to bind. bind looks up each required child and fails
 * with the resource name of the first one it cannot find.
 */
package com.baidu;

import com.baidu.IdRes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.shopbase.dynamic.base.view.PriceTagView;
import com.baidu.input.shopbase.widget.ClipContentFrameLayout;
import com.baidu.input.shopbase.widget.RoundedCornerImageView;

public final class GridItemBinding implements ViewBinding {
    public final RoundedCornerImageView avatarView;
    public final RoundedCornerImageView imageView;
    public final PriceTagView priceTagView;
    public final ClipContentFrameLayout rootView;
    public final ImeTextView titleView;

    /**
     * The ConstraintLayout is only checked for in bind; it is not kept in a field.
     */
    public GridItemBinding(ClipContentFrameLayout clipContentFrameLayout, RoundedCornerImageView roundedCornerImageView, RoundedCornerImageView roundedCornerImageView2, ConstraintLayout constraintLayout, PriceTagView priceTagView2, ImeTextView imeTextView) {
        this.rootView = clipContentFrameLayout;
        this.avatarView = roundedCornerImageView;
        this.imageView = roundedCornerImageView2;
        this.priceTagView = priceTagView2;
        this.titleView = imeTextView;
    }

    public static GridItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        AppMethodBeat.i(79798);
        // The view is inflated with attach set to false, so the returned view is the item itself
        // rather than the parent. It is added to the parent by hand only when attachToParent is
        // true.
        View inflate = layoutInflater.inflate(LayoutIds12.dynamic_module_v2grid7_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        GridItemBinding bind = bind(inflate);
        AppMethodBeat.o(79798);
        return bind;
    }

    public static GridItemBinding bind(View view) {
        AppMethodBeat.i(79810);
        int id;
        // The children are looked up in a fixed order: avatar, image, image_container,
        // price_tag_view, title. The id of the first one missing is the one reported, even if
        // later ones are missing too.
        RoundedCornerImageView roundedCornerImageView = (RoundedCornerImageView) ViewBindings.findChildViewById(view, IdRes.avatar);
        if (roundedCornerImageView != null) {
            RoundedCornerImageView roundedCornerImageView2 = (RoundedCornerImageView) ViewBindings.findChildViewById(view, IdRes.image);
            if (roundedCornerImageView2 != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, IdRes.image_container);
                if (constraintLayout != null) {
                    PriceTagView priceTagView2 = (PriceTagView) ViewBindings.findChildViewById(view, IdRes.price_tag_view);
                    if (priceTagView2 != null) {
                        ImeTextView imeTextView = (ImeTextView) ViewBindings.findChildViewById(view, IdRes.title);
                        if (imeTextView != null) {
                            // The root view is cast to ClipContentFrameLayout, so a layout with a
                            // different root type throws ClassCastException here.
                            GridItemBinding gridItemBinding = new GridItemBinding((ClipContentFrameLayout) view, roundedCornerImageView, roundedCornerImageView2, constraintLayout, priceTagView2, imeTextView);
                            AppMethodBeat.o(79810);
                            return gridItemBinding;
                        }
                        id = IdRes.title;
                    } else {
                        id = IdRes.price_tag_view;
                    }
                } else {
                    id = IdRes.image_container;
                }
            } else {
                id = IdRes.image;
            }
        } else {
            id = IdRes.avatar;
        }
        // The message names the missing view by its resource name; for example, a missing title
        // reports the resource name of IdRes.title.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        AppMethodBeat.o(79810);
        throw nullPointerException;
    }

    @Override
    public ClipContentFrameLayout getRoot() {
        return this.rootView;
    }
}
