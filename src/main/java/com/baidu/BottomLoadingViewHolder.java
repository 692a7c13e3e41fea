/*
 * Holds a RecyclerView footer row and looks up its title text and Lottie loading animation once,
 * at construction, so binding code can reach them through the public fields.
 */
package com.baidu;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class BottomLoadingViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public LottieAnimationView loadingView;

    public BottomLoadingViewHolder(View view) {
        super(view);
        AppMethodBeat.i(135623);
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(ViewIds6.bottom_container);
        // findViewById returns null when the id is absent from the row layout, which leaves the
        // field null.
        this.titleView = (TextView) view.findViewById(ViewIds6.bottom_title);
        this.loadingView = (LottieAnimationView) view.findViewById(ViewIds6.bottom_loading);
        AppMethodBeat.o(135623);
    }
}
