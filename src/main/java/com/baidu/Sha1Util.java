/*
 * Returns the SHA-1 digest of a string's UTF-8 bytes as a 40-character lowercase hex string. It
 * returns null for null or empty input and when any exception is thrown along the way.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.StringUtils8;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.security.MessageDigest;

public class Sha1Util {

    public static String sha1Hex(String input) {
        AppMethodBeat.i(26429);
        try {
            if (TextUtils.isEmpty(input)) {
                AppMethodBeat.o(26429);
                return null;
            }

            MessageDigest mDigest = MessageDigest.getInstance("SHA-1");
            mDigest.update(input.getBytes("UTF-8"));
            byte[] result = mDigest.digest();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < result.length; i++) {
                // Formatter treats a negative byte as unsigned, so 0x0a gives "0a" and -1 gives
                // "ff"; each byte always yields two digits.
                sb.append(String.format("%02x", result[i]));
            }
            AppMethodBeat.o(26429);
            return sb.toString();
        } catch (Exception e) {
            // any failure yields null
        }
        AppMethodBeat.o(26429);
        return null;
    }
}
