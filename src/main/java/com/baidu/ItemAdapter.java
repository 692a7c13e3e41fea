/*
 * Connects a RecyclerView to a helper that owns the item count, the binding and the click and
 * hover handling, while a separate factory creates the view holders. Every row gets the same kind
 * of holder from the factory, so viewType is ignored and onBindViewHolder can cast each holder to
 * ItemHolder.
 */
package com.baidu;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ItemAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ItemHelper<T, ?> helper;
    public final TypedAdapter<T, ?> viewHolderFactory;

    public ItemAdapter(Context context, ItemHelper<T, ?> helper, TypedAdapter<T, ?> viewHolderFactory) {
        this.helper = helper;
        this.viewHolderFactory = viewHolderFactory;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(131814);
        ItemHolder<T> itemViewHolder = this.viewHolderFactory.createViewHolder(parent);
        AppMethodBeat.o(131814);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(131815);
        this.helper.bindItem((ItemHolder) holder, position);
        // Both listeners capture the position at bind time and forward it with the fixed flags
        // true and false; binding the view again replaces them.
        holder.itemView.setOnClickListener(v -> {
            AppMethodBeat.i(131818);
            this.helper.onItemClick(position, true, false);
            AppMethodBeat.o(131818);
        });
        holder.itemView.setOnHoverListener((v, event) -> {
            AppMethodBeat.i(131817);
            this.helper.onItemHover(v, event, position, true, false);
            AppMethodBeat.o(131817);
            // Returning true consumes the hover event, so the view's own hover handling does not
            // run.
            return true;
        });
        AppMethodBeat.o(131815);
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(131816);
        int b = this.helper.getCount();
        AppMethodBeat.o(131816);
        return b;
    }
}
