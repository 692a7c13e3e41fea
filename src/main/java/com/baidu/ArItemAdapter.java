/*
 * Supplies the base recycler adapter with two row kinds for a list of ArBaseBean items. The
 * primary kind inflates ar_item and wraps it in a MediaViewHolder, and the secondary kind inflates
 * ar_item_video and wraps it in a VideoViewHolder.
 */
package com.baidu;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class ArItemAdapter extends BaseRecyclerAdapter {

    public ArItemAdapter(Context context, List<ArBaseBean> list) {
        super(context, list);
    }

    @Override
    public int getPrimaryLayoutId() {
        return LayoutIds5.ar_item;
    }

    @Override
    public RecyclerView.ViewHolder createPrimaryHolder(View view) {
        AppMethodBeat.i(138032);
        // Must stay paired with getPrimaryLayoutId; a holder for another layout would bind to
        // views it does not expect.
        MediaViewHolder holder = new MediaViewHolder(view);
        AppMethodBeat.o(138032);
        return holder;
    }

    @Override
    public int getSecondaryLayoutId() {
        return LayoutIds5.ar_item_video;
    }

    @Override
    public RecyclerView.ViewHolder createSecondaryHolder(View view) {
        AppMethodBeat.i(138033);
        VideoViewHolder holder = new VideoViewHolder(view);
        AppMethodBeat.o(138033);
        return holder;
    }
}
