package com.baidu;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

/**
 * Builds the value sets handed to the ad SDK's mediation: each build gives a set of its own that
 * later changes to the builder leave alone.
 */
public final class ValueSetBuilder {
    private final SparseArray<Object> values = new SparseArray<>();

    public static ValueSetBuilder create() {
        return new ValueSetBuilder();
    }

    public ValueSet build() {
        return new ArrayValueSet(values.clone());
    }

    /** A value set over its own copy of the values. */
    private static final class ArrayValueSet implements ValueSet {
        private final SparseArray<Object> values;

        ArrayValueSet(SparseArray<Object> values) {
            this.values = values;
        }

        @Override
        public String stringValue(int key, String defaultValue) {
            Object value = values.get(key);
            return value instanceof String ? (String) value : defaultValue;
        }

        @Override
        public <T> T objectValue(int key, Class<T> type) {
            Object value = values.get(key);
            return type.isInstance(value) ? type.cast(value) : null;
        }
    }
}
