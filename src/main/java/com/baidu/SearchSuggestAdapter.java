/*
 * Feeds a RecyclerView with image search suggestions. setItems replaces the adapter's own list and
 * redraws every row, onCreateViewHolder inflates one item binding per holder, and bindItem loads
 * the item's image, sets its title and wires a click. The click hands the item at that position to
 * the SuggestClickListener given at construction. The list belongs to the adapter and is changed
 * only through setItems.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.repository.skin.model.ImageSearchSuggestItemModel;
import com.baidu.input.shop.utils.ImageHelper;
import com.baidu.input.shopbase.widget.RoundedCornerImageView;

import java.util.ArrayList;
import java.util.List;

public final class SearchSuggestAdapter extends RecyclerView.Adapter {
    public final SuggestClickListener listener;
    /**
     * The adapter's own copy of the suggestions; setItems copies elements in, so later changes to
     * a caller's list do not reach the adapter.
     */
    public final List<ImageSearchSuggestItemModel> items;

    public SearchSuggestAdapter(SuggestClickListener listener) {
        Preconditions4.checkNotNullParameter(listener, "listener");
        AppMethodBeat.i(53855);
        this.listener = listener;
        this.items = new ArrayList<>();
        AppMethodBeat.o(53855);
    }

    public final void setItems(List<ImageSearchSuggestItemModel> items) {
        AppMethodBeat.i(53862);
        Preconditions4.checkNotNullParameter(items, "items");
        // Clearing before addAll makes this a full replacement, and notifyDataSetChanged redraws
        // every row because no finer-grained change is reported.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
        AppMethodBeat.o(53862);
    }

    public final SuggestClickListener getListener() {
        return this.listener;
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(53882);
        int size = this.items.size();
        AppMethodBeat.o(53882);
        return size;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AppMethodBeat.i(53901);
        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder instances.
        bindItem((ItemViewHolder) viewHolder, i);
        AppMethodBeat.o(53901);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(53869);
        Preconditions4.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        ImageSearchSuggestItemBinding bind = ImageSearchSuggestItemBinding.inflate(from, parent, false);
        Preconditions4.checkNotNullExpressionValue(bind, "inflate(\n               \u2026rent, false\n            )");
        ItemViewHolder itemViewHolder = new ItemViewHolder(bind);
        AppMethodBeat.o(53869);
        return itemViewHolder;
    }

    public void bindItem(ItemViewHolder holder, int i) {
        AppMethodBeat.i(53877);
        Preconditions4.checkNotNullParameter(holder, "holder");
        ImageSearchSuggestItemBinding binding = holder.getBinding();
        RoundedCornerImageView roundedCornerImageView = binding.imageView;
        Preconditions4.checkNotNullExpressionValue(roundedCornerImageView, "binding.imageView");
        ImageHelper.loadImage(roundedCornerImageView, this.items.get(i).getImageUrl(), false);
        binding.textView.setText(this.items.get(i).getTitle());
        // The lambda captures the bind-time position i rather than the holder's live position, so
        // a click reads items.get(i) from whatever list is current when it fires; setItems
        // triggers a full re-bind that refreshes these captured positions.
        binding.getRoot().setOnClickListener(view -> onItemClick(this, i, view));
        AppMethodBeat.o(53877);
    }

    /**
     * Static bridge used by the click lambda; it forwards the item at position i to the adapter's
     * listener.
     */
    public static final void onItemClick(SearchSuggestAdapter adapter, int i, View view) {
        AppMethodBeat.i(53890);
        Preconditions4.checkNotNullParameter(adapter, "this$0");
        adapter.getListener().onSuggestClick(adapter.items.get(i));
        AppMethodBeat.o(53890);
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ImageSearchSuggestItemBinding binding;

        public ItemViewHolder(ImageSearchSuggestItemBinding itemBinding) {
            super(itemBinding.getRoot());
            Preconditions4.checkNotNullParameter(itemBinding, "itemBinding");
            AppMethodBeat.i(60117);
            this.binding = itemBinding;
            AppMethodBeat.o(60117);
        }

        public final ImageSearchSuggestItemBinding getBinding() {
            return this.binding;
        }
    }
}
