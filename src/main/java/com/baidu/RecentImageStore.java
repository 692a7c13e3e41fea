package com.baidu;

import java.util.List;

/**
 * The store of recently used images (stickers and pictures sent from the emotion panel): every
 * call runs off the main thread and hands its result to the consumer.
 */
public interface RecentImageStore {
    /** Loads all recent images, most recent first. */
    void loadItemsAsync(ValueConsumer2<List<ImageItem>> consumer);

    /** Adds the images; the consumer gets how many were added. */
    void addAllItemsAsync(List<ImageItem> items, ValueConsumer2<Integer> consumer);

    void insertItemsAsync(List<ImageItem> items, ValueConsumer2<Boolean> consumer);

    /** Adds one image by id and address; {@code sourceType} tells where it came from. */
    void addItemAsync(String id, String url, int sourceType, ValueConsumer2<Boolean> consumer);

    void updateItemsAsync(List<ImageItem> items, ValueConsumer2<Boolean> consumer);

    void saveItemAsync(ImageItem item, ValueConsumer2<Boolean> consumer);
}
