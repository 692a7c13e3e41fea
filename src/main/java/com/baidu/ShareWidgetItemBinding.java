/*
 * View binding for the share_widget_item layout. inflate creates the view tree, and bind finds the
 * icon ImageView and the name ImeTextView under a LinearLayout root and holds all three in final
 * fields.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import androidx.viewbinding.ViewBindings;

import com.baidu.IdRes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import androidx.viewbinding.ViewBinding;

public final class ShareWidgetItemBinding implements ViewBinding {
    public final ImageView icon;
    public final ImeTextView nameView;
    public final LinearLayout root;

    public ShareWidgetItemBinding(LinearLayout root, ImageView icon, ImeTextView nameView) {
        this.root = root;
        this.icon = icon;
        this.nameView = nameView;
    }

    @Override // com.baidu.ViewBinding
    public LinearLayout getRoot() {
        return this.root;
    }

    public static ShareWidgetItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        AppMethodBeat.i(82271);
        // Inflation never attaches directly. Passing root still lets the inflater use it as the
        // parent for layout params, and the view is added by hand only when attachToRoot is true,
        // which requires a non-null root.
        View inflate = inflater.inflate(R.layout.share_widget_item, root, false);
        if (attachToRoot) {
            root.addView(inflate);
        }
        ShareWidgetItemBinding bind = bind(inflate);
        AppMethodBeat.o(82271);
        return bind;
    }

    public static ShareWidgetItemBinding bind(View rootView) {
        AppMethodBeat.i(82288);
        // i always holds the id being looked up, so the exception below names the first missing
        // view; e.g. if the icon is found but the name is missing, the name id's resource name is
        // reported.
        int i = IdRes.icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (imageView != null) {
            i = IdRes.name;
            ImeTextView imeTextView = (ImeTextView) ViewBindings.findChildViewById(rootView, i);
            if (imeTextView != null) {
                // The root is cast to LinearLayout, so any other root type fails with
                // ClassCastException.
                ShareWidgetItemBinding shareWidgetItemBinding = new ShareWidgetItemBinding((LinearLayout) rootView, imageView, imeTextView);
                AppMethodBeat.o(82288);
                return shareWidgetItemBinding;
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        AppMethodBeat.o(82288);
        throw nullPointerException;
    }
}
