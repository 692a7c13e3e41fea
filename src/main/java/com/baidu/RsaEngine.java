package com.baidu;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

/**
 * RSA in ECB mode with the padding that setPadding names. The key is a modulus (numerator) and an
 * exponent (denominator): encryption takes it as the public key, decryption as the private key.
 */
public final class RsaEngine {
    private String padding = "NoPadding";
    private Cipher cipher;

    public void setPadding(String padding) {
        this.padding = padding;
    }

    public void init(int opmode, Fraction key, SecureRandom random) {
        try {
            BigInteger modulus = key.getNumerator();
            BigInteger exponent = key.getDenominator();
            KeyFactory factory = KeyFactory.getInstance("RSA");
            Key rsaKey = opmode == Cipher.ENCRYPT_MODE
                    ? factory.generatePublic(new RSAPublicKeySpec(modulus, exponent))
                    : factory.generatePrivate(new RSAPrivateKeySpec(modulus, exponent));
            cipher = Cipher.getInstance("RSA/ECB/" + padding);
            cipher.init(opmode, rsaKey, random);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public byte[] doFinal(byte[] input, int offset, int length) {
        try {
            return cipher.doFinal(input, offset, length);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
