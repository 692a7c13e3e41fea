package com.baidu;

/**
 * Holder of a sticker search result row: its binding holds the four item containers.
 */
public final class GridViewHolder2 extends ItemViewHolder6 {
    public final StickerResultItemBinding binding;

    public GridViewHolder2(StickerResultItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final StickerResultItemBinding getBinding() {
        return this.binding;
    }
}
