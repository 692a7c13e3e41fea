/*
 * Builds signed URLs from a decoded base key, a path and an skey value. buildUrl signs the app key
 * and secret with the current time in seconds, then joins the base, path, a fixed 100 segment, app
 * key, time and signature. The base comes from getKey, which decodes the configured source into a
 * static cache shared by all instances.
 */
package com.baidu;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SignedUrlBuilder {
    public static String cachedKey;
    public String keySource;

    public SignedUrlBuilder(Context context) {
        AppMethodBeat.i(14915);
        this.keySource = UrlConfig.encodedHost;
        AppMethodBeat.o(14915);
    }

    /**
     * Each call returns a new instance; the decoded key is shared only through the static
     * cachedKey.
     */
    public static synchronized SignedUrlBuilder getInstance(Context context) {
        AppMethodBeat.i(14923);
        SignedUrlBuilder signedUrlBuilder = new SignedUrlBuilder(context);
        AppMethodBeat.o(14923);
        return signedUrlBuilder;
    }

    public final String getKey() {
        AppMethodBeat.i(14928);
        // A null or empty cache triggers a decode. If decoding throws, cachedKey stays unchanged,
        // and the decode is attempted again on the next call.
        if (TextUtils.isEmpty(cachedKey)) {
            loadKey();
        }
        String str = cachedKey;
        AppMethodBeat.o(14928);
        return str;
    }

    // Builds <base><path>/100/<appKey>/<seconds>/<signature>?skey=<skey>
    public String buildUrl(String str, String str2) {
        AppMethodBeat.i(14957);
        String str3 = AuthConfig.appKey;
        String str4 = AuthConfig.appSecret;
        // A missing app key or secret yields an empty string, and no signing or key decode is
        // attempted.
        if (TextUtils.isEmpty(str3) || TextUtils.isEmpty(str4)) {
            AppMethodBeat.o(14957);
            return "";
        }
        // The time is in seconds, so 1000500 ms gives 1000. The same value goes into both the
        // signature and the URL, so the two match.
        long currentTimeMillis = System.currentTimeMillis() / 1000;
        StringBuilder sb = new StringBuilder();
        String str5 = "";
        // If signing fails, the signature stays empty and the URL is still built, with an empty
        // segment before ?skey=.
        try {
            str5 = computeSignature(str3, str4, currentTimeMillis);
        } catch (Throwable th) {
            ErrorLogger.log(th);
        }
        // The path and skey are appended exactly as given, with no encoding.
        String sb2 = sb.append(getKey()).append(str).append("/").append("100").append("/").append(str3).append("/").append(currentTimeMillis).append("/").append(str5).append("?skey=").append(str2).toString();
        AppMethodBeat.o(14957);
        return sb2;
    }

    public String computeSignature(String str, String str2, long j) {
        AppMethodBeat.i(14968);
        try {
            // The digest input is the app key, seconds and secret joined in that order; for
            // example, key k, time 1000 and secret s give k1000s.
            String signature = PayloadFormatter.digest(str + j + str2);
            AppMethodBeat.o(14968);
            return signature;
        } catch (Throwable th) {
            ErrorLogger.log(th);
            AppMethodBeat.o(14968);
            return "";
        }
    }

    public final void loadKey() {
        AppMethodBeat.i(14933);
        try {
            // The decoded bytes are turned into a String using the platform default charset.
            cachedKey = new String(EncodingUtils.decode(this.keySource));
        } catch (Throwable th) {
            ErrorLogger.log(th);
        }
        AppMethodBeat.o(14933);
    }
}
