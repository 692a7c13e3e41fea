package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the dynamic page's single image module: a tall picture inside its container, or a
 * wide one on its own.
 */
public final class EmotionTrialItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout container;
    public final ImageView singleIvStyle1;
    public final ImageView singleIvStyle2;

    public EmotionTrialItemBinding(ConstraintLayout rootView, ConstraintLayout container, ImageView singleIvStyle1, ImageView singleIvStyle2) {
        this.rootView = rootView;
        this.container = container;
        this.singleIvStyle1 = singleIvStyle1;
        this.singleIvStyle2 = singleIvStyle2;
    }

    public static EmotionTrialItemBinding bind(View view) {
        int id = IdRes.container;
        ConstraintLayout container = ViewBindings.findChildViewById(view, id);
        if (container != null) {
            id = IdRes.single_iv_style1;
            ImageView style1 = ViewBindings.findChildViewById(view, id);
            if (style1 != null) {
                id = IdRes.single_iv_style2;
                ImageView style2 = ViewBindings.findChildViewById(view, id);
                if (style2 != null) {
                    return new EmotionTrialItemBinding((ConstraintLayout) view, container, style1, style2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static EmotionTrialItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds12.dynamic_module_single_image, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
