/*
 * Wraps the static native Base64 routines of ChiperEncrypt so that no Exception or Error escapes
 * to the caller. The byte-array forms fall back to returning their input unchanged, and the
 * version query falls back to 0. The String forms encode through a caller-named charset and return
 * null on null or empty input, a null charset, or any exception.
 */
package com.baidu.util;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class Base64Encoder {
    public static final byte[] B64Decode(byte[] bArr) {
        AppMethodBeat.i(32888);
        // Starting from the input means a failed native call (for example when the library did not
        // load) hands back the original bytes, not null.
        byte[] b = bArr;
        try {
            b = ChiperEncrypt.nativeB64Decode(bArr);
        } catch (Exception e) {
        } catch (Error e2) {
        }
        AppMethodBeat.o(32888);
        return b;
    }

    public static final byte[] B64Encode(byte[] bArr) {
        AppMethodBeat.i(32886);
        byte[] b = bArr;
        try {
            b = ChiperEncrypt.nativeB64Encode(bArr);
        } catch (Exception e) {
        } catch (Error e2) {
        }
        AppMethodBeat.o(32886);
        return b;
    }

    public static final int B64GetVersion() {
        AppMethodBeat.i(32891);
        int i = 0;
        try {
            i = ChiperEncrypt.nativeB64GetVersion();
        } catch (Exception e) {
        } catch (Error e2) {
        }
        AppMethodBeat.o(32891);
        return i;
    }

    public static final String B64Decode(String str, String str2) {
        String str3 = null;
        AppMethodBeat.i(32889);
        // Null or empty text and a null charset are rejected up front, so the result is null and
        // no native call is made.
        if (str != null && str.length() > 0 && str2 != null) {
            try {
                // The decoded bytes are turned back into text with the same charset the input was
                // encoded with.
                byte[] b64Decode = B64Decode(str.getBytes(str2));
                if (b64Decode != null) {
                    str3 = new String(b64Decode, str2);
                }
            } catch (Exception e) {
            }
        }
        AppMethodBeat.o(32889);
        return str3;
    }

    public static final String B64Encode(String str, String str2) {
        String str3 = null;
        AppMethodBeat.i(32887);
        if (str != null && str.length() > 0 && str2 != null) {
            try {
                byte[] B64Encode = B64Encode(str.getBytes(str2));
                if (B64Encode != null) {
                    str3 = new String(B64Encode, str2);
                }
            } catch (Exception e) {
            }
        }
        AppMethodBeat.o(32887);
        return str3;
    }
}
