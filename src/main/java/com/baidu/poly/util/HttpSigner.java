/*
 * Signs request parameters. buildSignedQuery sorts the pairs by name, joins the non-empty ones as
 * name=value&, appends a key from the native "hs" library under paramName, and returns the result
 * of Md5Util2.md5Utf8 on the whole string. The library is loaded in the static initializer, so the
 * native methods are usable only after the class has initialized successfully.
 */
package com.baidu.poly.util;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.Md5Util2;
import com.baidu.StringPairHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class HttpSigner {
    static {
        AppMethodBeat.i(5804);
        System.loadLibrary("hs");
        AppMethodBeat.o(5804);
    }

    public static native String nativeGetRSAKey(int keyId);

    public static native String nativeGetStatisticsKey(int keyId);

    /**
     * Returns "" for null pairs. Example: {b=2, a=1, c=""} with paramName "key" signs
     * "a=1&b=2&key=" followed by the native key. Pair c is dropped because its value is empty, and
     * the sort makes the signature independent of map order.
     */
    public static String buildSignedQuery(StringPairHolder pairs, String paramName, int keyId) {
        AppMethodBeat.i(5792);
        if (pairs == null) {
            AppMethodBeat.o(5792);
            return "";
        }
        Map<String, String> pairMap = pairs.getMap();
        List<String> names = new ArrayList<>(pairMap.keySet());
        Collections.sort(names);
        StringBuilder sb = new StringBuilder();
        for (String name : names) {
            String value = pairMap.get(name);
            if (!TextUtils.isEmpty(value)) {
                sb.append(name).append("=").append(value).append("&");
            }
        }
        String signQuery = signQuery(sb, paramName, keyId);
        AppMethodBeat.o(5792);
        return signQuery;
    }

    /**
     * Appends to the caller's builder in place, so sb must be empty or already end with "&".
     * Afterwards the builder holds the unsigned string.
     */
    public static String signQuery(StringBuilder sb, String paramName, int keyId) {
        AppMethodBeat.i(5793);
        sb.append(paramName).append("=").append(nativeGetStatisticsKey(keyId));
        String data = sb.toString();
        String md5 = Md5Util2.md5Utf8(data);
        AppMethodBeat.o(5793);
        return md5;
    }

    public static String getStatisticsKey(int keyId) {
        AppMethodBeat.i(5795);
        String statisticsKey = nativeGetStatisticsKey(keyId);
        AppMethodBeat.o(5795);
        return statisticsKey;
    }
}
