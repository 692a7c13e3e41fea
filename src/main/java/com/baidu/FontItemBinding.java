/*
 * Inflates and wraps one font item layout: a LinearLayout root holding a RoundedCornerImageView
 * and an ImeTextView. inflate builds the layout from LayoutIds12.layout_dynamic_view_font,
 * attaches it to the parent only on request, then hands the root to bind. bind looks up both
 * children by ID and returns the holder, or throws naming the first ID it could not find.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.shopbase.widget.RoundedCornerImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FontItemBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final RoundedCornerImageView imageView;

    public final ImeTextView titleView;

    public FontItemBinding(LinearLayout rootView,
            RoundedCornerImageView imageView, ImeTextView titleView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FontItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80655);
        // Inflating with attachToParent false makes inflate return the item root instead of the
        // parent, which is what bind needs; attaching is then done by hand.
        View root = inflater.inflate(LayoutIds12.layout_dynamic_view_font, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        FontItemBinding binding = bind(root);
        AppMethodBeat.o(80655);
        return binding;
    }

    public static FontItemBinding bind(View rootView) {
        AppMethodBeat.i(80669);
        int id;
        // Each failed lookup breaks out with id still holding the ID just tried, so the message
        // names the image ID first when both are absent.
        missingId: {
            id = IdRes.image;
            RoundedCornerImageView imageView = (RoundedCornerImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = IdRes.title;
            ImeTextView titleView = (ImeTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            FontItemBinding binding = new FontItemBinding((LinearLayout) rootView, imageView, titleView);
            AppMethodBeat.o(80669);
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(80669);
        throw exception;
    }

}
