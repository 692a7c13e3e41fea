/*
 * Stores and reads string values encrypted by CipherUtil, kept through SharedPrefsHelper under a
 * group name keyPublic and an entry name keyPrivate. Both methods are synchronized on the class,
 * so a read and a write never interleave. A null context or an empty key makes getValue return
 * null and putValue do nothing.
 */
package com.baidu;

import com.baidu.StringUtils8;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class SecureStore {
    public static synchronized String getValue(Context context,
            String keyPublic, String keyPrivate) {
        AppMethodBeat.i(27812);
        if (context == null || StringUtils8.isEmpty(keyPublic) || StringUtils8
                .isEmpty(keyPrivate)) {
            AppMethodBeat.o(27812);
            return null;
        }
        try {
            // The stored value defaults to "", and an empty result counts as absent and returns
            // null without decrypting. Any failure while reading or decrypting also returns null.
            String encryptedString =
                    SharedPrefsHelper.getString(context, keyPublic, keyPrivate, "");
            String str = !StringUtils8.isEmpty(encryptedString) ?
                    CipherUtil.decrypt(
                            CipherUtil.getKey(), encryptedString) : null;
            AppMethodBeat.o(27812);
            return str;
        } catch (Throwable th) {
            AppMethodBeat.o(27812);
            return null;
        }
    }
    
    public static synchronized void putValue(Context context, String keyPublic,
            String keyPrivate, String keyValue) {
        AppMethodBeat.i(27818);
        if (StringUtils8.isEmpty(keyPublic) || StringUtils8
                .isEmpty(keyPrivate) || context == null) {
            AppMethodBeat.o(27818);
        } else {
            try {
                // Any failure while encrypting or saving is swallowed, so the caller gets no sign
                // that nothing was written.
                String value = CipherUtil.encrypt(
                        CipherUtil.getKey(), keyValue);
                Map<String, String> map = new HashMap();
                map.put(keyPrivate, value);
                SharedPrefsHelper.putStrings(context, keyPublic, map);
            } catch (Throwable th) {
            }
            AppMethodBeat.o(27818);
        }
    }
}
