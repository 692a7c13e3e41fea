/*
 * Two collection helpers: one reports a size without iterating, and the other concatenates nested
 * iterables into a new list.
 */
package com.baidu;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class CollectionsKt2 {
    /**
     * Returns the real size only for a Collection; any other Iterable yields the fallback, so a
     * plain Iterable with fallback 10 gives 10.
     */
    public static final <T> int sizeOrDefault(Iterable<? extends T> iterable, int i) {
        Preconditions4.checkNotNullParameter(iterable, "<this>");
        return iterable instanceof Collection ? ((Collection) iterable).size() : i;
    }

    /**
     * Inner iterables are appended in outer order into a fresh ArrayList.
     */
    public static final <T> List<T> flatten(Iterable<? extends Iterable<? extends T>> iterable) {
        Preconditions4.checkNotNullParameter(iterable, "<this>");
        ArrayList arrayList = new ArrayList();
        Iterator<? extends Iterable<? extends T>> it = iterable.iterator();
        while (it.hasNext()) {
            kotlin.collections.CollectionsKt.addAll(arrayList, it.next());
        }
        return arrayList;
    }
}
