/*
 * Turns strings into lowercase hexadecimal MD5 digests. md5 hashes the bytes of the platform
 * default encoding, and md5Utf8 hashes the UTF-8 bytes; both format the 16-byte digest through
 * bytesToHex.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util2 {
    public static String md5(String str) {
        AppMethodBeat.i(3739);
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(str.getBytes());
            str = bytesToHex(instance.digest());
            AppMethodBeat.o(3739);
            return str;
        } catch (NoSuchAlgorithmException e) {
            str = String.valueOf(str.hashCode());
            AppMethodBeat.o(3739);
            return str;
        }
    }

    public static String md5Utf8(String str) {
        String bytesToHex;
        AppMethodBeat.i(3763);
        // Null or empty input returns "" without hashing, and any exception while hashing also
        // yields "".
        if (TextUtils.isEmpty(str)) {
            AppMethodBeat.o(3763);
            return "";
        }
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(str.getBytes("UTF-8"));
            bytesToHex = bytesToHex(instance.digest());
        } catch (Exception e) {
            bytesToHex = "";
        }
        AppMethodBeat.o(3763);
        return bytesToHex;
    }

    public static String bytesToHex(byte[] bArr) {
        AppMethodBeat.i(3752);
        StringBuilder sb = new StringBuilder();
        for (byte b : bArr) {
            // Masking with 0xff makes the byte unsigned, so -1 becomes "ff". Single digits get a
            // leading zero, so 10 becomes "0a" and each byte gives exactly two characters.
            String hexString = Integer.toHexString(b & 0xff);
            if (hexString.length() == 1) {
                sb.append('0');
            }
            sb.append(hexString);
        }
        String sb2 = sb.toString();
        AppMethodBeat.o(3752);
        return sb2;
    }
}
