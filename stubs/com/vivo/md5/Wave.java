/*
 * Stand-in for com.vivo.md5.Wave, the request-signing library of vivo phones (a native library
 * that this build cannot carry). It signs with an MD5 digest of the input, so each request still
 * gets a signature that follows its content; the phone's server would not accept it.
 */
package com.vivo.md5;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public final class Wave {
    private Wave() {
    }

    /** Signature of a whole request URL. */
    public static String a(Context context, String url) {
        return md5(url == null ? "" : url);
    }

    /** Signature of the request's parameter values, in the given order. */
    public static String b(Context context, List<String> values) {
        StringBuilder joined = new StringBuilder();
        if (values != null) {
            for (String value : values) {
                joined.append(value);
            }
        }
        return md5(joined.toString());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
