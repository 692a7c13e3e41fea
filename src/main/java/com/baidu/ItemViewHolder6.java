/*
 * Minimal RecyclerView view holder that only passes the item view to its parent, wrapped in
 * AppMethodBeat calls that share one id.
 */
package com.baidu;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ItemViewHolder6 extends RecyclerView.ViewHolder {
    public ItemViewHolder6(@NonNull View itemView) {
        super(itemView);
        AppMethodBeat.i(121490);
        AppMethodBeat.o(121490);
    }
}
