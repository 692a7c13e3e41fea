package com.baidu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The icons of the AR maker's category strip: each item is an icon's url or a drawable. The
 * selected one is drawn on a light background; a touch is handed to the click listener.
 */
public class MaterialCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** ARGB 0x33FFFFFF: white at 20% behind the selected icon. */
    public static final int SELECTED_BACKGROUND = 0x33FFFFFF;

    public final Context context;
    public List<Object> items = new ArrayList<>();
    public int selected;
    public EmotionCateAdapter.OnItemClickListener listener;

    public MaterialCategoryAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(EmotionCateAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<Object> items) {
        this.items = items;
    }

    public void selectItem(int index) {
        this.selected = index;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView icon = new ImageView(context);
        int size = DisplayUtils3.dpToPx(44.0f);
        int padding = DisplayUtils3.dpToPx(10.0f);
        icon.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        icon.setPadding(padding, padding, padding, padding);
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new RecyclerView.ViewHolder(icon) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView icon = (ImageView) holder.itemView;
        Object item = items.get(position);
        if (item instanceof Drawable) {
            icon.setImageDrawable((Drawable) item);
        } else {
            ImageLoader.with(context).setTag(item).load(icon);
        }
        icon.setBackgroundColor(position == selected ? SELECTED_BACKGROUND : 0);
        icon.setOnClickListener(view -> {
            int index = holder.getAdapterPosition();
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            int old = selected;
            selected = index;
            notifyItemChanged(old);
            notifyItemChanged(index);
            if (listener != null) {
                listener.onItemClick(index);
            }
        });
    }
}
