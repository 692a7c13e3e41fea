/*
 * List helpers for structural equality and for first and last index search. They use index loops
 * on RandomAccess lists and iterators otherwise. A null target is matched only by null elements;
 * any other target is compared with equals.
 */
package com.baidu;

import com.google.common.base.Objects;
import com.google.common.collect.Iterators;

import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ListUtils {

    /**
     * Equal when object is a List of the same size with pairwise equal elements (null-aware
     * Objects.equal), whatever the concrete List classes are.
     */
    public static boolean listEquals(List<?> self, Object object) {
        Preconditions2.checkNotNull(self);

        if (object == self) {
            return true;
        }
        if (!(object instanceof List)) {
            return false;
        }
        List<?> that = (List<?>) object;

        int size = self.size();
        if (size != that.size()) {
            return false;
        }
        // Index access is used only when both lists are RandomAccess; otherwise iterators avoid
        // repeated get calls, which would make a linked list scan quadratic.
        if (self instanceof RandomAccess && that instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                if (!Objects.equal(self.get(i), that.get(i))) {
                    return false;
                }
            }
            return true;
        }
        return Iterators.elementsEqual(self.iterator(), that.iterator());
    }

    public static int indexOf(List<?> list, Object target) {
        if (list instanceof RandomAccess) {
            return linearIndexOf(list, target);
        }

        ListIterator<?> listIterator = list.listIterator();
        while (listIterator.hasNext()) {
            if (Objects.equal(target, listIterator.next())) {
                // After next(), previousIndex is the index of the element just returned; -1 below
                // means absent.
                return listIterator.previousIndex();
            }
        }
        return -1;
    }

    /**
     * Linearly scan through a {@link List} seeking a value.  This is intended to be
     * used for {@code RandomAccess} type Lists.
     */
    public static int linearIndexOf(List<?> list, Object target) {
        int size = list.size();
        // A null target is handled separately so equals is never called on null; for example, [a,
        // null, b] with null returns 1.
        if (target == null) {
            for (int i = 0; i < size; i++) {
                if (list.get(i) == null) {
                    return i;
                }
            }
        } else {
            for (int i = 0; i < size; i++) {
                if (target.equals(list.get(i))) {
                    return i;
                }
            }
        }
        return -1;
    }

    public static int lastIndexOf(List<?> list, Object target) {
        if (list instanceof RandomAccess) {
            return linearLastIndexOf(list, target);
        }

        // Starts the iterator past the end and walks backward; after previous(), nextIndex is that
        // element's index.
        ListIterator<?> listIterator = list.listIterator(list.size());
        while (listIterator.hasPrevious()) {
            if (Objects.equal(target, listIterator.previous())) {
                return listIterator.nextIndex();
            }
        }
        return -1;
    }

    /**
     * Linearly scan through a {@link List} seeking a value.  This is intended to be
     * used for {@code RandomAccess} type Lists.
     */
    public static int linearLastIndexOf(List<?> list, Object target) {
        // Scans from the end, so the first hit is the last occurrence: [x, y, x] searched for x
        // gives 2.
        if (target == null) {
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i) == null) {
                    return i;
                }
            }
        } else {
            for (int i = list.size() - 1; i >= 0; i--) {
                if (target.equals(list.get(i))) {
                    return i;
                }
            }
        }
        return -1;
    }
}
