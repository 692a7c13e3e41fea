package com.baidu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of the AR emoji manager ({@link EmojiManagerView}): one picture a file path. In the edit
 * mode a tap marks an item (it is dimmed on its selection colour); taps and long presses go to the
 * {@link OnItemSelectListener}.
 */
public abstract class EmojiAdapter2 extends RecyclerView.Adapter<EmojiAdapter2.ItemHolder> {

    public interface OnItemSelectListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public List<String> data = new ArrayList<>();
    public boolean[] selected = new boolean[0];
    public boolean editMode;
    public OnItemSelectListener listener;

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public void setData(List<String> list) {
        data = new ArrayList<>(list);
        selected = new boolean[data.size()];
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        selected = new boolean[data.size()];
        notifyDataSetChanged();
    }

    public void selectAll() {
        java.util.Arrays.fill(selected, true);
        notifyDataSetChanged();
    }

    public void clearSelection() {
        java.util.Arrays.fill(selected, false);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        return data.get(position).hashCode();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        int size = parent.getMeasuredWidth() > 0 ? parent.getMeasuredWidth() / 4 : AppConfig3.dpToPx(90);
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        int padding = AppConfig3.dpToPx(6);
        image.setPadding(padding, padding, padding, padding);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new ItemHolder(image);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        ImageView image = (ImageView) holder.itemView;
        Bitmap bitmap = BitmapFactory.decodeFile(data.get(position));
        if (bitmap != null) {
            image.setImageBitmap(bitmap);
        } else {
            image.setImageResource(android.R.drawable.ic_menu_gallery);
        }
        boolean marked = editMode && position < selected.length && selected[position];
        image.setBackgroundColor(marked ? 0x553D7EFF : 0);
        image.setAlpha(marked ? 0.6f : 1f);
        image.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            if (editMode) {
                selected[pos] = !selected[pos];
                notifyItemChanged(pos);
            }
            if (listener != null) {
                listener.onItemClick(v, pos);
            }
        });
        image.setOnLongClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return false;
            }
            // The listener enters the edit mode first, which clears the marks; then this item is
            // marked, as the view marks it in its flags.
            if (listener != null) {
                listener.onItemLongClick(v, pos);
            }
            if (editMode) {
                selected[pos] = !selected[pos];
                notifyItemChanged(pos);
            }
            return true;
        });
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public ItemHolder(View itemView) {
            super(itemView);
        }
    }
}
