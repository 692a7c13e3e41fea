package com.baidu;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.input_vivo.R;

import java.util.List;

/**
 * The AR emoticon page's cells (EmotionItemViewHolder): pictures and videos, the selected one
 * marked; a touch on a cell selects it for the page's send and make-the-same buttons.
 */
public class ArEmoticonAdapter extends BaseRecyclerAdapter {
    public int selectedPosition = RecyclerView.NO_POSITION;
    /** Told which cell was touched (the page's presenter selects it). */
    public OnSelectListener selectListener;

    public interface OnSelectListener {
        void onSelect(int position);
    }

    public ArEmoticonAdapter(Context context, List<ArBaseBean> list) {
        super(context, list);
    }

    @Override
    public int getPrimaryLayoutId() {
        return R.layout.ar_emoticon_item;
    }

    @Override
    public RecyclerView.ViewHolder createPrimaryHolder(View view) {
        return new EmotionItemViewHolder(context, view, TYPE_PRIMARY);
    }

    @Override
    public int getSecondaryLayoutId() {
        return R.layout.ar_emoticon_item_video;
    }

    @Override
    public RecyclerView.ViewHolder createSecondaryHolder(View view) {
        return new EmotionItemViewHolder(context, view, TYPE_SECONDARY);
    }

    @Override
    public void bindContentHolder(RecyclerView.ViewHolder holder, int position) {
        super.bindContentHolder(holder, position);
        holder.itemView.setSelected(position == selectedPosition);
        View.OnClickListener select = v -> {
            int at = holder.getAdapterPosition();
            if (at != RecyclerView.NO_POSITION && selectListener != null) {
                selectListener.onSelect(at);
            }
        };
        holder.itemView.setOnClickListener(select);
        // The picture or video takes the touches of the cell (its long press opens the report menu).
        EmotionItemViewHolder cell = (EmotionItemViewHolder) holder;
        View media = cell.photoView != null ? cell.photoView : cell.videoPlayer;
        if (media != null) {
            media.setOnClickListener(select);
        }
    }

    public void setSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
    }

    /** Marks the cell at position as the selected one (the one before loses its mark). */
    public void markSelected(int position) {
        int before = selectedPosition;
        selectedPosition = position;
        if (recyclerView == null) {
            return;
        }
        recyclerView.post(() -> {
            if (before != RecyclerView.NO_POSITION && before < getItemCount()) {
                notifyItemChanged(before);
            }
            if (position < getItemCount()) {
                notifyItemChanged(position);
            }
        });
    }
}
