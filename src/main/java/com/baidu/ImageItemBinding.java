package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.input_vivo.R;

/**
 * View binding of a dynamic page's image cell ({@code dynamic_image_item}): an image over its
 * title.
 */
public final class ImageItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView imageView;
    public final TextView titleView;

    public ImageItemBinding(LinearLayout root, ImageView imageView, TextView titleView) {
        this.root = root;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /** Inflates with the parent's layout params, adding the root to it when asked. */
    public static ImageItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.dynamic_image_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Binds an inflated view; a missing child is reported by its resource name. */
    public static ImageItemBinding bind(View view) {
        int id = R.id.image_view;
        ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(view, id);
            if (titleView != null) {
                return new ImageItemBinding((LinearLayout) view, imageView, titleView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
