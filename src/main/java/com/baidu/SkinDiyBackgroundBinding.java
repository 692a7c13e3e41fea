/*
 * Holds the views of the skin background layout: a LinearLayout root with a slider container, an
 * image list and a seek bar. inflate builds the layout and hands the view to bind, which finds
 * each required child by id and fails on the first one missing.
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

public final class SkinDiyBackgroundBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout containerSlider;
    public final GlideRecyclerView recyclerView;
    public final SeekBar seekBar;

    public SkinDiyBackgroundBinding(LinearLayout linearLayout, LinearLayout linearLayout2, GlideRecyclerView glideRecyclerView, SeekBar seekBar) {
        this.rootView = linearLayout;
        this.containerSlider = linearLayout2;
        this.recyclerView = glideRecyclerView;
        this.seekBar = seekBar;
    }

    @Override // com.baidu.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The view is inflated without attaching so bind sees it alone; when z is true it is then
     * added to viewGroup by hand.
     */
    public static SkinDiyBackgroundBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(63746);
        View inflate = layoutInflater.inflate(R.layout.fragment_skin_diy_background, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        SkinDiyBackgroundBinding bind = bind(inflate);
        AppMethodBeat.o(63746);
        return bind;
    }

    /**
     * The root view is cast to LinearLayout. The three children are looked up in order, and i
     * always holds the id being searched, so the error names the first missing one.
     */
    public static SkinDiyBackgroundBinding bind(View view) {
        AppMethodBeat.i(63756);
        int i = R.id.container_slider;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.id.recycler_view;
            GlideRecyclerView glideRecyclerView = (GlideRecyclerView) ViewBindings.findChildViewById(view, i);
            if (glideRecyclerView != null) {
                i = R.id.seek_bar;
                SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(view, i);
                if (seekBar != null) {
                    SkinDiyBackgroundBinding skinDiyBackgroundBinding = new SkinDiyBackgroundBinding((LinearLayout) view, linearLayout, glideRecyclerView, seekBar);
                    AppMethodBeat.o(63756);
                    return skinDiyBackgroundBinding;
                }
            }
        }
        // For example, if the recycler view is absent, i still holds R.id.recycler_view and the
        // message gives that resource's name.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(63756);
        throw nullPointerException;
    }
}
