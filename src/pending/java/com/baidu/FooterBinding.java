/*
 * Binds a footer layout. bind finds the text child and the icon child by resource ID under the
 * given view, which it casts to LinearLayout as the root, and throws NullPointerException naming
 * the first ID it cannot find.
 */
package com.baidu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FooterBinding implements ViewBinding {
    public final ImageView iconView;
    public final LinearLayout rootView;

    /**
     * bind checks that the text view exists, but it is not kept; only the root and the icon are
     * stored.
     */
    public FooterBinding(LinearLayout linearLayout, ImeTextView imeTextView, ImageView imageView) {
        this.rootView = linearLayout;
        this.iconView = imageView;
    }

    public static FooterBinding bind(View view) {
        AppMethodBeat.i(39767);
        int id = IdRes4.footer_text;
        ImeTextView imeTextView = (ImeTextView) ViewBindings.findChildViewById(view, id);
        if (imeTextView != null) {
            int iconId = IdRes4.manger_icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, iconId);
            if (imageView != null) {
                FooterBinding footerBinding = new FooterBinding((LinearLayout) view, imeTextView, imageView);
                AppMethodBeat.o(39767);
                return footerBinding;
            }
            // Switching id to the icon's ID makes the exception name the icon when the text view
            // was found but the icon was not.
            id = iconId;
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        AppMethodBeat.o(39767);
        throw nullPointerException;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
