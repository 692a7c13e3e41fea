/*
 * Typed named option whose identity is its key alone. equals and hashCode look only at the key
 * string, so options with the same key but different values or updaters are equal. The factories
 * attach a shared no-op DigestUpdater unless one is supplied. update passes the key's encoded
 * bytes, the given value and a MessageDigest to the updater. The key is encoded with Key.CHARSET
 * on first use, then cached.
 */
package com.baidu;

import com.bumptech.glide.load.Key;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.security.MessageDigest;

public final class Option<T> {
    public static final DigestUpdater<Object> EMPTY_UPDATER;
    public final String key;
    /**
     * Filled lazily by getKeyBytes. It is volatile so an array cached by one thread is visible to
     * others; concurrent first calls may each encode the key, producing equal arrays.
     */
    public volatile byte[] keyBytes;
    public final DigestUpdater<T> updater;
    public final T value;

    static {
        AppMethodBeat.i(6614);
        // Shared updater that ignores all its inputs, so options built without an updater add
        // nothing to a digest.
        EMPTY_UPDATER = new DigestUpdater<Object>() {
            @Override
            public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
            }
        };
        AppMethodBeat.o(6614);
    }

    public interface DigestUpdater<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }

    public Option(String key, T value, DigestUpdater<T> updater) {
        AppMethodBeat.i(6591);
        // The key and the updater go through Preconditions2 checks; the value is stored without
        // any check and may be null.
        Preconditions2.checkNotEmpty(key);
        this.key = key;
        this.value = value;
        Preconditions2.checkNotNull(updater);
        this.updater = updater;
        AppMethodBeat.o(6591);
    }

    public static <T> Option<T> of(String key) {
        AppMethodBeat.i(6575);
        // Builds an option with a null value and the shared no-op updater.
        Option option = new Option(key, null, emptyUpdater());
        AppMethodBeat.o(6575);
        return option;
    }

    public static <T> Option<T> of(String key, T value) {
        AppMethodBeat.i(6577);
        Option option = new Option(key, value, emptyUpdater());
        AppMethodBeat.o(6577);
        return option;
    }

    public static <T> Option<T> of(String key, T value, DigestUpdater<T> updater) {
        AppMethodBeat.i(6585);
        Option option = new Option(key, value, updater);
        AppMethodBeat.o(6585);
        return option;
    }

    public T getValue() {
        return this.value;
    }

    /**
     * It is the value argument, not this.value, that reaches the updater, together with the cached
     * key bytes.
     */
    public void update(T value, MessageDigest messageDigest) {
        AppMethodBeat.i(6597);
        this.updater.update(getKeyBytes(), value, messageDigest);
        AppMethodBeat.o(6597);
    }

    /**
     * One shared instance serves every type parameter through an unchecked cast; its update never
     * reads the value.
     */
    public static <T> DigestUpdater<T> emptyUpdater() {
        return (DigestUpdater<T>) EMPTY_UPDATER;
    }

    public final byte[] getKeyBytes() {
        AppMethodBeat.i(6599);
        if (this.keyBytes == null) {
            this.keyBytes = this.key.getBytes(Key.CHARSET);
        }
        byte[] bytes = this.keyBytes;
        AppMethodBeat.o(6599);
        return bytes;
    }

    @Override
    public boolean equals(Object obj) {
        AppMethodBeat.i(6604);
        if (obj instanceof Option) {
            boolean equals = this.key.equals(((Option) obj).key);
            AppMethodBeat.o(6604);
            return equals;
        }
        AppMethodBeat.o(6604);
        return false;
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(6606);
        int hashCode = this.key.hashCode();
        AppMethodBeat.o(6606);
        return hashCode;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(6613);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Option{key='");
        stringBuilder.append(this.key);
        stringBuilder.append('\'');
        stringBuilder.append('}');
        String result = stringBuilder.toString();
        AppMethodBeat.o(6613);
        return result;
    }
}
