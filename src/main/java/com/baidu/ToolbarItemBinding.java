/*
 * Binds a toolbar-item layout whose root LinearLayout holds a rounded image and a text view. Both
 * inflate overloads inflate the layout without attaching it, optionally add it to the parent, and
 * then call bind. bind looks up both required children by id and builds the binding, or throws a
 * NullPointerException naming the first missing id.
 */
package com.baidu;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.shopbase.widget.RoundedCornerImageView;

public final class ToolbarItemBinding implements ViewBinding {
    public final RoundedCornerImageView image;
    public final LinearLayout rootView;
    public final ImeTextView text;

    public ToolbarItemBinding(LinearLayout linearLayout, RoundedCornerImageView roundedCornerImageView, ImeTextView imeTextView) {
        this.rootView = linearLayout;
        this.image = roundedCornerImageView;
        this.text = imeTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ToolbarItemBinding inflate(LayoutInflater layoutInflater) {
        AppMethodBeat.i(79548);
        // Inflating with no parent means the root's layout parameters from the layout file are not
        // applied.
        ToolbarItemBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(79548);
        return inflate;
    }

    public static ToolbarItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(79551);
        // The view is always inflated unattached and added by hand afterwards, so z true requires
        // a non-null viewGroup.
        View inflate = layoutInflater.inflate(LayoutIds12.dynamic_module_toolbar_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        ToolbarItemBinding bind = bind(inflate);
        AppMethodBeat.o(79551);
        return bind;
    }

    public static ToolbarItemBinding bind(View view) {
        AppMethodBeat.i(79554);
        // i tracks the id being checked, so the error names image if it is missing, or text if
        // image was found but text was not.
        int i = IdRes.image;
        RoundedCornerImageView roundedCornerImageView = (RoundedCornerImageView) ViewBindings.findChildViewById(view, i);
        if (roundedCornerImageView != null) {
            int i2 = IdRes.text;
            ImeTextView imeTextView = (ImeTextView) ViewBindings.findChildViewById(view, i2);
            if (imeTextView != null) {
                // The root must be a LinearLayout, or this cast throws.
                ToolbarItemBinding toolbarItemBinding = new ToolbarItemBinding((LinearLayout) view, roundedCornerImageView, imeTextView);
                AppMethodBeat.o(79554);
                return toolbarItemBinding;
            }
            i = i2;
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(79554);
        throw nullPointerException;
    }
}
