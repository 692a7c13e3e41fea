/*
 * Callback-based store of ClipEntry items. Each operation delivers its result through a
 * ValueConsumer2 instead of returning it: listing, membership, equality, bulk add and remove, and
 * counting.
 */
package com.baidu;

import java.util.List;

public interface ImeProductRepository {

    void fetchAll(ValueConsumer2<List<ClipEntry>> callback);

    void existsIn(ClipEntry item, ValueConsumer2<Boolean> callback);

    void areEqual(ClipEntry first, ClipEntry second, ValueConsumer2<Boolean> callback);

    void addAll(List<ClipEntry> items, ValueConsumer2<Boolean> callback);

    void removeAll(List<ClipEntry> items, ValueConsumer2<Boolean> callback);

    void countMatching(List<ClipEntry> items, ValueConsumer2<Integer> callback);
}
