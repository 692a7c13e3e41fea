/*
 * Holds a ProtoMessage for a MessageSet field and takes its equality, hash and text from
 * getValue2. LazyEntryIterator walks a map's entries and wraps each entry whose value is a
 * LazyFieldMessage in a LazyEntry, so readers get the ProtoMessage instead of the wrapper. Other
 * entries pass through unchanged. Writing through a LazyEntry accepts only a ProtoMessage and
 * hands it to the wrapped field's swapValue.
 */
package com.baidu;

import com.google.protobuf.ByteString;

import java.util.Iterator;
import java.util.Map;

/**
 * Class used to represent the ProtoMessage field values in a MessageSet.
 */
public class LazyFieldMessage extends LazyMessageField {

    public final ProtoMessage value;

    public LazyFieldMessage(ProtoMessage value, com.google.protobuf.ExtensionRegistryLite extensionRegistry,
                            ByteString name) {
        super(extensionRegistry, name);
        this.value = value;
    }

    public ProtoMessage getValue2() {
        // Passes the stored value through the base class's ensureValue on every call; equals,
        // hashCode and toString all go through here.
        return ensureValue(value);
    }

    /**
     * Iterator that wraps {@link LazyFieldMessage} values in a {@link LazyEntry}.
     */
    public static class LazyEntryIterator<K> implements Iterator<Map.Entry<K, Object>> {
        public Iterator<Map.Entry<K, Object>> iterator;

        public LazyEntryIterator(Iterator<Map.Entry<K, Object>> iterator) {
            this.iterator = iterator;
        }

        @Override
        public boolean hasNext() {
            return iterator.hasNext();
        }

        @Override
        public void remove() {
            iterator.remove();
        }

        @Override
        public Map.Entry<K, Object> next() {
            Map.Entry<K, Object> entry = iterator.next();
            if (entry.getValue() instanceof LazyFieldMessage) {
                // Raw cast: the instanceof check covers only this entry, so one map may mix
                // wrapped and plain values.
                return new LazyEntry<K>((Map.Entry) entry);
            }
            return entry;
        }
    }

    /**
     * LazyEntry used by {@link LazyEntryIterator}.
     */
    public static class LazyEntry<K> implements Map.Entry<K, Object> {
        public Map.Entry<K, LazyFieldMessage> entry;

        public LazyEntry(Map.Entry<K, LazyFieldMessage> entry) {
            this.entry = entry;
        }

        public LazyFieldMessage getLazyField() {
            return entry.getValue();
        }

        @Override
        public K getKey() {
            return entry.getKey();
        }

        @Override
        public Object getValue() {
            LazyFieldMessage field = entry.getValue();
            // A null field yields null instead of throwing.
            return field == null ? null : field.getValue2();
        }

        @Override
        public Object setValue(Object value) {
            if (value instanceof ProtoMessage) {
                // Returns whatever swapValue returns; the map entry keeps pointing at the same
                // LazyFieldMessage.
                return entry.getValue().swapValue((ProtoMessage) value);
            } else {
                throw new IllegalArgumentException(
                        "LazyField now only used for MessageSet, "
                                + "and the value of MessageSet must be an instance of MessageLite");
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Equality and hash both come from getValue2, so two wrappers that compare equal also hash
        // alike.
        return getValue2().equals(obj);
    }

    @Override
    public int hashCode() {
        return getValue2().hashCode();
    }

    @Override
    public String toString() {
        return getValue2().toString();
    }
}
