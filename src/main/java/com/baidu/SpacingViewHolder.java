package com.baidu;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** The holder of a spacing module: an empty row that keeps the modules around it apart. */
public final class SpacingViewHolder extends DynamicViewHolder {
    public SpacingViewHolder(View itemView) {
        super(itemView);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (12 * itemView.getResources().getDisplayMetrics().density)));
    }
}
