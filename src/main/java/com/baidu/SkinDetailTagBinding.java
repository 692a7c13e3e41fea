/*
 * View binding for a layout whose root is a FrameLayout holding one required ImeTextView label.
 * Both inflate overloads end in bind, which looks the label up and fails with a
 * NullPointerException naming the missing id when it is absent.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SkinDetailTagBinding implements ViewBinding {
    public final ImeTextView label;
    public final FrameLayout rootView;

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public SkinDetailTagBinding(FrameLayout frameLayout, ImeTextView imeTextView) {
        this.rootView = frameLayout;
        this.label = imeTextView;
    }

    public static SkinDetailTagBinding inflate(LayoutInflater layoutInflater) {
        AppMethodBeat.i(6149);
        // No parent is passed, so the root gets no layout params from a container.
        SkinDetailTagBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(6149);
        return inflate;
    }

    public static SkinDetailTagBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        AppMethodBeat.i(6156);
        // Inflates without attaching and adds the view manually only when asked, so the returned
        // root is always the inflated view; viewGroup must be non-null when attachToParent is
        // true.
        View inflate = layoutInflater.inflate(R.layout.layout_skin_detail_tag, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        SkinDetailTagBinding bind = bind(inflate);
        AppMethodBeat.o(6156);
        return bind;
    }

    public static SkinDetailTagBinding bind(View view) {
        AppMethodBeat.i(6164);
        int id = R.id.label;
        // Searches the views below the given view for the label id.
        ImeTextView imeTextView = (ImeTextView) ViewBindings.findChildViewById(view, id);
        if (imeTextView == null) {
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            AppMethodBeat.o(6164);
            throw nullPointerException;
        }
        // The cast requires the given view to be a FrameLayout; any other root throws
        // ClassCastException.
        SkinDetailTagBinding skinDetailTagBinding = new SkinDetailTagBinding((FrameLayout) view, imeTextView);
        AppMethodBeat.o(6164);
        return skinDetailTagBinding;
    }
}
