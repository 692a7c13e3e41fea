/*
 * View binding for the fragment_skin_diy_key layout. inflate builds the layout without attaching
 * it, adds it to the parent if asked, and hands it to bind. bind looks up the slider container,
 * the recycler view and the seek bar by ID and wraps them together with the root. It throws if any
 * of the three is missing.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.widget.GlideRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSkinDiyKeyBinding implements ViewBinding {
    public final LinearLayout containerSlider;
    public final GlideRecyclerView recyclerView;
    public final LinearLayout root;
    public final SeekBar seekBar;

    public FragmentSkinDiyKeyBinding(LinearLayout linearLayout, LinearLayout linearLayout2, GlideRecyclerView glideRecyclerView, SeekBar seekBar) {
        this.root = linearLayout;
        this.containerSlider = linearLayout2;
        this.recyclerView = glideRecyclerView;
        this.seekBar = seekBar;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static FragmentSkinDiyKeyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        AppMethodBeat.i(44584);
        // Inflating with attachToRoot false makes the call return the layout root rather than the
        // parent. The manual addView then attaches it; viewGroup must be non-null when
        // attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.fragment_skin_diy_key, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        FragmentSkinDiyKeyBinding bind = bind(inflate);
        AppMethodBeat.o(44584);
        return bind;
    }

    public static FragmentSkinDiyKeyBinding bind(View view) {
        String message = "Missing required view with ID: ";
        FragmentSkinDiyKeyBinding fragmentSkinDiyKeyBinding;
        NullPointerException nullPointerException;
        AppMethodBeat.i(44601);
        // id is reassigned before each lookup, so on failure it still holds the first ID that was
        // not found, and the exception below names that ID.
        int id = R.id.container_slider;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.recycler_view;
            GlideRecyclerView glideRecyclerView = (GlideRecyclerView) ViewBindings.findChildViewById(view, id);
            if (glideRecyclerView != null) {
                id = R.id.seek_bar;
                SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(view, id);
                if (seekBar != null) {
                    // The passed view itself becomes root and is cast to LinearLayout, so a root
                    // of another type throws ClassCastException.
                    fragmentSkinDiyKeyBinding = new FragmentSkinDiyKeyBinding((LinearLayout) view, linearLayout, glideRecyclerView, seekBar);
                    AppMethodBeat.o(44601);
                    return fragmentSkinDiyKeyBinding;
                }
            }
        }
        // The resource name of the failing ID is appended to the message, e.g. the recycler view's
        // name if only that lookup returned null.
        nullPointerException = new NullPointerException(message.concat(view.getResources().getResourceName(id)));
        AppMethodBeat.o(44601);
        throw nullPointerException;
    }
}
