/*
 * View binding for the purchase_skin_view_item layout. inflate creates the layout and hands it to
 * bind. bind finds the check image, the preview image and the title by ID and keeps them together
 * with the root ConstraintLayout. Lookups run in that order, and the first one that fails stops
 * the rest.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.shopbase.widget.RoundedCornerImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PurchaseSkinViewItemBinding implements ViewBinding
{
    public final ImageView checkImageView;
    public final RoundedCornerImageView previewImage;
    public final ConstraintLayout rootView;
    public final ImeTextView titleText;
    
    public PurchaseSkinViewItemBinding(final ConstraintLayout rootView, final ImageView checkImageView, final RoundedCornerImageView previewImage, final ImeTextView titleText) {
        this.rootView = rootView;
        this.checkImageView = checkImageView;
        this.previewImage = previewImage;
        this.titleText = titleText;
    }
    
    public static PurchaseSkinViewItemBinding bind(final View view) {
        AppMethodBeat.i(11920);
        // This variable is reused as the ID currently being looked up, so when a lookup fails it
        // still holds that ID for the error message.
        int check_image_view = R.id.check_image_view;
        final ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, check_image_view);
        if (imageView != null) {
            check_image_view = R.id.iv_preview;
            final RoundedCornerImageView roundedCornerImageView = (RoundedCornerImageView)ViewBindings.findChildViewById(view, check_image_view);
            if (roundedCornerImageView != null) {
                check_image_view = R.id.tv_title;
                final ImeTextView imeTextView = (ImeTextView)ViewBindings.findChildViewById(view, check_image_view);
                if (imeTextView != null) {
                    // The root is cast to ConstraintLayout, so bind needs a view of that type or
                    // it throws ClassCastException.
                    final PurchaseSkinViewItemBinding binding = new PurchaseSkinViewItemBinding((ConstraintLayout)view, imageView, roundedCornerImageView, imeTextView);
                    AppMethodBeat.o(11920);
                    return binding;
                }
            }
        }
        // For example, if iv_preview is absent, check_image_view holds R.id.iv_preview and the
        // message ends with that resource's full name.
        final NullPointerException ex = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(check_image_view)));
        AppMethodBeat.o(11920);
        throw ex;
    }
    
    public static PurchaseSkinViewItemBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        AppMethodBeat.i(11908);
        // The layout is inflated with attachToRoot false, so the parent only supplies layout
        // params. When b is true the item is added by hand, and viewGroup must then be non-null.
        // The returned binding's root is always the item view, never the parent.
        final View inflate = layoutInflater.inflate(R.layout.purchase_skin_view_item, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        final PurchaseSkinViewItemBinding bind = bind(inflate);
        AppMethodBeat.o(11908);
        return bind;
    }
    
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
