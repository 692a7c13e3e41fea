/*
 * Small collection helpers: a one-element list, a shuffled copy of any iterable, and conversion of
 * a typed array to an Object[].
 */
package com.baidu;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class CollectionUtilsKt {
    public static final <T> List<T> toSingletonList(T t) {
        List<T> singletonList = Collections.singletonList(t);
        Preconditions4.checkNotNullExpressionValue(singletonList, "singletonList(element)");
        return singletonList;
    }

    public static final <T> List<T> shuffledCopy(Iterable<? extends T> iterable) {
        Preconditions4.checkNotNullParameter(iterable, "<this>");
        // Copies first, so shuffling leaves the source iterable's order untouched.
        List<T> l = CollectionsKt.toMutableList(iterable);
        Collections.shuffle(l);
        return l;
    }

    public static final <T> Object[] toObjectArray(T[] tArr, boolean z) {
        Preconditions4.checkNotNullParameter(tArr, "<this>");
        // With z set, an array whose runtime class is exactly Object[] is returned as is; anything
        // else, e.g. a String[], is copied into a new Object[] of the same length.
        if (z && Preconditions4.areEqual(tArr.getClass(), Object[].class)) {
            return tArr;
        }
        T[] tArr2 = (T[]) Arrays.copyOf(tArr, tArr.length, Object[].class);
        Preconditions4.checkNotNullExpressionValue(tArr2, "copyOf(this, this.size, Array<Any?>::class.java)");
        return tArr2;
    }
}
