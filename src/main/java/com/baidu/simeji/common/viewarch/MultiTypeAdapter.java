package com.baidu.simeji.common.viewarch;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list adapter whose rows are drawn by the {@link ItemViewBinder} registered for each item's
 * class; the view type of a row is the index of its binder.
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Class<?>> classes = new ArrayList<>();
    private final List<ItemViewBinder> binders = new ArrayList<>();
    private List<?> items = Collections.emptyList();

    /** Rows of items of class cls (exactly) are drawn by binder. */
    public void register(Class<?> cls, ItemViewBinder binder) {
        int index = classes.indexOf(cls);
        if (index >= 0) {
            binders.set(index, binder);
        } else {
            classes.add(cls);
            binders.add(binder);
        }
        binder.adapter = this;
    }

    public void setItems(List<?> items) {
        this.items = items;
    }

    public List<?> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Class<?> cls = items.get(position).getClass();
        int index = classes.indexOf(cls);
        if (index < 0) {
            throw new IllegalStateException("No ItemViewBinder registered for " + cls.getName());
        }
        return index;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return binders.get(viewType).onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        binders.get(holder.getItemViewType()).onBindViewHolder(holder, items.get(position), payloads);
    }
}
