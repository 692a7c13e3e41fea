package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.security.MessageDigest;

public final class Md5Utils {

    public static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b',
            'c', 'd', 'e', 'f'
    };

    /**
     * Returns the 32-char lowercase hex MD5 of data, or null if the digest throws.
     */
    public static String md5Hex(byte[] data) {
        AppMethodBeat.i(113771);
        String str = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(data);
            byte[] array = messageDigest.digest();
            char[] chars = new char[32];
            int i = 0;
            int b;
            int i2 = 0;
            while (i < 16) {
                b = array[i];
                int i3 = i2 + 1;
                char[] digits = HEX_DIGITS;
                // Each byte gives two chars, high nibble first. The & 0x0f drops sign bits, so
                // byte 0xAB (-85) gives 'a' then 'b'.
                chars[i2] = digits[(b >>> 4) & 0x0f];
                i2 = i3 + 1;
                chars[i3] = digits[b & 0x0f];
                i++;
            }
            str = new String(chars);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(113771);
        return str;
    }

    /** The lowercase hex MD5 of the bytes, or null if the digest fails. */
    public static String md5(byte[] data) {
        return md5Hex(data);
    }

    /** The lowercase hex MD5 of the text's UTF-8 bytes; null for null text. */
    public static String md5(String text) {
        return text == null ? null : md5Hex(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** The lowercase hex MD5 of the file's content, or null when it cannot be read. */
    public static String getFileMd5(java.io.File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (java.io.InputStream in = new java.io.FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            byte[] hash = digest.digest();
            char[] chars = new char[hash.length * 2];
            for (int i = 0; i < hash.length; i++) {
                chars[i * 2] = HEX_DIGITS[(hash[i] >>> 4) & 0x0f];
                chars[i * 2 + 1] = HEX_DIGITS[hash[i] & 0x0f];
            }
            return new String(chars);
        } catch (Exception e) {
            return null;
        }
    }

    /** The same as {@link #getFileMd5(java.io.File)}, but "" instead of null when unreadable. */
    public static String computeMd5(java.io.File file) {
        String md5 = getFileMd5(file);
        return md5 != null ? md5 : "";
    }

    /**
     * The MD5 of the file at path as its 32 hex digits' values, one 0..15 value per element, high
     * nibble first (so each element maps to one 0-9/a-f character); null when it cannot be read.
     */
    public static byte[] getFileDigest(String path) {
        String md5 = path == null ? null : getFileMd5(new java.io.File(path));
        if (md5 == null) {
            return null;
        }
        byte[] digits = new byte[md5.length()];
        for (int i = 0; i < digits.length; i++) {
            digits[i] = (byte) Character.digit(md5.charAt(i), 16);
        }
        return digits;
    }
}
