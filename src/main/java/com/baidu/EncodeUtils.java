/*
 * Base64-encodes the default-charset bytes of a string with Base64Encoder, optionally URL-encoding
 * the result as UTF-8. On any exception it logs a warning under TAG and returns an empty string
 * instead of throwing.
 */
package com.baidu;

import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.util.Base64Encoder;

import java.net.URLEncoder;

public final class EncodeUtils {
    public static final String TAG;

    static {
        AppMethodBeat.i(518);
        TAG = EncodeUtils.class.getSimpleName();
        AppMethodBeat.o(518);
    }

    public static String encodeBase64(String param) {
        AppMethodBeat.i(446);
        String result = new String();
        try {
            // A null param throws here; the catch turns that into an empty result.
            byte[] content = param.getBytes();
            byte[] result_byte = Base64Encoder.B64Encode(content);
            result = new String(result_byte);
        } catch (Exception e) {
            Log.w(TAG, "encrypBase64 Exception", e);
            AppMethodBeat.o(446);
            return "";
        }
        AppMethodBeat.o(446);
        return result;
    }

    public static String encodeBase64UrlEncoded(String param) {
        AppMethodBeat.i(452);
        String result = new String();
        try {
            // Base64 output can contain +, / and =, which URL encoding turns into %2B, %2F and
            // %3D.
            result = URLEncoder.encode(encodeBase64(param), "UTF-8");
        } catch (Exception e) {
            Log.w(TAG, "encrypBase64WithURLEncode Exception", e);
            AppMethodBeat.o(452);
            return "";
        }
        AppMethodBeat.o(452);
        return result;
    }

}
