/*
 * View binding for the dynamic module v2grid6 layout, which has a LinearLayout root holding left
 * and right FrameLayout children. inflate builds the tree and passes it to bind. bind looks up the
 * two children in order, and the first one found missing makes it throw a NullPointerException
 * that names that id.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DynamicGrid6Binding implements ViewBinding {
    public final FrameLayout left;
    public final LinearLayout rootView;
    public final FrameLayout right;

    public DynamicGrid6Binding(LinearLayout linearLayout, FrameLayout frameLayout, FrameLayout frameLayout2) {
        this.rootView = linearLayout;
        this.left = frameLayout;
        this.right = frameLayout2;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DynamicGrid6Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(79651);
        // Inflating with attach set to false leaves attachment to the caller's flag; when z is
        // true, viewGroup must be non-null.
        View inflate = layoutInflater.inflate(LayoutIds12.dynamic_module_v2grid6, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        DynamicGrid6Binding bind = bind(inflate);
        AppMethodBeat.o(79651);
        return bind;
    }

    public static DynamicGrid6Binding bind(View view) {
        AppMethodBeat.i(79652);
        // id is updated before each lookup, so the error below names the child that was missing.
        // For example, it names right when only left was found.
        int id = IdRes.left;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            id = IdRes.right;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameLayout2 != null) {
                // The cast assumes the bound view is the layout's LinearLayout root.
                DynamicGrid6Binding dynamicGrid6Binding = new DynamicGrid6Binding((LinearLayout) view, frameLayout, frameLayout2);
                AppMethodBeat.o(79652);
                return dynamicGrid6Binding;
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        AppMethodBeat.o(79652);
        throw nullPointerException;
    }
}
