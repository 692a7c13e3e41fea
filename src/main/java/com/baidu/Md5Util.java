/*
 * Computes an MD5 hex digest of a string, falling back to a hashCode value, and exposes the
 * byte-to-hex encoder for reuse.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.security.MessageDigest;
import java.util.Locale;

public class Md5Util {
    public Md5Util() {
    }

    /**
     * Null input is hashed as the empty string; the bytes come from the platform default charset,
     * so non-ASCII text can hash differently where that charset differs.
     */
    public static String md5(String param, boolean upperCase) {
        String result;
        AppMethodBeat.i(109231);
        String str = param;
        if (param == null) {
            str = "";
        }

        try {
            MessageDigest _result = MessageDigest.getInstance("MD5");
            _result.update(str.getBytes());
            result = bytesToHex(_result.digest(), "", upperCase);
        } catch (Exception e) {
            result = String.valueOf(str.hashCode());
        }
        AppMethodBeat.o(109231);
        return result;
    }

    /**
     * Masking with 255 maps each byte to 0 to 255, e.g. -1 becomes ff; single digits get a leading
     * 0, so 10 becomes 0a. base follows every byte, the last included, so base ":" gives 0a:ff:.
     * Upper case uses the default locale.
     */
    public static String bytesToHex(byte[] rawData, String base, boolean upperCase) {
        AppMethodBeat.i(109234);
        StringBuilder sb = new StringBuilder();
        byte[] bytes = rawData;
        int length = rawData.length;

        for(int i = 0; i < length; ++i) {
            byte b = bytes[i];
            String hex = Integer.toHexString(b & 255);
            if(upperCase) {
                hex = hex.toUpperCase(Locale.getDefault());
            }

            if(hex.length() == 1) {
                sb.append("0");
            }
            sb.append(hex);
            sb.append(base);
        }
        String result = sb.toString();
        AppMethodBeat.o(109234);
        return result;
    }
}
