package com.baidu;

/**
 * Parameters of a PBKDF2 derivation: the HMAC's hash algorithm, the salt and the iteration count.
 */
public class MacSpec {
    public final String hashAlgorithm;
    public final byte[] salt;
    public final int iterationCount;

    public MacSpec(String hashAlgorithm, byte[] salt, int iterationCount) {
        this.hashAlgorithm = hashAlgorithm;
        this.salt = salt;
        this.iterationCount = iterationCount;
    }

    public String getHashAlgorithm() {
        return hashAlgorithm;
    }

    public byte[] getSalt() {
        return salt;
    }

    public int getIterationCount() {
        return iterationCount;
    }
}
