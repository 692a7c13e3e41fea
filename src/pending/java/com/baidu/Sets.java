/*
 * Static helpers for Set implementations: a presized HashSet, a hash code summed over elements,
 * size-and-containment equality, and bulk removal that chooses which side to iterate.
 */
package com.baidu;

import com.google.common.collect.Maps;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class Sets {
    /**
     * Base set whose removeAll goes through Sets.removeAllFromCollection and whose retainAll
     * rejects a null argument before delegating.
     */
    public abstract static class RemoveAllSet<E> extends AbstractSet<E> {
        @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set, java.util.AbstractSet
        public boolean removeAll(Collection<?> c) {
            return Sets.removeAllFromCollection(this, c);
        }

        @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set, java.util.AbstractSet
        public boolean retainAll(Collection<?> c) {
            Checks.checkNotNull(c);
            return super.retainAll(c);
        }
    }

    public static <E> HashSet<E> newHashSet(int expectedSize) {
        // The initial capacity comes from Maps.capacity for expectedSize elements rather than
        // expectedSize itself.
        return new HashSet<>(Maps.capacity(expectedSize));
    }

    public static int sumHashCodes(Set<?> set) {
        int sum = 0;
        for (Object object : set) {
            // Null elements add 0 and the total wraps on int overflow, following the Set rule that
            // the hash code is the sum of element hashes.
            sum += object == null ? 0 : object.hashCode();
            sum = ~(~sum);
        }
        return sum;
    }

    /**
     * Equal when the other object is a Set of the same size that this set containsAll; a
     * NullPointerException or ClassCastException from that check counts as not equal.
     */
    public static boolean equalsAsSet(Set<?> set, Object object) {
        if (set == object) {
            return true;
        }
        if (object instanceof Set) {
            try {
                Set<?> theSet = (Set) object;
                if (set.size() == theSet.size() && set.containsAll(theSet)) {
                    return true;
                }
                return false;
            } catch (NullPointerException e) {
                return false;
            } catch (ClassCastException e2) {
                return false;
            }
        } else {
            return false;
        }
    }

    public static boolean removeAllFromIterator(Set<?> set, Iterator<?> iterator) {
        boolean changed = false;
        while (iterator.hasNext()) {
            // Records whether any single remove changed the set; a duplicate in the iterator
            // simply removes nothing the second time.
            changed |= set.remove(iterator.next());
        }
        return changed;
    }

    public static boolean removeAllFromCollection(Set<?> set, Collection<?> collection) {
        Checks.checkNotNull(collection);
        // A delegating collection is unwrapped so the checks below see the collection it delegates
        // to.
        if (collection instanceof DelegatingCollection) {
            collection = ((DelegatingCollection) collection).delegate();
        }
        // When the argument is a Set larger than this one, this set's iterator is handed over
        // instead of the argument's; for example 3 elements against a 1000-element set passes the
        // 3-element iterator.
        if ((collection instanceof Set) && collection.size() > set.size()) {
            return IteratorUtils.removeAll(set.iterator(), collection);
        }
        return removeAllFromIterator(set, collection.iterator());
    }
}
