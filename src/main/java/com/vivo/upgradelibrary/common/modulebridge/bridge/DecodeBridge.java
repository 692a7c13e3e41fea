package com.vivo.upgradelibrary.common.modulebridge.bridge;

import android.content.Context;

import java.util.Map;

/**
 * Encrypts the query's form and decrypts the server's answer; either throws when it cannot, and
 * the request then goes in plain text.
 */
public interface DecodeBridge {
    String decrypt(Context context, String text);

    String encrypt(Context context, Map params);
}
