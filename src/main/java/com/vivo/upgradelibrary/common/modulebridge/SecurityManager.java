/*
 * Encrypts request parameters and decrypts strings through SecurityCipher, exposed as a
 * DecodeBridge. A static initializer records once whether that class can be loaded. Both methods
 * throw UiSecurityManager.SecurityError when it could not be loaded, when the context is null, or
 * when the cipher fails, so callers must catch the error rather than test a return value.
 */
package com.vivo.upgradelibrary.common.modulebridge;

import android.content.Context;

import com.vivo.security.JVQException;
import com.vivo.security.SecurityCipher;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.bridge.DecodeBridge;

import java.util.Map;
import java.util.Set;

/**
 * [Security manager]<br></br>
 */
public final class SecurityManager implements DecodeBridge {
    private static final String TAG = "SecurityManager";
    public static boolean sIsSecurityInit = false;

    static {
        try {
            // fails when the security library is not on the classpath
            SecurityCipher.class.getName().equals("");
            // Set only if touching the class did not throw; both methods read it before building
            // any cipher.
            sIsSecurityInit = true;
        } catch (Throwable e) {
            sIsSecurityInit = false;
            Logger2.error(TAG, "SecurityCipher error " + e);
        }
        Logger2.info(TAG, "sIsSecurityInit is " + sIsSecurityInit);
    }

    @Override
    public final String decrypt(Context context, String url) {
        if (context == null) {
            throw new UiSecurityManager.SecurityError("parseDecode context is null");
        } else if (!sIsSecurityInit) {
            throw new UiSecurityManager.SecurityError("parseDecode : no com.vivo.security.SecurityCipher");
        } else {
            // 使用 Application 的 Context | Use the Context of Application
            SecurityCipher securityCipher = new SecurityCipher(context.getApplicationContext());
            String realUrl;
            try {
                realUrl = securityCipher.decodeString(url);
            } catch (JVQException e) {
                // A JVQException from decoding is rethrown as SecurityError with the cause text
                // appended.
                throw new UiSecurityManager.SecurityError("no com.vivo.security.SecurityCipher" + e);
            }
            return realUrl;
        }
    }

    @Override
    public final String encrypt(Context context, Map map) {
        if (context == null) {
            throw new UiSecurityManager.SecurityError("encrypt context is null");
        } else if (!sIsSecurityInit) {
            throw new UiSecurityManager.SecurityError("encrypt : no com.vivo.security.SecurityCipher");
        } else {
            // Unlike decrypt, this builds the cipher from the context as given rather than from
            // its application context.
            SecurityCipher securityCipher = new SecurityCipher(context);
            try {
                Map encodedMap = securityCipher.encodeUrlParams(map);
                // A null, empty or jvq-less result counts as failure.
                if (encodedMap == null || encodedMap.size() == 0 || !encodedMap.containsKey("jvq")) {
                    throw new UiSecurityManager.SecurityError("encrypt failed, return original url");
                } else {
                    StringBuilder sb = new StringBuilder();

                    // Joins entries as key=value pairs separated by '&' in the map's iteration
                    // order, adding no further escaping; for example, {jvq=X} gives jvq=X.
                    for (Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>) encodedMap.entrySet()) {
                        if (sb.length() != 0) {
                            sb.append('&');
                        }

                        String encodeKey = entry.getKey();
                        String encodeValue = entry.getValue();
                        sb.append(encodeKey);
                        sb.append('=');
                        sb.append(encodeValue);
                    }

                    return sb.toString();
                }
            } catch (Throwable e) {
                // Catches Throwable, so the SecurityError thrown above for a bad result is wrapped
                // again with its own message appended.
                throw new UiSecurityManager.SecurityError("encrypt failed, return original url \n" + e);
            }
        }
    }
}
