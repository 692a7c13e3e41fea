package com.baidu;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The footer of the AR lists (layout ar_bottom_layout): a loading animation and a text line for
 * "no more" and "load failed"; BaseLoadAdapter switches between them.
 */
public class BottomViewHolder extends RecyclerView.ViewHolder {
    public final LottieAnimationView loadingView;
    public final TextView titleView;

    public BottomViewHolder(View itemView) {
        super(itemView);
        this.loadingView = itemView.findViewById(ViewIds6.bottom_loading);
        this.titleView = itemView.findViewById(ViewIds6.bottom_title);
    }
}
