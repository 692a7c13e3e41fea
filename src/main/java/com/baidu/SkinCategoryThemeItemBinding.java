/*
 * Binds the views of the skin category theme item layout: a FrameLayout root holding a
 * rounded-corner image and a text view, both found by id. inflate builds the layout and then
 * delegates to bind.
 */
package com.baidu;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.shopbase.widget.RoundedCornerImageView;
import com.baidu.input_vivo.R;

public final class SkinCategoryThemeItemBinding implements ViewBinding {
    public final RoundedCornerImageView image;
    public final ImeTextView name;
    public final FrameLayout rootView;

    public FrameLayout getRootView() {
        return this.rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public SkinCategoryThemeItemBinding(FrameLayout rootView, RoundedCornerImageView image, ImeTextView name) {
        this.rootView = rootView;
        this.image = image;
        this.name = name;
    }

    public static SkinCategoryThemeItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(45933);
        // Passing parent with attachToParent false lets the inflater use it for layout params, and
        // addView then attaches the view only on request. If attachToParent is true and parent is
        // null, addView throws NullPointerException.
        View root = layoutInflater.inflate(R.layout.skin_category_theme_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        SkinCategoryThemeItemBinding bind = bind(root);
        AppMethodBeat.o(45933);
        return bind;
    }

    public static SkinCategoryThemeItemBinding bind(View rootView) {
        String missingId;
        AppMethodBeat.i(45945);
        // id is updated before each lookup, image first and then name, so when a view is missing
        // the error below names the id that failed.
        int id = R.id.image;
        RoundedCornerImageView image = (RoundedCornerImageView) ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = R.id.name;
            ImeTextView name = (ImeTextView) ViewBindings.findChildViewById(rootView, id);
            if (name != null) {
                SkinCategoryThemeItemBinding skinCategoryThemeItemBinding = new SkinCategoryThemeItemBinding((FrameLayout) rootView, image, name);
                AppMethodBeat.o(45945);
                return skinCategoryThemeItemBinding;
            }
        }
        // Reached only when a lookup returns null, and the message carries that id's resource
        // name. The cast of the root to FrameLayout above throws ClassCastException if the root is
        // any other view type.
        missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(45945);
        throw nullPointerException;
    }
}
