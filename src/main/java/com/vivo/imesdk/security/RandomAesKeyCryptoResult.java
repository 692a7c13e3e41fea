package com.vivo.imesdk.security;

/**
 * A message encrypted with a random AES key: the encrypted data, and the key and IV each encrypted
 * with the server's RSA public key.
 */
public class RandomAesKeyCryptoResult {
    private final byte[] encryptedData;
    private final byte[] encryptedKey;
    private final byte[] encryptedIV;

    public RandomAesKeyCryptoResult(byte[] encryptedData, byte[] encryptedKey, byte[] encryptedIV) {
        this.encryptedData = encryptedData;
        this.encryptedKey = encryptedKey;
        this.encryptedIV = encryptedIV;
    }

    public byte[] getEncryptedData() {
        return encryptedData;
    }

    public byte[] getEncryptedKey() {
        return encryptedKey;
    }

    public byte[] getEncryptedIV() {
        return encryptedIV;
    }
}
