package com.baidu;

/**
 * Joins encrypted stats payloads: the stored payload and the new records are one byte stream
 * (length-delimited records follow each other), kept encrypted with the stats cipher.
 */
public final class PayloadUtils {
    private PayloadUtils() {
    }

    /**
     * The stored (encrypted) payload with the new plain records appended, encrypted again. With
     * nothing stored, or a stored payload that cannot be decrypted, the new records alone.
     */
    public static byte[] merge(StatsCipher cipher, byte[] stored, byte[] values) {
        byte[] plain = stored == null || stored.length == 0 ? null : cipher.decrypt(stored);
        if (plain == null || plain.length == 0) {
            return cipher.encrypt(values);
        }
        if (values == null || values.length == 0) {
            return cipher.encrypt(plain);
        }
        byte[] joined = new byte[plain.length + values.length];
        System.arraycopy(plain, 0, joined, 0, plain.length);
        System.arraycopy(values, 0, joined, plain.length, values.length);
        return cipher.encrypt(joined);
    }
}
