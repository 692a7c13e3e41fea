/*
 * Feeds a RecyclerView from a nullable list of DynamicDataItem, creating each holder around a new
 * EmoticonDetailHolder built from the parent and handing each non-null item to the holder's bind.
 */
package com.baidu;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

/**
 * Every position uses one holder type: a DelegatingViewHolder wrapping an EmoticonDetailHolder.
 */
public final class EmotionListAdapter2 extends RecyclerView.Adapter {
    /**
     * Stored as the given reference; getItemCount and binding read it directly on each call.
     */
    public List<DynamicDataItem> items;

    public final void setItems(List<DynamicDataItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(83940);
        List<DynamicDataItem> list = this.items;
        // A null list counts as empty, so an adapter with no items set shows nothing instead of
        // failing.
        int ret = list == null ? 0 : list.size();
        AppMethodBeat.o(83940);
        return ret;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AppMethodBeat.i(83953);
        // Casts to DelegatingViewHolder, which is safe only because onCreateViewHolder creates
        // nothing else.
        onBindViewHolder((DelegatingViewHolder) viewHolder, i);
        AppMethodBeat.o(83953);
    }

    public void onBindViewHolder(DelegatingViewHolder holder, int i) {
        DynamicDataItem dynamicDataItem;
        AppMethodBeat.i(83935);
        Preconditions.checkNotNullParameter(holder, "holder");
        List<DynamicDataItem> list = this.items;
        // Binding is skipped when the list is null or the entry at i is null, leaving the holder
        // showing its previous content.
        if (!(list == null || (dynamicDataItem = list.get(i)) == null)) {
            holder.bind(dynamicDataItem);
        }
        AppMethodBeat.o(83935);
    }

    @Override
    public DelegatingViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        AppMethodBeat.i(83924);
        Preconditions.checkNotNullParameter(parent, "parent");
        DelegatingViewHolder delegatingViewHolder = new DelegatingViewHolder(new EmoticonDetailHolder(parent));
        AppMethodBeat.o(83924);
        return delegatingViewHolder;
    }
}
