/*
 * Backs a RecyclerView with a list of ArBaseBean items shown as image cells or video cells. Each
 * position is classified by its bean's getType, with only VIDEO_TYPE producing a video cell;
 * onCreateViewHolder inflates the matching layout and forces it to the base class's itemWidth and
 * itemHeight, and onBindViewHolder binds the bean and, for video, sets up the holder's player.
 * Every bind records the bean id in SessionCache, and a detached holder's player is paused.
 */
package com.baidu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.type.ar.video.VideoPlayer;

import java.util.List;

public class ArRankAdapter extends ContextRecyclerAdapter {
    /**
     * Holds the list given to the constructor or to updateData, not a copy, so appends and clear
     * also change the caller's list; null counts as zero items.
     */
    public List<ArBaseBean> items;

    public ArRankAdapter(Context context, List<ArBaseBean> list) {
        super(context);
        this.items = list;
    }

    @Override
    public void updateData(List list, boolean z) {
        // Appends to the current list when one exists, otherwise adopts the given list; e.g. 3
        // items plus 2 gives 5. Only a true z triggers notifyDataSetChanged, so with false the
        // caller must notify.
        AppMethodBeat.i(131202);
        if (this.items != null) {
            this.items.addAll(list);
        } else {
            this.items = list;
        }
        if (z) {
            notifyDataSetChanged();
        }
        AppMethodBeat.o(131202);
    }

    public void clear() {
        AppMethodBeat.i(131204);
        // Empties the list in place and drops the context; holders created after this receive a
        // null context from createImageHolder or createVideoHolder.
        if (!CollectionUtils2.isEmpty(this.items)) {
            this.items.clear();
        }
        if (this.context != null) {
            this.context = null;
        }
        AppMethodBeat.o(131204);
    }

    public final int getRankItemLayout() {
        return LayoutIds5.ar_rank_item;
    }

    public final int getVideoItemLayout() {
        return LayoutIds5.ar_rank_item_video;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        AppMethodBeat.i(131200);
        int size = this.items == null ? 0 : this.items.size();
        AppMethodBeat.o(131200);
        return size;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int i) {
        AppMethodBeat.i(131197);
        // Any type other than VIDEO_TYPE becomes IMAGE_TYPE, so onCreateViewHolder only ever
        // sees these two values.
        int type = this.items.get(i).getType();
        if (type == ArLayoutSizes.VIDEO_TYPE) {
            AppMethodBeat.o(131197);
            return ArLayoutSizes.VIDEO_TYPE;
        }
        AppMethodBeat.o(131197);
        return ArLayoutSizes.IMAGE_TYPE;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int i) {
        AppMethodBeat.i(131193);
        ArBaseBean arBaseBean = this.items.get(i);
        // getItemLayoutType applies the same mapping as getItemViewType, so this branch agrees
        // with the layout chosen when the holder was created.
        if (getItemLayoutType(i) == ArLayoutSizes.IMAGE_TYPE) {
            ((VideoPlayerHolder) viewHolder).setBaseBean(arBaseBean, i);
        } else {
            VideoPlayerHolder videoPlayerHolder = (VideoPlayerHolder) viewHolder;
            videoPlayerHolder.setBaseBean(arBaseBean, i);
            VideoPlayer videoPlayer = videoPlayerHolder.getVideoPlayer();
            // Each bind hands the player this bean with a null second argument and sets its voice
            // state to false.
            videoPlayer.setUp(arBaseBean, null);
            videoPlayer.setVoiceState(false);
            // A new listener is set on every bind; it captures this holder and calls
            // onResourceReady once the player reports it is prepared.
            videoPlayer.setPreparedListener(new VideoPlayer.OnPreparedListener() {
                @Override
                public void onPrepared() {
                    AppMethodBeat.i(134692);
                    ((VideoPlayerHolder) viewHolder).onResourceReady();
                    AppMethodBeat.o(134692);
                }
            });
        }
        // Runs for both cell kinds on every bind, including rebinds while scrolling, storing the
        // value 20 under the bean's id.
        SessionCache.putValue(Long.valueOf(arBaseBean.getId()), 20);
        AppMethodBeat.o(131193);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        RecyclerView.ViewHolder holder;
        AppMethodBeat.i(131191);
        if (viewType == ArLayoutSizes.IMAGE_TYPE) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(getRankItemLayout(), viewGroup, false);
            holder = createImageHolder(view);
            // Inflating against the parent without attaching gives the view layout params from the
            // parent, which are then overwritten so every cell takes the adapter's fixed size.
            view.getLayoutParams().height = this.itemHeight;
            view.getLayoutParams().width = this.itemWidth;
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(getVideoItemLayout(), viewGroup, false);
            holder = createVideoHolder(view);
            view.getLayoutParams().height = this.itemHeight;
            view.getLayoutParams().width = this.itemWidth;
        }
        AppMethodBeat.o(131191);
        return holder;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        AppMethodBeat.i(131196);
        // Pausing on detach stops a player whose cell has scrolled out of view; holders without a
        // player are skipped.
        super.onViewDetachedFromWindow(viewHolder);
        if ((viewHolder instanceof ArItemViewHolder) && ((VideoPlayerHolder) viewHolder).getVideoPlayer() != null) {
            ((VideoPlayerHolder) viewHolder).getVideoPlayer().pause();
        }
        AppMethodBeat.o(131196);
    }

    public final int getItemLayoutType(int i) {
        AppMethodBeat.i(131208);
        int type = this.items.get(i).getType();
        if (type == ArLayoutSizes.VIDEO_TYPE) {
            AppMethodBeat.o(131208);
            return ArLayoutSizes.VIDEO_TYPE;
        }
        AppMethodBeat.o(131208);
        return ArLayoutSizes.IMAGE_TYPE;
    }

    /**
     * Both factory methods build an ArItemViewHolder and differ only in the type flag passed,
     * VIDEO_TYPE here and IMAGE_TYPE below.
     */
    public final RecyclerView.ViewHolder createVideoHolder(View view) {
        AppMethodBeat.i(131215);
        ArItemViewHolder arItemViewHolder = new ArItemViewHolder(this.context, view, ArLayoutSizes.VIDEO_TYPE);
        AppMethodBeat.o(131215);
        return arItemViewHolder;
    }

    public final RecyclerView.ViewHolder createImageHolder(View view) {
        AppMethodBeat.i(131213);
        ArItemViewHolder arItemViewHolder = new ArItemViewHolder(this.context, view, ArLayoutSizes.IMAGE_TYPE);
        AppMethodBeat.o(131213);
        return arItemViewHolder;
    }
}
