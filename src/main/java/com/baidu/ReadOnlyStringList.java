/*
 * Read-only view over another ProtoFieldAccessor. Every read, including indexed get, getFieldAt,
 * getItems, size and iteration, goes straight to the delegate, so the view reflects later changes
 * made to it. Each mutator shown throws UnsupportedOperationException. So do the add, set and
 * remove methods inherited from AbstractList, which this class does not override.
 */
package com.baidu;

import com.google.protobuf.ByteString;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public class ReadOnlyStringList extends AbstractList<String> implements ProtoFieldAccessor, RandomAccess {
    /**
     * Holds all the data; this view keeps no copy.
     */
    public final ProtoFieldAccessor delegate;

    public ReadOnlyStringList(ProtoFieldAccessor protoFieldAccessor) {
        this.delegate = protoFieldAccessor;
    }

    @Override // com.baidu.ProtoFieldAccessor
    public Object getFieldAt(int i) {
        return this.delegate.getFieldAt(i);
    }

    @Override // com.baidu.ProtoFieldAccessor
    public List<?> getItems() {
        // Returns the delegate's own list, not a read-only wrapper of it.
        return this.delegate.getItems();
    }

    @Override // com.baidu.ProtoFieldAccessor
    public void setBytes(ByteString byteString) {
        // Byte-level writes are refused like every other mutation.
        throw new UnsupportedOperationException();
    }

    @Override // com.baidu.ProtoFieldAccessor
    public ProtoFieldAccessor copyInstance() {
        // Returns this same view rather than a new object.
        return this;
    }

    @Override // com.baidu.ProtoFieldAccessor
    public String get(int i) {
        // Bounds checking is left to the delegate.
        return this.delegate.get(i);
    }

    /**
     * Replaces AbstractList's index-based iterator with one that walks the delegate's own
     * iterator, created when iterator() is called. Its remove is refused.
     */
    @Override // java.util.AbstractList, java.util.List, java.util.Collection, java.lang.Iterable
    public Iterator<String> iterator() {
        return new Iterator<String>() {
            public Iterator<String> delegateIterator = ReadOnlyStringList.this.delegate.iterator();

            @Override // java.util.Iterator
            public boolean hasNext() {
                return this.delegateIterator.hasNext();
            }

            @Override // java.util.Iterator
            public String next() {
                return this.delegateIterator.next();
            }

            @Override // java.util.Iterator
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    /**
     * Wraps the delegate's list iterator starting at index i. Forward and backward navigation pass
     * through, while add, set and remove throw.
     */
    @Override // java.util.AbstractList, java.util.List
    public ListIterator<String> listIterator(final int i) {
        return new ListIterator<String>() {
            public ListIterator<String> delegateIterator = ReadOnlyStringList.this.delegate.listIterator(i);

            @Override // java.util.ListIterator
            public void add(String str) {
                throw new UnsupportedOperationException();
            }

            @Override // java.util.ListIterator, java.util.Iterator
            public boolean hasNext() {
                return this.delegateIterator.hasNext();
            }

            @Override // java.util.ListIterator
            public boolean hasPrevious() {
                return this.delegateIterator.hasPrevious();
            }

            @Override // java.util.ListIterator
            public int nextIndex() {
                return this.delegateIterator.nextIndex();
            }

            @Override // java.util.ListIterator
            public String next() {
                return this.delegateIterator.next();
            }

            @Override // java.util.ListIterator
            public String previous() {
                return this.delegateIterator.previous();
            }

            @Override // java.util.ListIterator
            public int previousIndex() {
                return this.delegateIterator.previousIndex();
            }

            @Override // java.util.ListIterator, java.util.Iterator
            public void remove() {
                throw new UnsupportedOperationException();
            }

            @Override // java.util.ListIterator
            public void set(String str) {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override // com.baidu.ProtoFieldAccessor, java.util.List, java.util.Collection
    public int size() {
        return this.delegate.size();
    }
}
