/*
 * View binding for the purchase_aiavatar_view_item layout. It holds the root ConstraintLayout and
 * its check image view. inflate builds the view tree and hands it to bind, which finds the
 * required child and throws if it is missing, so a returned binding always has both views.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import androidx.viewbinding.ViewBinding;

public final class ItemAiavatarBinding implements ViewBinding {
    public final ImageView checkImageView;
    public final ConstraintLayout rootView;

    public ItemAiavatarBinding(ConstraintLayout rootView, ImageView checkImageView) {
        this.rootView = rootView;
        this.checkImageView = checkImageView;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemAiavatarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(90614);
        // Inflating with attachToParent set to false returns the item's own root rather than the
        // parent, while parent still supplies layout params. Attaching happens by hand afterwards,
        // and when it is requested parent must be non-null.
        View root = inflater.inflate(R.layout.purchase_aiavatar_view_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ItemAiavatarBinding bind = bind(root);
        AppMethodBeat.o(90614);
        return bind;
    }

    public static ItemAiavatarBinding bind(View rootView) {
        AppMethodBeat.i(90621);
        ImageView checkImageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.check_image_view);
        // A missing child fails at once with a message naming the resource; o is called before the
        // throw, so the i/o pair stays balanced on this exit too.
        if (checkImageView == null) {
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.check_image_view)));
            AppMethodBeat.o(90621);
            throw nullPointerException;
        }
        // The cast requires the root to be a ConstraintLayout; any other root type throws
        // ClassCastException.
        ItemAiavatarBinding itemAiavatarBinding = new ItemAiavatarBinding((ConstraintLayout) rootView, checkImageView);
        AppMethodBeat.o(90621);
        return itemAiavatarBinding;
    }
}
