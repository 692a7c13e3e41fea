package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.input_vivo.R;

/** The binding of a two-column grid row: a left and a right container, one cell each. */
public final class DynamicGrid2Binding2 implements ViewBinding {
    public final LinearLayout rootView;
    public final FrameLayout leftContainer;
    public final FrameLayout rightContainer;

    private DynamicGrid2Binding2(LinearLayout rootView, FrameLayout leftContainer, FrameLayout rightContainer) {
        this.rootView = rootView;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DynamicGrid2Binding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds12.dynamic_module_v2grid2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DynamicGrid2Binding2 bind(View rootView) {
        int id = R.id.left_container;
        FrameLayout left = ViewBindings.findChildViewById(rootView, id);
        if (left != null) {
            id = R.id.right_container;
            FrameLayout right = ViewBindings.findChildViewById(rootView, id);
            if (right != null) {
                return new DynamicGrid2Binding2((LinearLayout) rootView, left, right);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
