package com.baidu;

/**
 * A view holder of the doutu grid that shows one sticker group (tab) at a time.
 */
public interface GroupViewHolder {
    /** Shows the stickers of group. */
    void bind(StickerTabBean group);
}
