/*
 * View binding for a LinearLayout root that holds four FrameLayout children with ids container0 to
 * container3. inflate builds the tree from LayoutIds12.dynamic_module_v4grid, adds it to the
 * parent if asked, then passes it to bind. bind looks up the four children and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GridBinding implements ViewBinding {
    public final FrameLayout container0;
    public final FrameLayout container1;
    public final FrameLayout container2;
    public final FrameLayout container3;
    public final LinearLayout rootView;

    public GridBinding(LinearLayout rootView, FrameLayout container0, FrameLayout container1, FrameLayout container2, FrameLayout container3) {
        this.rootView = rootView;
        this.container0 = container0;
        this.container1 = container1;
        this.container2 = container2;
        this.container3 = container3;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static GridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80194);
        // The layout is inflated with attach set to false and added by hand, so the root handed to
        // bind is the inflated view and not the parent. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds12.dynamic_module_v4grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        GridBinding bind = bind(root);
        AppMethodBeat.o(80194);
        return bind;
    }

    public static GridBinding bind(View rootView) {
        String str;
        AppMethodBeat.i(80212);
        // i always holds the id being looked up, so a failed lookup names that id in the message.
        // Example: if container2 is missing, i is R.id.container2 when the exception is built.
        int i = R.id.container0;
        FrameLayout container0 = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
        if (container0 != null) {
            i = R.id.container1;
            FrameLayout container1 = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
            if (container1 != null) {
                i = R.id.container2;
                FrameLayout container2 = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                if (container2 != null) {
                    i = R.id.container3;
                    FrameLayout container3 = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                    if (container3 != null) {
                        // The root is cast to LinearLayout only after all four children are found,
                        // so a root of another type fails here with ClassCastException.
                        GridBinding gridBinding = new GridBinding((LinearLayout) rootView, container0, container1, container2, container3);
                        AppMethodBeat.o(80212);
                        return gridBinding;
                    }
                }
            }
        }
        str = "Missing required view with ID: ";
        NullPointerException nullPointerException = new NullPointerException(str.concat(rootView.getResources().getResourceName(i)));
        AppMethodBeat.o(80212);
        throw nullPointerException;
    }
}
