/*
 * Null-tolerant collection and array helpers. Lookups return null, or a default the caller
 * supplies, when the container is null or the index is out of range. Sizes treat null as zero, and
 * bulk operations do nothing when an argument is null. Every exit path of a traced method calls
 * AppMethodBeat.o with the number given to AppMethodBeat.i, so a new early return must do the
 * same.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class CollectionUtils {

    public static <K, V> V getFromMap(Map<K, V> map, K key) {
        AppMethodBeat.i(18411);
        if (map == null) {
            AppMethodBeat.o(18411);
            return null;
        }
        V v = map.get(key);
        AppMethodBeat.o(18411);
        return v;
    }

    public static <T> int sizeOf(Collection<T> collection) {
        AppMethodBeat.i(18478);
        if (collection == null) {
            AppMethodBeat.o(18478);
            return 0;
        }
        int size = collection.size();
        AppMethodBeat.o(18478);
        return size;
    }

    public static <T> T getAt(List<T> list, int i) {
        AppMethodBeat.i(18421);
        // A null result is ambiguous: it can mean a missing list, an index outside 0..size-1, or a
        // null stored at that index.
        if (list == null || i < 0 || i >= list.size()) {
            AppMethodBeat.o(18421);
            return null;
        }
        T t = list.get(i);
        AppMethodBeat.o(18421);
        return t;
    }

    public static <T> void replaceContents(Collection<T> collection, Collection<T> collection2) {
        AppMethodBeat.i(18555);
        if (collection == null || collection2 == null) {
            AppMethodBeat.o(18555);
        } else if (collection == collection2) {
            AppMethodBeat.o(18555);
        } else {
            collection.clear();
            collection.addAll(collection2);
            AppMethodBeat.o(18555);
        }
    }

    public static int getIntAt(int[] iArr, int i, int i2) {
        return (iArr == null || i < 0 || i >= iArr.length) ? i2 : iArr[i];
    }

    public static float getFloatAt(float[] fArr, int i, float f) {
        return (fArr == null || i < 0 || i >= fArr.length) ? f : fArr[i];
    }

    public static <T> T getArrayAt(T[] tArr, int i) {
        AppMethodBeat.i(18449);
        T t = getArrayAtOr(tArr, i, null);
        AppMethodBeat.o(18449);
        return t;
    }

    public static <T> T getArrayAtOr(T[] tArr, int i, T t) {
        return (tArr == null || i < 0 || i >= tArr.length) ? t : tArr[i];
    }

    public static <T> boolean isEmptyCollection(Collection<T> collection) {
        boolean z = true;
        AppMethodBeat.i(18462);
        if (collection == null) {
            AppMethodBeat.o(18462);
            return true;
        }
        if (collection.size() > 0) {
            z = false;
        }
        AppMethodBeat.o(18462);
        return z;
    }

    public static <T> int sizeOfArray(T[] tArr) {
        if (tArr == null) {
            return 0;
        }
        return tArr.length;
    }

    public static int sizeOfIntArray(int[] iArr) {
        if (iArr == null) {
            return 0;
        }
        return iArr.length;
    }

    public static int sizeOfFloatArray(float[] fArr) {
        if (fArr == null) {
            return 0;
        }
        return fArr.length;
    }

    public static <T> T[] toArrayOrNull(List<T> list, T[] tArr) {
        AppMethodBeat.i(18510);
        // An empty or null list gives null, not an empty array. Otherwise List.toArray fills tArr
        // when it is large enough and allocates a new array of its type when it is not.
        if (isEmptyCollection(list) || tArr == null) {
            AppMethodBeat.o(18510);
            return null;
        }
        T[] tArr2 = list.toArray(tArr);
        AppMethodBeat.o(18510);
        return tArr2;
    }

    public static <T> void addAllTo(Collection<T> collection, Collection<T> collection2) {
        AppMethodBeat.i(18516);
        if (collection == null || collection2 == null) {
            AppMethodBeat.o(18516);
        } else {
            collection.addAll(collection2);
            AppMethodBeat.o(18516);
        }
    }

    public static <T> void setAt(List<T> list, int i, T t) {
        AppMethodBeat.i(18570);
        // Valid indexes run from 0 to size inclusive; any other index only logs a warning. For [a,
        // b], index 1 gives [a, x], index 2 appends to give [a, b, x], and index 3 is rejected.
        if (list == null || i > sizeOf(list) || i < 0) {
            TorviRiaLog.logWarn("VCollectionUtils", "updateIndex: the index is not exit list");
            AppMethodBeat.o(18570);
            return;
        }
        // At index == size nothing is removed, so the add that follows appends.
        if (i < sizeOf(list)) {
            list.remove(i);
        }
        list.add(i, t);
        AppMethodBeat.o(18570);
    }
}
