/*
 * View binding for the item_emoticon_collection layout: inflate builds the layout and hands it to
 * bind, which finds the required check image view and stores it together with the root
 * FrameLayout.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemEmoticonCollectionBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView checkImageView;

    public ItemEmoticonCollectionBinding(FrameLayout frameLayout, ImageView imageView) {
        this.rootView = frameLayout;
        this.checkImageView = imageView;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemEmoticonCollectionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(71342);
        // Inflated with attachToRoot false so the parent is used only for layout params; the view
        // is added explicitly when z is true, which then needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_emoticon_collection, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        ItemEmoticonCollectionBinding bind = bind(inflate);
        AppMethodBeat.o(71342);
        return bind;
    }

    public static ItemEmoticonCollectionBinding bind(View view) {
        AppMethodBeat.i(71350);
        int i = R.id.check_image_view;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView == null) {
            // Resolves the id to its resource name so the error says which view is absent.
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
            AppMethodBeat.o(71350);
            throw nullPointerException;
        }
        // The cast expects the layout root to be a FrameLayout; any other root throws
        // ClassCastException.
        ItemEmoticonCollectionBinding itemEmoticonCollectionBinding = new ItemEmoticonCollectionBinding((FrameLayout) view, imageView);
        AppMethodBeat.o(71350);
        return itemEmoticonCollectionBinding;
    }
}
