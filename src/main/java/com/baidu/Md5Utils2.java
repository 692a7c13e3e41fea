/*
 * Computes MD5 digests of a file, a string or a byte array and renders them as lowercase hex,
 * returning null instead of throwing when input is missing or digesting fails. Two encoders give
 * the same text: toHexString works by arithmetic on the unsigned byte value, and toHex works by
 * masking nibbles.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;

public final class Md5Utils2 {
    public static final String[] HEX_DIGITS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    /**
     * Streams the file through the digest in 8192-byte chunks, updating only with the count
     * actually read; it returns null for a null or missing file or any error, and the stream is
     * closed on both paths.
     */
    public static String fileMd5(File file) {
        AppMethodBeat.i(32833);
        if (file == null || !file.exists()) {
            AppMethodBeat.o(32833);
            return null;
        }
        FileInputStream fileInputStream = null;
        String hex;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            fileInputStream = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                messageDigest.update(buffer, 0, read);
            }
            hex = toHex(messageDigest.digest());
        } catch (Throwable th) {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    // ignored
                }
            }
            AppMethodBeat.o(32833);
            return null;
        }
        try {
            fileInputStream.close();
        } catch (IOException e) {
            // ignored
        }
        AppMethodBeat.o(32833);
        return hex;
    }

    public static String toHexString(byte[] bytes) {
        AppMethodBeat.i(32818);
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            int value = bytes[i];
            // Adding 256 maps a negative byte into 0..255; e.g. -1 becomes 255, split into 15 and
            // 15 to give "ff", while 10 gives "0a".
            if (bytes[i] < 0) {
                value = bytes[i] + 256;
            }
            stringBuffer.append(HEX_DIGITS[value / 16] + HEX_DIGITS[value % 16]);
        }
        String result = stringBuffer.toString();
        AppMethodBeat.o(32818);
        return result;
    }

    public static String toHex(byte[] bytes) {
        AppMethodBeat.i(32845);
        char[] digits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        char[] chars = new char[(bytes.length * 2)];
        for (int i = 0; i < bytes.length; i++) {
            byte b = bytes[i];
            // The shift sign-extends the byte, so the mask keeps only the high nibble; e.g. 0x3c
            // gives 3 and 12, "3c", and -1 gives "ff".
            chars[i * 2] = digits[(b >>> 4) & 15];
            chars[(i * 2) + 1] = digits[b & 15];
        }
        String str = new String(chars);
        AppMethodBeat.o(32845);
        return str;
    }

    /**
     * Returns null for null or empty text; getBytes uses the platform default charset, so digests
     * of non-ASCII text follow that charset.
     */
    public static String md5(String str) {
        AppMethodBeat.i(32824);
        if (TextUtils.isEmpty(str)) {
            AppMethodBeat.o(32824);
            return null;
        }
        String result = null;
        try {
            String copy = new String(str);
            MessageDigest instance = MessageDigest.getInstance("MD5");
            result = toHexString(instance.digest(copy.getBytes()));
        } catch (Throwable th) {
            // ignored, null is returned
        }
        AppMethodBeat.o(32824);
        return result;
    }

    /**
     * The MD5 of the bytes as 32 lowercase hex digits; null for null input or when the digest
     * cannot be made.
     */
    public static String md5(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        try {
            return toHex(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (Throwable th) {
            return null;
        }
    }
}
