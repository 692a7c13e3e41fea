/*
 * View binding for the dynamic_module_v2grid3 layout. inflate() builds the view tree and hands it
 * to bind(). bind() looks up the left and right FrameLayout children and wraps them, together with
 * the root LinearLayout, in one object. Both children are required; if either is absent, bind()
 * throws a NullPointerException that names the missing id.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

public final class DynamicModuleGrid3Binding implements ViewBinding
{
    public final FrameLayout leftContainer;
    public final FrameLayout rightContainer;
    public final LinearLayout rootLayout;
    
    public DynamicModuleGrid3Binding(final LinearLayout rootLayout, final FrameLayout leftContainer, final FrameLayout rightContainer) {
        this.rootLayout = rootLayout;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
    }
    
    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
    
    public static DynamicModuleGrid3Binding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        AppMethodBeat.i(79607);
        // The view is inflated unattached so that it can be added explicitly below. When
        // attachToParent is true, viewGroup must be non-null.
        final View inflate = layoutInflater.inflate(R.layout.dynamic_module_v2grid3, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        final DynamicModuleGrid3Binding bind = bind(inflate);
        AppMethodBeat.o(79607);
        return bind;
    }
    
    public static DynamicModuleGrid3Binding bind(final View view) {
        AppMethodBeat.i(79608);
        // id is set before each lookup so that the exception below names the child that was not
        // found. For example, if left exists but right does not, it names R.id.right.
        int id = R.id.left;
        final FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            id = R.id.right;
            final FrameLayout frameLayout2 = (FrameLayout)ViewBindings.findChildViewById(view, id);
            if (frameLayout2 != null) {
                // The root is cast to LinearLayout without a check, so bind() expects the root
                // view of this layout.
                final DynamicModuleGrid3Binding dynamicModuleGrid3Binding = new DynamicModuleGrid3Binding((LinearLayout)view, frameLayout, frameLayout2);
                AppMethodBeat.o(79608);
                return dynamicModuleGrid3Binding;
            }
        }
        // The resource name is resolved through view.getResources(), so view must still be usable
        // when a child is missing.
        final NullPointerException ex = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        AppMethodBeat.o(79608);
        throw ex;
    }
}
