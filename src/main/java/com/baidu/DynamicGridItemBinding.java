/*
 * View binding for a grid item layout. inflate builds the view tree from
 * LayoutIds12.dynamic_module_v1grid_item, and bind looks up the avatar, image, image container,
 * price tag and title children, throwing at the first one that is missing. The root must be a
 * ConstraintLayout, because bind casts it to one.
 */
package com.baidu;

import com.baidu.IdRes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.shopbase.dynamic.base.view.PriceTagView;
import com.baidu.input.shopbase.widget.RoundedCornerImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DynamicGridItemBinding implements ViewBinding {
    @NonNull
    public final RoundedCornerImageView avatar;

    @NonNull
    public final RoundedCornerImageView image;

    @NonNull
    public final PriceTagView priceTagView;

    @NonNull
    public final ImeTextView title;

    @NonNull
    public final ConstraintLayout root;

    public DynamicGridItemBinding(@NonNull ConstraintLayout root, @NonNull RoundedCornerImageView avatar, @NonNull RoundedCornerImageView image, @NonNull ConstraintLayout imageContainer, @NonNull PriceTagView priceTagView, @NonNull ImeTextView title) {
        this.root = root;
        this.avatar = avatar;
        this.image = image;
        this.priceTagView = priceTagView;
        this.title = title;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static DynamicGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(79581);
        // Always inflates with attach false and adds the view by hand afterwards, so layout params
        // still come from parent when it is non-null. parent must not be null when attachToParent
        // is true, or addView throws.
        View root = inflater.inflate(LayoutIds12.dynamic_module_v1grid_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        DynamicGridItemBinding bind = bind(root);
        AppMethodBeat.o(79581);
        return bind;
    }

    @NonNull
    public static DynamicGridItemBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(79584);
        // i holds the id currently being looked up, so when a lookup returns null, the error below
        // names that id's resource.
        int i = IdRes.avatar;
        RoundedCornerImageView roundedCornerImageView = (RoundedCornerImageView) ViewBindings.findChildViewById(rootView, i);
        if (roundedCornerImageView != null) {
            i = IdRes.image;
            RoundedCornerImageView roundedCornerImageView2 = (RoundedCornerImageView) ViewBindings.findChildViewById(rootView, i);
            if (roundedCornerImageView2 != null) {
                i = IdRes.image_container;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                if (constraintLayout != null) {
                    i = IdRes.price_tag_view;
                    PriceTagView priceTagView = (PriceTagView) ViewBindings.findChildViewById(rootView, i);
                    if (priceTagView != null) {
                        i = IdRes.title;
                        ImeTextView imeTextView = (ImeTextView) ViewBindings.findChildViewById(rootView, i);
                        if (imeTextView != null) {
                            // Reached only when all five lookups succeed. The cast of rootView
                            // assumes the layout root is a ConstraintLayout.
                            DynamicGridItemBinding dynamicGridItemBinding = new DynamicGridItemBinding((ConstraintLayout) rootView, roundedCornerImageView, roundedCornerImageView2, constraintLayout, priceTagView, imeTextView);
                            AppMethodBeat.o(79584);
                            return dynamicGridItemBinding;
                        }
                    }
                }
            }
        }
        // Built for the first missing child. For example, if the price tag view is absent, the
        // message ends with the resource name of IdRes.price_tag_view.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        AppMethodBeat.o(79584);
        throw nullPointerException;
    }
}
