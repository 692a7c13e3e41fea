package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;

/** The view of a toolbar module: a grid that its entries are laid out in. */
public final class DynamicGridBinding implements ViewBinding {
    public final GridLayout rootView;

    public DynamicGridBinding(GridLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public GridLayout getRoot() {
        return rootView;
    }

    public static DynamicGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds12.dynamic_module_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new DynamicGridBinding((GridLayout) root);
    }
}
