/*
 * Splits a URL into the text before '?' and parallel arrays of decoded query keys and values, with
 * a flag for each pair telling whether it had '='. parseUrl fills these arrays. toFullUrl and
 * buildQuery rebuild a query string from them, encoding each part again. The arrays stay null
 * until parseUrl finds a query.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Arrays;

public class UrlSplitter {

    /** url 的链接部分 */
    public String url;

    /** url 参数键的数组 */
    public String[] paramKeys;

    /** url 参数值的数组 */
    public String[] paramValues;

    /**
     * True where the pair had '=', so buildQuery can write "a" and "a=" back out unchanged.
     */
    public boolean[] hasEquals;

    /**
     * Allocated all false by parseUrl; a true entry makes buildQuery append the value without
     * encoding it.
     */
    public boolean[] encodedFlags;

    /**
     * 复制数组
     */
    public String[] copyArray(String[] src) {
        AppMethodBeat.i(127064);
        String[] newArr;
        // When CollectionUtils2.isEmpty reports the source empty, a new zero-length array is
        // returned; otherwise the result is a shallow copy of the elements.
        if (!CollectionUtils2.isEmpty(src)) {
            newArr = new String[src.length];
            System.arraycopy(src, 0, newArr, 0, src.length);
        } else {
            newArr = new String[0];
        }
        AppMethodBeat.o(127064);
        return newArr;
    }

    public final String encodeParam(String param) {
        AppMethodBeat.i(127075);
        String encode;
        try {
            // Uses form encoding, so "a b&c" becomes "a+b%26c". If UTF-8 is unsupported, the raw
            // text is returned.
            encode = URLEncoder.encode(param, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            AppMethodBeat.o(127075);
            return param;
        }
        AppMethodBeat.o(127075);
        return encode;
    }

    /**
     * 解析 url
     * @param url 需要解析的 url
     */
    public final void parseUrl(String url) {
        AppMethodBeat.i(127067);
        String[] urls;
        urls = url.split("\\?");
        this.url = urls[0];
        if (urls.length > 1) {
            String[] kvPairs;
            // The arrays are sized by the number of '&'-separated pieces, so the same index means
            // the same pair across all four arrays.
            kvPairs = urls[1].split("&");
            if (!CollectionUtils2.isEmpty(kvPairs)) {
                int length = kvPairs.length;
                paramKeys = new String[length];
                paramValues = new String[length];
                hasEquals = new boolean[length];
                encodedFlags = new boolean[length];
                for (int i = 0; i < length; i++) {
                    String pair = kvPairs[i];
                    String[] paramPair;
                    // "a=1" gives ["a","1"] and "a=" gives ["a",""]; only the first '=' splits,
                    // so "a=b=c" gives ["a","b=c"]. "a" gives ["a"].
                    paramPair = pair.split("=", 2);
                    // Keys are decoded too, so buildQuery encodes both sides again.
                    String key = decodeParam(paramPair[0]);
                    String value;
                    if (paramPair.length > 1) {
                        hasEquals[i] = true;
                        value = decodeParam(paramPair[1]);
                    } else {
                        // A pair without '=' keeps hasEquals false and the value is empty.
                        value = "";
                    }
                    paramKeys[i] = key;
                    paramValues[i] = value;
                }
            }
        }
        AppMethodBeat.o(127067);
    }

    @Override
    public String toString() {
        AppMethodBeat.i(127069);
        // encodedFlags is not included in the text.
        String paramString = "UrlDivider{" +
                "host='" + url + '\'' +
                ", paramKeys=" + Arrays.toString(paramKeys) +
                ", paramValues=" + Arrays.toString(paramValues) +
                ", equalitySigns=" + Arrays.toString(hasEquals) +
                '}';
        AppMethodBeat.o(127069);
        return paramString;
    }

    public final String hostWithQuery(){
        AppMethodBeat.i(127083);
        String urlWithQueryStart ;
        // A non-empty url ends with '?', so toFullUrl adds no '&'; an empty or null url gives "".
        if(!TextUtils.isEmpty(url)){
            urlWithQueryStart = url +"?";
        } else {
            urlWithQueryStart = "";
        }
        AppMethodBeat.o(127083);
        return urlWithQueryStart;
    }

    public final String decodeParam(String param) {
        AppMethodBeat.i(127072);
        String decode;
        try {
            // A malformed % escape makes URLDecoder throw IllegalArgumentException; the raw text
            // is then kept.
            decode = URLDecoder.decode(param, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            AppMethodBeat.o(127072);
            return param;
        }
        AppMethodBeat.o(127072);
        return decode;
    }

    public final String toFullUrl() {
        AppMethodBeat.i(127079);
        String result = hostWithQuery();
        // With an empty url the result becomes "&" followed by the query.
        if(!result.endsWith("?") && !result.endsWith("&")){
            result += "&";
        }
        result += buildQuery();
        AppMethodBeat.o(127079);
        return result;
    }

    public final boolean isValueEncoded(int index){
        return encodedFlags[index];
    }
    /**
     * Needs hasEquals and encodedFlags at least as long as paramKeys, which holds after parseUrl.
     */
    public String buildQuery() {
        AppMethodBeat.i(127089);
        String queryString = "";
        boolean isFirst = true;
        if (!CollectionUtils2.isEmpty(paramKeys)) {
            for (int i = 0; i < paramKeys.length; i++) {
                // An empty key is dropped together with its value and takes no '&'.
                if (TextUtils.isEmpty(paramKeys[i])) {
                    continue;
                }
                if (isFirst) {
                    isFirst = false;
                } else {
                    queryString += "&";
                }
                queryString += encodeParam(paramKeys[i]);
                if(hasEquals[i]){
                    queryString += "=";
                }
                // Example: keys [a, "", c], values [1, x, ""], all with '=' gives "a=1&c=": the
                // empty key is skipped and the empty value adds nothing after its '='.
                if (!TextUtils.isEmpty(paramValues[i])) {
                    if (isValueEncoded(i)) {
                        queryString += paramValues[i];
                    } else {
                        queryString += encodeParam(paramValues[i]);
                    }
                }
            }
        }
        AppMethodBeat.o(127089);
        return queryString;
    }
}
