/*
 * Static helpers over OkHttp headers for Vary-based cache matching and response handling: reading
 * Content-Length, deciding whether a response has a body, parsing Vary and extracting or comparing
 * the request headers it names, passing cookies to a CookieJar, and small string scanners. Missing
 * or unreadable numbers fall back to -1 or a caller-given default rather than throwing.
 */
package com.baidu;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

import okio.ByteString;

public final class HttpResponseUtils {
    static {
        ByteString.encodeUtf8("\"\\");
        ByteString.encodeUtf8("\t ,=");
    }

    public static long getContentLength(Response response) {
        return parseContentLengthHeader(response.headers());
    }

    /**
     * Returns true when any Vary header lists "*".
     */
    public static boolean getVaryFieldNames(Response response) {
        return hasVaryAll(response.headers());
    }

    public static Set<String> getVaryNames(Response response) {
        return parseVaryFields(response.headers());
    }

    public static Headers getVaryHeaders(Response response) {
        // Request headers come from the request behind the network response, so the values kept
        // are the ones actually sent.
        return selectVaryHeaders(response.networkResponse().request().headers(), response.headers());
    }

    public static long parseContentLengthHeader(Headers headers) {
        return parseLongOrMinusOne(headers.get("Content-Length"));
    }

    public static boolean hasVaryAll(Headers responseHeaders) {
        return parseVaryFields(responseHeaders).contains("*");
    }

    public static boolean hasResponseBody(Response response) {
        // HEAD responses never have a body.
        if (response.request().method().equals("HEAD")) {
            return false;
        }
        int responseCode = response.code();
        // Codes outside 1xx other than 204 and 304 count as having a body. The remaining codes
        // count only with a known length or chunked encoding: a 304 with Content-Length 10 gives
        // true, a 204 with neither gives false.
        if (((responseCode < 100 || responseCode >= 200) && responseCode != 204 && responseCode != 304) || getContentLength(response) != -1 || "chunked".equalsIgnoreCase(response.header("Transfer-Encoding"))) {
            return true;
        }
        return false;
    }

    public static Set<String> parseVaryFields(Headers responseHeaders) {
        // The set is made lazily and case-insensitive, and several Vary headers are merged.
        // "Accept, accept" yields one entry; with no Vary header, the empty immutable set is
        // returned.
        Set<String> result = Collections.emptySet();
        int responseHeaderCount = responseHeaders.size();
        for (int i = 0; i < responseHeaderCount; i++) {
            if ("Vary".equalsIgnoreCase(responseHeaders.name(i))) {
                String value = responseHeaders.value(i);
                if (result.isEmpty()) {
                    result = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
                }
                for (String varyField : value.split(",")) {
                    result.add(varyField.trim());
                }
            }
        }
        return result;
    }

    public static long parseLongOrMinusOne(String s) {
        long result = -1;
        // A null or unparsable value gives -1; a negative number such as "-5" is returned as it
        // is.
        if (s == null) {
            return -1;
        }
        try {
            result = Long.parseLong(s);
        } catch (NumberFormatException e) {
        }
        return result;
    }

    public static boolean varyHeadersMatch(Response cachedResponse, Headers cachedRequest, Request newRequest) {
        // Value lists are compared in order for each Vary name; with no Vary names the result is
        // true.
        for (String field : getVaryNames(cachedResponse)) {
            if (!Objects.equals(cachedRequest.values(field), newRequest.headers(field))) {
                return false;
            }
        }
        return true;
    }

    public static Headers selectVaryHeaders(Headers varyRequestHeaders, Headers responseHeaders) {
        Set<String> varyNames = parseVaryFields(responseHeaders);
        if (varyNames.isEmpty()) {
            return Headers.of();
        }
        Headers.Builder result = new Headers.Builder();
        int varyRequestHeaderCount = varyRequestHeaders.size();
        for (int i = 0; i < varyRequestHeaderCount; i++) {
            String fieldName = varyRequestHeaders.name(i);
            // Lookup in the case-insensitive set matches names regardless of case; request order
            // and duplicate values are kept.
            if (varyNames.contains(fieldName)) {
                result.add(fieldName, varyRequestHeaders.value(i));
            }
        }
        return result.build();
    }

    public static int skipSpaces(String input, int pos) {
        int pos2 = pos;
        while (pos2 < input.length()) {
            char c = input.charAt(pos2);
            // Character 9 is a tab; the result is the first index that is neither a space nor a
            // tab, or the input length.
            if (c != ' ' && c != 9) {
                return pos2;
            }
            pos2++;
        }
        return pos2;
    }

    public static void receiveHeaders(CookieJar cookieJar, HttpUrl url, Headers headers) {
        // No parsing happens for NO_COOKIES, and an empty cookie list is never saved.
        if (cookieJar != CookieJar.NO_COOKIES) {
            List<Cookie> cookies = Cookie.parseAll(url, headers);
            if (!cookies.isEmpty()) {
                cookieJar.saveFromResponse(url, cookies);
            }
        }
    }

    public static int skipUntilAnyOf(String input, int pos, String delimiters) {
        int pos2 = pos;
        while (pos2 < input.length()) {
            // Returns the first index whose character appears in delimiters, or input.length()
            // when none does.
            if (delimiters.indexOf(input.charAt(pos2)) != -1) {
                return pos2;
            }
            pos2++;
        }
        return pos2;
    }

    public static int parseIntClamped(String value, int defaultValue) {
        try {
            // "3000000000" gives Integer.MAX_VALUE and "-7" gives 0. Null, "abc" or a value beyond
            // the long range fails in parseLong and returns defaultValue.
            long longValue = Long.parseLong(value);
            if (longValue > 2147483647L) {
                return Integer.MAX_VALUE;
            }
            if (longValue < 0) {
                return 0;
            }
            return (int) longValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
