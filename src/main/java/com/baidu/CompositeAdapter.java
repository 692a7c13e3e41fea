/*
 * Shows an ItemHelper's items in a RecyclerView, with views built by a TypedAdapter.
 * getItemViewType marks blank positions as type 1, which get an empty placeholder View. All other
 * positions are type 0, and their holder comes from the factory's createFooterHolder.
 * onBindViewHolder then sends ItemHolder instances to the item source and the placeholders to the
 * factory's setListener.
 */
package com.baidu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class CompositeAdapter<E> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;

    public final TypedAdapter<?, E> viewFactory;

    public final ItemHelper<?, E> itemSource;

    public CompositeAdapter(Context context,
                            ItemHelper<?, E> itemSource, TypedAdapter<?, E> viewFactory) {
        this.context = context;
        this.itemSource = itemSource;
        this.viewFactory = viewFactory;
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(129262);
        int m = this.itemSource.getCount();
        AppMethodBeat.o(129262);
        return m;
    }

    @Override
    public int getItemViewType(int position) {
        AppMethodBeat.i(129265);
        // Type 1 must match the placeholder branch in onCreateViewHolder.
        if (this.itemSource.isBlankItem(position)) {
            AppMethodBeat.o(129265);
            return 1;
        } else {
            AppMethodBeat.o(129265);
            return 0;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(129258);
        // Holders that are not ItemHolder are assumed to be ItemViewHolder7, and ItemHolder ones
        // to also be ValueCallback3; either cast throws ClassCastException otherwise.
        if (holder instanceof ItemHolder) {
            this.itemSource.bind((ValueCallback3) holder, position);
        } else {
            this.viewFactory.setListener((ItemViewHolder7) holder);
        }
        AppMethodBeat.o(129258);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(129253);
        if (viewType == 1) {
            ItemViewHolder7 gridItemViewHolder = new ItemViewHolder7(new View(this.context));
            AppMethodBeat.o(129253);
            return gridItemViewHolder;
        }
        ItemHolder<E> createFooterHolder = this.viewFactory.createFooterHolder(parent);
        AppMethodBeat.o(129253);
        return createFooterHolder;
    }
}
