/*
 * Binds a layout rooted in a ClipContentFrameLayout to its select-all area, check image and delete
 * text. bind finds the three children by ID in a fixed order and builds the binding only when all
 * exist; otherwise it throws a NullPointerException naming the first ID not found.
 */
package com.baidu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.shopbase.widget.ClipContentFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.baidu.input_vivo.R;

public final class ContainerViewBinding implements ViewBinding {
    public final ClipContentFrameLayout rootView;

    public final LinearLayout selectAllArea;

    public final ImageView checkImageView;

    public final ImeTextView deleteButton;

    public ContainerViewBinding(ClipContentFrameLayout rootView,
                                LinearLayout container, ImageView imageView,
                                ImeTextView textView) {
        this.rootView = rootView;
        this.selectAllArea = container;
        this.checkImageView = imageView;
        this.deleteButton = textView;
    }

    @Override
    public ClipContentFrameLayout getRoot() {
        return rootView;
    }

    public static ContainerViewBinding bind(View rootView) {
        AppMethodBeat.i(30060);
        // id is reassigned before each lookup so that, when a lookup fails, it still holds the
        // missing ID for the message below.
        int id = R.id.check_container;
        LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
            id = R.id.check_image_view;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.delete_text_view;
                ImeTextView textView = (ImeTextView) ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    // The root is cast without a check, so a root of another type throws
                    // ClassCastException.
                    ContainerViewBinding binding = new ContainerViewBinding((ClipContentFrameLayout) rootView, container,
                            imageView, textView);
                    AppMethodBeat.o(30060);
                    return binding;
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns the numeric ID into a
        // readable resource name.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(30060);
        throw nullPointerException;
    }

}
