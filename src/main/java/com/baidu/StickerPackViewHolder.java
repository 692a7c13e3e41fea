package com.baidu;

/**
 * Holder of a sticker pack search result row: its binding holds the three item containers.
 */
public final class StickerPackViewHolder extends ItemViewHolder6 {
    private final StickerPackItemBinding binding;

    public StickerPackViewHolder(StickerPackItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final StickerPackItemBinding getBinding() {
        return this.binding;
    }
}
