/*
 * RecyclerView adapter that delegates item count and item data to a PlayerControl2. getItemCount
 * returns the data source's getDuration(), bindItem passes the holder to its setItem, and a click
 * calls its seekTo. Each TietuViewHolder implements ResultCallback12, and its onResult renders
 * data through bindData. bindData loads the thumbnail with the shared image options and sets the
 * check and overlay views for manager mode.
 */
package com.baidu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class TietuManagerAdapter extends RecyclerView.Adapter {
    public final ImageLoadOptions imageOptions;
    public Context context;
    public PlayerControl2 dataSource;

    public TietuManagerAdapter(Context context, PlayerControl2 data) {
        AppMethodBeat.i(137263);
        this.context = context;
        this.dataSource = data;
        // Built once and shared by every holder. Both the placeholder and the error image are
        // emotion_placeholder, scaled with FIT_XY.
        ImageLoadOptions.Builder builder = new ImageLoadOptions.Builder();
        builder.setErrorResId(DrawableResources2.emotion_placeholder);
        builder.setPlaceholderResId(DrawableResources2.emotion_placeholder);
        builder.setFitScaleType(ImageView.ScaleType.FIT_XY);
        this.imageOptions = builder.build();
        AppMethodBeat.o(137263);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(137268);
        TietuViewHolder tietuViewHolder = createItemHolder(parent, viewType);
        AppMethodBeat.o(137268);
        return tietuViewHolder;
    }

    public TietuViewHolder createItemHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(137264);
        TietuViewHolder tietuViewHolder = new TietuViewHolder(LayoutInflater.from(this.context).inflate(LayoutIds5.custom_tietu_manager_item, parent, false));
        AppMethodBeat.o(137264);
        return tietuViewHolder;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(137267);
        bindItem((TietuViewHolder) holder, position);
        AppMethodBeat.o(137267);
    }

    public void bindItem(TietuViewHolder itemHolder, final int position) {
        AppMethodBeat.i(137265);
        this.dataSource.setItem(itemHolder, position);
        // A new listener replaces the old one on each bind, so a recycled view acts on the
        // position it was last bound to. seekTo updates the data source, and notifyItemChanged
        // rebinds that row through setItem so its state is redrawn.
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                AppMethodBeat.i(137269);
                TietuManagerAdapter.this.dataSource.seekTo(position);
                TietuManagerAdapter.this.notifyItemChanged(position);
                AppMethodBeat.o(137269);
            }
        });
        AppMethodBeat.o(137265);
    }

    public class TietuViewHolder extends RecyclerView.ViewHolder implements ResultCallback12 {
        public ImageView checkedView;
        public ImageView imageView;
        public ImageView overlayView;

        public TietuViewHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(139647);
            this.imageView = (ImageView) itemView.findViewById(ViewIds6.tietu_image);
            this.checkedView = (ImageView) itemView.findViewById(ViewIds6.tietu_checked);
            // Starts unselected; bindData sets the real state whenever manager mode is on.
            this.checkedView.setSelected(false);
            this.overlayView = (ImageView) itemView.findViewById(ViewIds6.tietu_overlayer);
            AppMethodBeat.o(139647);
        }

        public void bindData(ImageResource item, boolean isSelected, boolean isInManagerState) {
            AppMethodBeat.i(139649);
            ImageLoader.RequestBuilder builder = ImageLoader.with(TietuManagerAdapter.this.context);
            builder.setTag(item.getThumbnail());
            builder.setOptions(TietuManagerAdapter.this.imageOptions);
            builder.load(this.imageView);
            // Outside manager mode, the check and overlay are both hidden. In manager mode the
            // check is shown; a selected item gets a selected check and a visible overlay, while
            // an unselected item gets neither.
            if (isInManagerState) {
                // Visibility is set only when it differs, which avoids a redundant call on each
                // rebind.
                if (this.checkedView.getVisibility() != View.VISIBLE) {
                    this.checkedView.setVisibility(View.VISIBLE);
                }
                if (isSelected) {
                    this.checkedView.setSelected(true);
                    this.overlayView.setVisibility(View.VISIBLE);
                } else {
                    this.checkedView.setSelected(false);
                    this.overlayView.setVisibility(View.GONE);
                }
            } else {
                this.checkedView.setVisibility(View.GONE);
                this.overlayView.setVisibility(View.GONE);
            }
            AppMethodBeat.o(139649);
        }

        @Override // com.baidu.ResultCallback12
        public void onResult(Object data, boolean isChecked, boolean isManagerMode) {
            AppMethodBeat.i(139650);
            // Casts to ImageResource, so the data source must deliver that type or a
            // ClassCastException is thrown.
            bindData((ImageResource) data, isChecked, isManagerMode);
            AppMethodBeat.o(139650);
        }
    }

    public int getItemCount() {
        AppMethodBeat.i(137266);
        int duration = this.dataSource.getDuration();
        AppMethodBeat.o(137266);
        return duration;
    }
}
