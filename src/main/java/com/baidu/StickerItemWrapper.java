package com.baidu;

/**
 * A collected or packed sticker in a sticker row.
 */
public class StickerItemWrapper extends ValueHolder7<ImageItem> {
    public StickerItemWrapper(ImageItem value) {
        super(2, value);
    }
}
