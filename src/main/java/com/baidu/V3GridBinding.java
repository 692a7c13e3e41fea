/*
 * View binding for a layout whose root is a LinearLayout holding three FrameLayout containers.
 * inflate creates the view without attaching it, adds it to the parent if asked, and then calls
 * bind. bind looks up the three children by ID and throws a NullPointerException naming the first
 * one that is missing.
 */
package com.baidu;

import com.baidu.IdRes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class V3GridBinding
implements ViewBinding {
    public final FrameLayout firstContainer;
    public final LinearLayout rootView;
    public final FrameLayout secondContainer;
    public final FrameLayout thirdContainer;

    public V3GridBinding(LinearLayout rootView, FrameLayout firstContainer, FrameLayout secondContainer, FrameLayout thirdContainer) {
        this.rootView = rootView;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
    }

    public static V3GridBinding bind(View view) {
        AppMethodBeat.i(80021);
        // id is updated before each lookup, so on failure it still holds the ID of the container
        // that was not found.
        int id = IdRes.container0;
        FrameLayout firstContainer = (FrameLayout)ViewBindings.findChildViewById(view, id);
        if (firstContainer != null) {
            id = IdRes.container1;
            FrameLayout secondContainer = (FrameLayout)ViewBindings.findChildViewById(view, id);
            if (secondContainer != null) {
                id = IdRes.container2;
                FrameLayout thirdContainer = (FrameLayout)ViewBindings.findChildViewById(view, id);
                if (thirdContainer != null) {
                    // The cast assumes the root view is a LinearLayout; any other type throws
                    // ClassCastException.
                    V3GridBinding binding = new V3GridBinding((LinearLayout)view, firstContainer, secondContainer, thirdContainer);
                    AppMethodBeat.o(80021);
                    return binding;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        AppMethodBeat.o(80021);
        throw exception;
    }

    /**
     * The view is inflated unattached and then added with addView, so the binding's root is the
     * inflated view and not the parent. parent must be non-null when attachToParent is true.
     */
    public static V3GridBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80004);
        View view = layoutInflater.inflate(LayoutIds12.dynamic_module_v3grid, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        V3GridBinding binding = V3GridBinding.bind(view);
        AppMethodBeat.o(80004);
        return binding;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
