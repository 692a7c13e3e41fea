/*
 * View binding for the image editor's size popup layout. It holds the ConstraintLayout root, the
 * arrow ImageView and the container LinearLayout. Both inflate overloads end in bind, which looks
 * up the two children by id and throws if either is missing.
 */
package com.baidu;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class ImageEditorSizePopupBinding implements ViewBindingRoot {
    public final ImageView arrow;
    public final LinearLayout container;
    public final ConstraintLayout root;

    public ImageEditorSizePopupBinding(ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout) {
        this.root = constraintLayout;
        this.arrow = imageView;
        this.container = linearLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static ImageEditorSizePopupBinding inflate(LayoutInflater layoutInflater) {
        AppMethodBeat.i(90909);
        // Inflates with no parent and without attaching.
        ImageEditorSizePopupBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(90909);
        return inflate;
    }

    public static ImageEditorSizePopupBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(90914);
        // The parent, when given, supplies layout params, but attachToRoot stays false and the
        // view is added by hand when z is true. z true with a null parent throws at addView.
        View inflate = layoutInflater.inflate(LayoutIds.image_editor_size_popup_selector, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        ImageEditorSizePopupBinding bind = bind(inflate);
        AppMethodBeat.o(90914);
        return bind;
    }

    public static ImageEditorSizePopupBinding bind(View view) {
        AppMethodBeat.i(90926);
        // i holds the id currently being looked up, arrow first and then container, so the error
        // below names whichever child was missing.
        int i = ViewIds.arrow;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, i);
        if (imageView != null) {
            i = ViewIds.container;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(view, i);
            if (linearLayout != null) {
                // The root is cast to ConstraintLayout, so a layout with another root type throws
                // ClassCastException here.
                ImageEditorSizePopupBinding imageEditorSizePopupBinding = new ImageEditorSizePopupBinding((ConstraintLayout) view, imageView, linearLayout);
                AppMethodBeat.o(90926);
                return imageEditorSizePopupBinding;
            }
        }
        Resources resources = view.getResources();
        // getResourceName gives the full package:type/name of the missing child's id for the
        // message.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resources.getResourceName(i)));
        AppMethodBeat.o(90926);
        throw nullPointerException;
    }
}
