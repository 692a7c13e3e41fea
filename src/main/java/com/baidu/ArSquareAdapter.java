/*
 * Adapts ArBaseBean items for a RecyclerView with a photo layout and a video layout, and both are
 * served by PhotoViewHolder with different type constants. A shared paused flag is pushed into
 * each video player at bind time. Players are paused when their view detaches and told to recycle
 * when the holder is recycled. Every bind also records the item's id in SessionCache with the
 * value 19.
 */
package com.baidu;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class ArSquareAdapter extends BaseRecyclerAdapter {
    /**
     * Read only when a secondary holder binds. Changing it through setPaused does not affect
     * holders already bound until they rebind.
     */
    public boolean paused = false;

    public ArSquareAdapter(Context context, List<ArBaseBean> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder createPrimaryHolder(View view) {
        AppMethodBeat.i(138805);
        PhotoViewHolder viewHolder = new PhotoViewHolder(context, view, TYPE_PRIMARY);
        AppMethodBeat.o(138805);
        return viewHolder;
    }

    @Override
    public RecyclerView.ViewHolder createSecondaryHolder(View view) {
        AppMethodBeat.i(138806);
        PhotoViewHolder viewHolder = new PhotoViewHolder(context, view, TYPE_SECONDARY);
        AppMethodBeat.o(138806);
        return viewHolder;
    }

    @Override
    public void bindContentHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AppMethodBeat.i(138807);
        super.bindContentHolder(viewHolder, position);
        // Runs on every bind, so the same id is written again whenever a row rebinds.
        SessionCache.putValue(Long.valueOf(getItem(position).getId()), 19);
        // Only the secondary, video type has a player to pause; primary holders are left
        // alone.
        if (getContentItemViewType(position) == TYPE_SECONDARY) {
            ((VideoPlayerHolder) viewHolder).getVideoPlayer().setPause(paused);
        }
        AppMethodBeat.o(138807);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        AppMethodBeat.i(138808);
        super.onViewAttachedToWindow(viewHolder);
        AppMethodBeat.o(138808);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        AppMethodBeat.i(138809);
        super.onViewDetachedFromWindow(viewHolder);
        // PhotoViewHolder is a VideoPlayerHolder; its player is null for a photo item.
        if (viewHolder instanceof PhotoViewHolder) {
            VideoPlayerHolder videoViewHolder = (VideoPlayerHolder) viewHolder;
            if (videoViewHolder.getVideoPlayer() != null) {
                // Detach comes before recycling in RecyclerView. A video player therefore receives
                // pause first and onRecycle later, in onViewRecycled.
                videoViewHolder.getVideoPlayer().pause();
            }
        }
        AppMethodBeat.o(138809);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        AppMethodBeat.i(138810);
        super.onViewRecycled(viewHolder);
        if (viewHolder instanceof PhotoViewHolder) {
            VideoPlayerHolder videoViewHolder = (VideoPlayerHolder) viewHolder;
            if (videoViewHolder.getVideoPlayer() != null) {
                videoViewHolder.getVideoPlayer().onRecycle();
            }
        }
        AppMethodBeat.o(138810);
    }

    public void setPaused(boolean z) {
        this.paused = z;
    }

    @Override
    public int getPrimaryLayoutId() {
        return LayoutIds5.ar_square_item;
    }

    @Override
    public int getSecondaryLayoutId() {
        return LayoutIds5.ar_square_item_video;
    }
}
