package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.shopbase.widget.RoundedCornerImageView;
import com.baidu.input_vivo.R;

/**
 * Binding for the image_search_suggest_item layout: a suggested word's picture and the word.
 */
public final class ImageSearchSuggestItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final RoundedCornerImageView imageView;
    public final ImeTextView textView;

    public ImageSearchSuggestItemBinding(LinearLayout root, RoundedCornerImageView imageView, ImeTextView textView) {
        this.root = root;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ImageSearchSuggestItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.image_search_suggest_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ImageSearchSuggestItemBinding bind(View view) {
        int id = R.id.image_view;
        RoundedCornerImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.text_view;
            ImeTextView textView = ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                return new ImageSearchSuggestItemBinding((LinearLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
