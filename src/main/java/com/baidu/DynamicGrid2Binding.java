/*
 * Binds a layout whose root is a LinearLayout holding four FrameLayout children found by id.
 * inflate inflates R.layout.dynamic_module_v4grid2 without attaching it, adds it to the parent
 * only when asked, and hands it to bind. bind looks up the four children in order and keeps them
 * with the root. A missing child makes bind throw rather than return a partial binding.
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

public final class DynamicGrid2Binding implements ViewBinding {
    public final FrameLayout container0;
    public final FrameLayout container1;
    public final FrameLayout container2;
    public final FrameLayout container3;
    public final LinearLayout rootView;

    public DynamicGrid2Binding(LinearLayout linearLayout, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4) {
        this.rootView = linearLayout;
        this.container0 = frameLayout;
        this.container1 = frameLayout2;
        this.container2 = frameLayout3;
        this.container3 = frameLayout4;
    }

    /**
     * The view passed in becomes the root through a cast, so it must be a LinearLayout.
     */
    public static DynamicGrid2Binding bind(View view) {
        AppMethodBeat.i(80148);
        // i always holds the id being looked up. When a lookup returns null, the nested ifs fall
        // through with i still naming that id.
        int i = R.id.container0;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            i = R.id.container1;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, i);
            if (frameLayout2 != null) {
                i = R.id.container2;
                FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                if (frameLayout3 != null) {
                    i = R.id.container3;
                    FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                    if (frameLayout4 != null) {
                        DynamicGrid2Binding dynamicGrid2Binding = new DynamicGrid2Binding((LinearLayout) view, frameLayout, frameLayout2, frameLayout3, frameLayout4);
                        AppMethodBeat.o(80148);
                        return dynamicGrid2Binding;
                    }
                }
            }
        }
        // Example: if container0 and container1 are found but container2 is not, i is
        // R.id.container2 and the message ends with that id's resource name.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(80148);
        throw nullPointerException;
    }

    public static DynamicGrid2Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(80124);
        // With attachToRoot false the parent only lends layout parameters. The view is added just
        // below when z is true, and that case needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.dynamic_module_v4grid2, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        DynamicGrid2Binding bind = bind(inflate);
        AppMethodBeat.o(80124);
        return bind;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
