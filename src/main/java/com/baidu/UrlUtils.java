/*
 * Appends query parameters to a URL string, adding "?" when there is none and prefixing every
 * parameter with "&".
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class UrlUtils {
    public static String appendNativeParams(String url) {
        AppMethodBeat.i(83237);
        if (TextUtils.isEmpty(url)) {
            AppMethodBeat.o(83237);
            return url;
        }
        final StringBuilder url2 = new StringBuilder(url);
        if (!url.contains("?")) {
            url2.append("?");
        }
        url2.append("&").append("clientfrom=native");
        url2.append("&").append("client=android");
        String newurl = url2.toString();
        AppMethodBeat.o(83237);
        return newurl;
    }

    public static String appendQueryParams(String url, HashMap<String, String> queryMap) {
        AppMethodBeat.i(83252);
        if (TextUtils.isEmpty(url) || queryMap.isEmpty()) {
            AppMethodBeat.o(83252);
            return url;
        }
        final StringBuilder sb = new StringBuilder(url);
        if (!url.contains("?")) {
            sb.append("?");
        }
        // Keys and values are appended unencoded, in the HashMap's iteration order; a null value
        // appends the text "null".
        for (Map.Entry<String, String> entry : queryMap.entrySet()) {
            sb.append("&");
            sb.append(entry.getKey());
            sb.append("=");
            sb.append(entry.getValue());
        }
        final String newUrl = sb.toString();
        AppMethodBeat.o(83252);
        return newUrl;
    }
}
