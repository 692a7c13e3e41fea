/*
 * Supplies the pages of an image banner: each DynamicDataItem in the list becomes one full-size
 * page that shows its PNG or GIF image and passes taps to the item's click action. The banner
 * library calls onCreateHolder to inflate an ItemBannerBinding for a page and onBindView to fill
 * it. onBindView hands off to bindItem, which loads the image through ImageHelper and installs a
 * click listener that forwards to onItemClick with the bound item and holder. Most method bodies
 * are wrapped in AppMethodBeat.i/o calls with a matching number for tracing.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.utils.ImageHelper;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public final class BannerImageAdapter extends BannerAdapter<DynamicDataItem, BannerImageAdapter.ItemViewHolder> {

    /**
     * Keeps the inflated binding so bindItem can reach its itemImage view directly.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ItemBannerBinding getItemBinding() {
            return this.itemBinding;
        }

        public final ItemBannerBinding itemBinding;

        public ItemViewHolder(ItemBannerBinding itemBinding) {
            super(itemBinding.getRoot());
            Preconditions4.requireNonNull(itemBinding, "itemBinding");
            AppMethodBeat.i(97483);
            this.itemBinding = itemBinding;
            AppMethodBeat.o(97483);
        }
    }

    public BannerImageAdapter(List<DynamicDataItem> list) {
        super(list);
        Preconditions4.requireNonNull(list, "itemData");
        AppMethodBeat.i(97502);
        AppMethodBeat.o(97502);
    }

    @Override
    public ItemViewHolder onCreateHolder(ViewGroup viewGroup, int i) {
        AppMethodBeat.i(97510);
        Preconditions4.requireNonNull(viewGroup, "parent");
        ItemBannerBinding itemBannerBinding = ItemBannerBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Preconditions4.checkNotNull(itemBannerBinding, "inflate(\n            Lay…          false\n        )");
        // Both -1 values are MATCH_PARENT, so every page fills the banner's viewport whatever the
        // layout XML declares.
        itemBannerBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        ItemViewHolder itemViewHolder = new ItemViewHolder(itemBannerBinding);
        AppMethodBeat.o(97510);
        return itemViewHolder;
    }

    public void bindItem(final ItemViewHolder itemViewHolder, final DynamicDataItem dynamicDataItem, int i, int i2) {
        AppMethodBeat.i(97518);
        Preconditions4.requireNonNull(itemViewHolder, "holder");
        Preconditions4.requireNonNull(dynamicDataItem, "data");
        Preconditions4.checkNotNull(itemViewHolder.getItemBinding().itemImage, "holder.itemBinding.itemImage");
        ImageHelper.loadImage(itemViewHolder.getItemBinding().itemImage, dynamicDataItem.getResourcePngOrGif());
        // The lambda captures this item and holder, so rebinding a recycled holder replaces its
        // listener with one for the new item.
        itemViewHolder.itemView.setOnClickListener(v -> onItemClick(dynamicDataItem, itemViewHolder, v));
        AppMethodBeat.o(97518);
    }

    /**
     * The action receives the holder's itemView, which is the view the listener was set on, rather
     * than the clickedView argument.
     */
    public static final void onItemClick(DynamicDataItem dynamicDataItem, ItemViewHolder itemViewHolder, View clickedView) {
        AppMethodBeat.i(97524);
        Preconditions4.requireNonNull(dynamicDataItem, "$data");
        Preconditions4.requireNonNull(itemViewHolder, "$holder");
        ItemClickListener2 clickAction = dynamicDataItem.getClickAction();
        // An item without a click action makes the tap do nothing.
        if (clickAction != null) {
            View view = itemViewHolder.itemView;
            Preconditions4.checkNotNull(view, "holder.itemView");
            clickAction.onClick(view);
        }
        AppMethodBeat.o(97524);
    }

    /**
     * Banner library binding callback; it passes all four arguments straight to bindItem.
     */
    @Override
    public void onBindView(ItemViewHolder obj, DynamicDataItem obj2, int i, int i2) {
        AppMethodBeat.i(97531);
        bindItem(obj, obj2, i, i2);
        AppMethodBeat.o(97531);
    }
}
