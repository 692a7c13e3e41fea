/*
 * RecyclerView adapter listing font goods items, one row per FontGoodsItem in its own list. Each
 * row is built by a FontGoodsViewHolder wrapped in a DelegateViewHolder, so RecyclerView sees a
 * plain ViewHolder while binding goes through the delegate's bindGoodsItem. setFonts replaces the
 * list and refreshes everything, whereas addFonts appends and announces only the new range.
 */
package com.baidu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.repository.font.model.FontTagSearchModel;

import java.util.ArrayList;
import java.util.List;

public final class FontGoodsAdapter extends RecyclerView.Adapter<FontGoodsAdapter.ItemViewHolder> {
    /**
     * The adapter owns this list: setFonts and addFonts copy the elements in, so later changes to
     * the caller's list do not reach it.
     */
    public List<FontTagSearchModel.FontGoodsItem> fonts;

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View view) {
            super(view);
            Preconditions4.checkNotNullParameter(view, "itemView");
            AppMethodBeat.i(10707);
            AppMethodBeat.o(10707);
        }
    }

    public FontGoodsAdapter() {
        AppMethodBeat.i(14057);
        this.fonts = new ArrayList();
        AppMethodBeat.o(14057);
    }

    /**
     * Uses the delegate's root view as the item view, so the row's layout and binding both come
     * from the same FontGoodsViewHolder.
     */
    public static final class DelegateViewHolder extends ItemViewHolder {
        public final FontGoodsViewHolder delegate;

        public final FontGoodsViewHolder getDelegate() {
            return this.delegate;
        }

        public DelegateViewHolder(FontGoodsViewHolder fontGoodsViewHolder) {
            super(fontGoodsViewHolder.getRootView());
            Preconditions4.checkNotNullParameter(fontGoodsViewHolder, "viewDelegate");
            AppMethodBeat.i(16132);
            this.delegate = fontGoodsViewHolder;
            AppMethodBeat.o(16132);
        }
    }

    public final void setFonts(List<FontTagSearchModel.FontGoodsItem> list) {
        AppMethodBeat.i(14076);
        Preconditions4.checkNotNullParameter(list, "fonts");
        // Clear then copy; an empty argument leaves the adapter empty and still triggers a full
        // refresh.
        if (!this.fonts.isEmpty()) {
            this.fonts.clear();
        }
        this.fonts.addAll(list);
        notifyDataSetChanged();
        AppMethodBeat.o(14076);
    }

    public final void addFonts(List<FontTagSearchModel.FontGoodsItem> list) {
        AppMethodBeat.i(14085);
        Preconditions4.checkNotNullParameter(list, "fonts");
        // The count is read before appending, so it is the first new position. With 20 rows,
        // adding 10 announces positions 20 to 29.
        int itemCount = getItemCount();
        this.fonts.addAll(list);
        notifyItemRangeInserted(itemCount, list.size());
        AppMethodBeat.o(14085);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        AppMethodBeat.i(14090);
        Preconditions4.checkNotNullParameter(viewGroup, "parent");
        Context context = viewGroup.getContext();
        Preconditions4.checkNotNullExpressionValue(context, "parent.context");
        // The view type i is ignored; every row gets the same kind of holder.
        ItemViewHolder itemViewHolder = new DelegateViewHolder(new FontGoodsViewHolder(context, viewGroup));
        AppMethodBeat.o(14090);
        return itemViewHolder;
    }

    public void bindItemViewHolder(ItemViewHolder itemViewHolder, int i) {
        AppMethodBeat.i(14094);
        Preconditions4.checkNotNullParameter(itemViewHolder, "holder");
        ((DelegateViewHolder) itemViewHolder).getDelegate().bindGoodsItem(this.fonts.get(i));
        AppMethodBeat.o(14094);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ItemViewHolder itemViewHolder, int i) {
        AppMethodBeat.i(14113);
        bindItemViewHolder(itemViewHolder, i);
        AppMethodBeat.o(14113);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        AppMethodBeat.i(14100);
        int size = this.fonts.size();
        AppMethodBeat.o(14100);
        return size;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        AppMethodBeat.i(14109);
        ItemViewHolder itemViewHolder = createItemViewHolder(viewGroup, i);
        AppMethodBeat.o(14109);
        return itemViewHolder;
    }
}
