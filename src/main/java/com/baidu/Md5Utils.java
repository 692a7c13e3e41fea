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
}
