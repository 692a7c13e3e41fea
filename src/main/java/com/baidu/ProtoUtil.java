/*
 * Gathers static helpers for protobuf-style code: null checks, UTF-8 checking and decoding through
 * protobuf's Internal, a lazily converting list view, and hash functions that follow Java's own
 * hashCode rules for enum lists, byte ranges, longs and booleans. The nested interfaces describe
 * numbered enum values and lists that can be made immutable.
 */
package com.baidu;

import com.google.protobuf.Internal;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;
import com.google.protobuf.CodedInputStream;

public final class ProtoUtil {
    public static final byte[] EMPTY_BYTE_ARRAY;
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final Charset ISO_8859_1 = Charset.forName("ISO-8859-1");

    public interface EnumTypeMarker<T extends EnumLite> {
    }

    public interface EnumLite {
        int getNumber();
    }

    public interface IntList extends ProtoList<Integer> {
        int getInt(int i);

        IntList mutableCopyWithCapacity(int i);

        void removeAt(int i);
    }

    public interface ProtoList<E> extends List<E>, RandomAccess {
        void makeImmutable();
    }

    static {
        byte[] bytes = new byte[0];
        EMPTY_BYTE_ARRAY = bytes;
        ByteBuffer.wrap(bytes);
        CodedInputStream.newInstance(EMPTY_BYTE_ARRAY);
    }

    public static <T> T checkNotNull(T t) {
        if (t != null) {
            return t;
        }
        throw new NullPointerException();
    }

    public static <T> T checkNotNull(T t, String str) {
        if (t != null) {
            return t;
        }
        throw new NullPointerException(str);
    }

    public static boolean isValidUtf8(byte[] byteArray) {
        return Internal.isValidUtf8(byteArray);
    }

    public static String utf8String(byte[] bytes) {
        return new String(bytes, UTF_8);
    }

    /**
     * Read-only view in which get converts the backing element on every call and size follows the
     * backing list. The AbstractList defaults make set, add and remove throw
     * UnsupportedOperationException.
     */
    public static class ConvertedList<F, T> extends AbstractList<T> {
        public final List<F> backingList;
        public final Converter<F, T> converter;

        public interface Converter<F, T> {
            T convert(F f);
        }

        public ConvertedList(List<F> backingList, Converter<F, T> converter) {
            this.backingList = backingList;
            this.converter = converter;
        }

        @Override // java.util.AbstractList, java.util.List
        public T get(int index) {
            return this.converter.convert(this.backingList.get(index));
        }

        @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
        public int size() {
            return this.backingList.size();
        }
    }

    public static int enumNumber(EnumLite value) {
        return value.getNumber();
    }

    /**
     * Uses the same recurrence as List.hashCode but over enum numbers, so [2, 5] gives 1*31+2 = 33
     * and then 33*31+5 = 1028. An empty list gives 1.
     */
    public static int hashEnumList(List<? extends EnumLite> list) {
        int hash = 1;
        for (EnumLite value : list) {
            hash = (hash * 31) + enumNumber(value);
        }
        return hash;
    }

    public static int hashBytes(byte[] bytes) {
        return hashBytes(bytes, 0, bytes.length);
    }

    public static int hashBytes(byte[] bytes, int offset, int length) {
        // The length seeds the hash, and 0 is mapped to 1 so the result is never 0. An empty array
        // gives seed 0 and then 1, and the single byte 1 gives 1*31+1 = 32.
        int h = hashBytesWithSeed(length, bytes, offset, length);
        if (h == 0) {
            return 1;
        }
        return h;
    }

    public static int hashBytesWithSeed(int h, byte[] bytes, int offset, int length) {
        int h2 = h;
        for (int i = offset; i < offset + length; i++) {
            // Bytes are signed, so 0x80 adds -128, and int overflow wraps.
            h2 = (h2 * 31) + bytes[i];
        }
        return h2;
    }

    public static int hashLong(long n) {
        // Folds the high 32 bits into the low ones, as Long.hashCode does.
        return (int) (n ^ (n >>> 32));
    }

    public static int hashBoolean(boolean b) {
        // Returns the same values Boolean.hashCode uses.
        return b ? 1231 : 1237;
    }
}
