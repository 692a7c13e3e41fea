package com.baidu;

import java.util.List;

/**
 * The stickers that the user collected, as the "my emotions" tab lists them.
 */
public interface StickerListSource {
    List<ImageItem> getItems();
}
