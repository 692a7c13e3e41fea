/*
 * View binding for the dynamic_module_v3grid3 layout: a LinearLayout root with three FrameLayout
 * children, container0 to container2. inflate() creates the view tree and hands it to bind().
 * bind() looks up each child by id and builds the binding only when all three are found.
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

import com.baidu.input_vivo.R;

public final class DynamicModuleV3grid3Binding implements ViewBinding {
    /**
     * The root passed to bind(), cast to LinearLayout, and returned by getRoot().
     */
    public final LinearLayout rootView;

    public final FrameLayout container0;

    public final FrameLayout container1;

    public final FrameLayout container2;

    public DynamicModuleV3grid3Binding(LinearLayout linearLayout, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3) {
        this.rootView = linearLayout;
        this.container0 = frameLayout;
        this.container1 = frameLayout2;
        this.container2 = frameLayout3;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The layout is always inflated with attachToRoot false and added by hand only when z is true.
     * viewGroup must be non-null in that case, or addView fails.
     */
    public static DynamicModuleV3grid3Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(79907);
        View inflate = layoutInflater.inflate(R.layout.dynamic_module_v3grid3, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        DynamicModuleV3grid3Binding bind = bind(inflate);
        AppMethodBeat.o(79907);
        return bind;
    }

    /**
     * Children are looked up in order 0, 1, 2. i always holds the id of the most recent lookup, so
     * the error names the first missing view. The root view must be a LinearLayout for the cast to
     * succeed.
     */
    public static DynamicModuleV3grid3Binding bind(View view) {
        AppMethodBeat.i(79932);
        int i = R.id.container0;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            i = R.id.container1;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, i);
            if (frameLayout2 != null) {
                i = R.id.container2;
                FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                if (frameLayout3 != null) {
                    DynamicModuleV3grid3Binding dynamicModuleV3grid3Binding = new DynamicModuleV3grid3Binding((LinearLayout) view, frameLayout, frameLayout2, frameLayout3);
                    AppMethodBeat.o(79932);
                    return dynamicModuleV3grid3Binding;
                }
            }
        }
        // Example: if container0 and container1 are found but container2 is not, i still holds
        // R.id.container2 and that resource name goes into the message.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(79932);
        throw nullPointerException;
    }
}
