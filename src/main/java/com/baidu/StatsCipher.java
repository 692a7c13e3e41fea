package com.baidu;

/**
 * Cipher that a stats cache applies to its stored data: encrypt before writing, decrypt on read.
 */
public interface StatsCipher {

    /** Encrypts data before it is stored or sent. */
    byte[] encrypt(byte[] data);

    /** Decrypts stored data. */
    byte[] decrypt(byte[] data);
}
