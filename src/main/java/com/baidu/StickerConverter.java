package com.baidu;

import com.baidu.input.emotion2.StickerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the stickers of a pack's popup into the items that a stored sticker pack holds (as the
 * local importer stores them): each sticker's image item, in order. Placeholders and stickers
 * without an image are left out.
 */
public final class StickerConverter {
    private StickerConverter() {
    }

    /** The image items of the stickers; an empty list for a null or empty list. */
    public static List<ImageItem> convert(List<StickerBean> stickers) {
        List<ImageItem> items = new ArrayList<>();
        if (stickers == null) {
            return items;
        }
        for (StickerBean sticker : stickers) {
            if (sticker == null || sticker.isPlaceholder() || sticker.getImageItem() == null) {
                continue;
            }
            items.add(sticker.getImageItem());
        }
        return items;
    }
}
