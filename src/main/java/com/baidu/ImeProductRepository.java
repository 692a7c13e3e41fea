package com.baidu;

import java.util.List;

/**
 * Every operation delivers its result through a callback instead of returning it.
 */
public interface ImeProductRepository {

    void fetchAll(ValueConsumer2<List<EmojiItem>> callback);

    void existsIn(EmojiItem item, ValueConsumer2<Boolean> callback);

    void areEqual(EmojiItem first, EmojiItem second, ValueConsumer2<Boolean> callback);

    void addAll(List<EmojiItem> items, ValueConsumer2<Boolean> callback);

    void removeAll(List<EmojiItem> items, ValueConsumer2<Boolean> callback);

    void countMatching(List<EmojiItem> items, ValueConsumer2<Integer> callback);
}
