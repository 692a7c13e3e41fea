/*
 * Stand-in for com.vivo.security.SecurityCipher of vivo's security SDK, which encrypts request
 * parameters ("jvq") and decrypts answers with keys that the maker's phones keep in their secure
 * storage. This phone holds no such key, so every call is refused with JVQException and the callers
 * send and read plain text.
 */
package com.vivo.security;

import android.content.Context;

import java.util.Map;

/** Stand-in: a cipher without keys. */
public class SecurityCipher {
    public SecurityCipher(Context context) {
    }

    public String decodeString(String text) throws JVQException {
        throw new JVQException("no security key on this phone");
    }

    public Map<String, String> encodeUrlParams(Map<String, String> params) throws JVQException {
        throw new JVQException("no security key on this phone");
    }
}
