/*
 * Builds a random initialization vector as long as the cipher's block size, filled from a fresh
 * SecureRandom, so a cipher with 16-byte blocks gets 16 new random bytes on each call.
 */
package com.baidu;


import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.security.SecureRandom;

import javax.crypto.Cipher;

public class CipherIvUtil {
    public static byte[] generateIv(Cipher cipher, String seed) {
        AppMethodBeat.i(32475);
        SecureRandom secureRandom = new SecureRandom();
        int blockSize = cipher.getBlockSize();
        byte[] iv = new byte[blockSize];
        secureRandom.nextBytes(iv);
        AppMethodBeat.o(32475);
        return iv;
    }
}
