package com.vivo.upgradelibrary.common.modulebridge.bridge;

/**
 * The hashes the library checks downloads with: a file's SHA-256 in hex, an id made from a file's
 * hash, and the IMEI that stands for "none".
 */
public interface HashArithmetic {
    String getFileSha256(String path);

    String getPlaceholderImei();

    String getHashId(String... paths);
}
