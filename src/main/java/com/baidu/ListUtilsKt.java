/*
 * Reverses a list in place, after the parameter check rejects a null list.
 */
package com.baidu;

import java.util.Collections;
import java.util.List;

public class ListUtilsKt extends CollectionUtilsBase {
    public static final <T> void reverse(List<T> list) {
        Preconditions4.checkParameterNotNull(list, "<this>");
        Collections.reverse(list);
    }
}
