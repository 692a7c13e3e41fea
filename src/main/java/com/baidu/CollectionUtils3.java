package com.baidu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CollectionUtils3 {
    private CollectionUtils3() {
    }

    /**
     * A copy of the list without null entries; a null list gives an empty one.
     */
    public static <T> List<T> arrange(List<T> list) {
        if (list == null) {
            return Collections.emptyList();
        }
        List<T> result = new ArrayList<>(list.size());
        for (T t : list) {
            if (t != null) {
                result.add(t);
            }
        }
        return result;
    }
}
