/*
 * View binding for the fragment_skin_diy_sound layout: inflate builds the view tree, and bind
 * collects the slider container, the GlideRecyclerView and the SeekBar and wraps them with the
 * root LinearLayout. bind throws instead of returning a partial binding.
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

public final class SkinDiySoundBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final LinearLayout sliderContainer;

    public final GlideRecyclerView recyclerView;

    public final SeekBar seekBar;

    public SkinDiySoundBinding(LinearLayout linearLayout, LinearLayout linearLayout2, GlideRecyclerView glideRecyclerView, SeekBar seekBar2) {
        this.rootView = linearLayout;
        this.sliderContainer = linearLayout2;
        this.recyclerView = glideRecyclerView;
        this.seekBar = seekBar2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static SkinDiySoundBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(88571);
        // Attaching is left to addView below, so the parent only supplies layout parameters.
        View inflate = layoutInflater.inflate(R.layout.fragment_skin_diy_sound, viewGroup, false);
        // A true z needs a non-null parent, because addView is called on it.
        if (z) {
            viewGroup.addView(inflate);
        }
        SkinDiySoundBinding bind = bind(inflate);
        AppMethodBeat.o(88571);
        return bind;
    }

    public static SkinDiySoundBinding bind(View view) {
        AppMethodBeat.i(88584);
        // i tracks the id being looked up, so on failure the message names the first missing view,
        // for example recycler_view when the list is absent.
        int i = R.id.container_slider;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.id.recycler_view;
            GlideRecyclerView glideRecyclerView = (GlideRecyclerView) ViewBindings.findChildViewById(view, i);
            if (glideRecyclerView != null) {
                i = R.id.seek_bar;
                SeekBar seekBar2 = (SeekBar) ViewBindings.findChildViewById(view, i);
                if (seekBar2 != null) {
                    // The root is cast to LinearLayout, so any other top-level view throws
                    // ClassCastException.
                    SkinDiySoundBinding skinDiySoundBinding = new SkinDiySoundBinding((LinearLayout) view, linearLayout, glideRecyclerView, seekBar2);
                    AppMethodBeat.o(88584);
                    return skinDiySoundBinding;
                }
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(88584);
        throw nullPointerException;
    }
}
