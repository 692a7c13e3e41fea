package com.baidu;

/**
 * The block cipher that a BlockCipherWrapper runs: AES.
 */
public class CipherEngine {
    public String getAlgorithm() {
        return "AES";
    }
}
