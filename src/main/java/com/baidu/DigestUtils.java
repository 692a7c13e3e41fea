/*
 * Computes MD5 hashes: md5Hex hashes bytes through md5Bytes, which takes a new MessageDigest from
 * newMd5 (a wrapper over getDigest), and then passes the digest to Md5Utils2.toHex for its text
 * form.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtils {
    public static MessageDigest getDigest(String algorithm) {
        AppMethodBeat.i(5290);
        try {
            MessageDigest instance = MessageDigest.getInstance(algorithm);
            AppMethodBeat.o(5290);
            return instance;
        } catch (NoSuchAlgorithmException e) {
            RuntimeException runtimeException = new RuntimeException(e.getMessage());
            AppMethodBeat.o(5290);
            throw runtimeException;
        }
    }

    public static MessageDigest newMd5() {
        AppMethodBeat.i(5294);
        MessageDigest digest = getDigest("MD5");
        AppMethodBeat.o(5294);
        return digest;
    }

    public static byte[] md5Bytes(byte[] data) {
        AppMethodBeat.i(5314);
        // Each call gets its own MessageDigest from getInstance, so calls share no digest state.
        byte[] digest = newMd5().digest(data);
        AppMethodBeat.o(5314);
        return digest;
    }

    public static String md5Hex(byte[] data) {
        AppMethodBeat.i(5324);
        String hex = Md5Utils2.toHex(md5Bytes(data));
        AppMethodBeat.o(5324);
        return hex;
    }
}
