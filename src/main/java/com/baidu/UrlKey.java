/*
 * Cache key built from a URL or a URL string plus a headers provider. equals and hashCode use the
 * string form and headers, and computeDigest feeds the string's bytes into a digest. The encoded
 * string, parsed URL, bytes and hash are computed on first use and cached in fields.
 */
package com.baidu;

import android.net.Uri;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;

public class UrlKey implements DigestUpdater {
    /**
     * Exactly one of url and urlString is set, depending on which constructor ran.
     */
    public final URL url;
    public final String urlString;
    public final ExtraParamsProvider headers;
    public volatile byte[] cachedBytes;
    public String safeUrl;
    public URL parsedUrl;
    public int hash;

    public UrlKey(URL url) {
        this(url, ExtraParamsProvider.DEFAULT);
    }

    public UrlKey(String url) {
        this(url, ExtraParamsProvider.DEFAULT);
    }

    public UrlKey(URL url, ExtraParamsProvider headers) {
        AppMethodBeat.i(5032);
        Preconditions2.checkNotNull(url);
        this.url = url;
        this.urlString = null;
        Preconditions2.checkNotNull(headers);
        this.headers = headers;
        AppMethodBeat.o(5032);
    }

    public UrlKey(String url, ExtraParamsProvider headers) {
        AppMethodBeat.i(5043);
        this.url = null;
        // An empty string is rejected as well as null.
        Preconditions2.checkNotEmpty(url);
        this.urlString = url;
        Preconditions2.checkNotNull(headers);
        this.headers = headers;
        AppMethodBeat.o(5043);
    }

    public URL toUrl() throws MalformedURLException {
        AppMethodBeat.i(5048);
        URL parsedUrl2 = getParsedUrl();
        AppMethodBeat.o(5048);
        return parsedUrl2;
    }

    public String getUrlString() {
        AppMethodBeat.i(5074);
        String str = urlString;
        if (str == null) {
            Preconditions2.checkNotNull(url);
            str = url.toString();
        }
        AppMethodBeat.o(5074);
        return str;
    }

    @Override // java.lang.Object
    public String toString() {
        AppMethodBeat.i(5076);
        String urlString2 = getUrlString();
        AppMethodBeat.o(5076);
        return urlString2;
    }

    @Override // com.baidu.DigestUpdater
    public void computeDigest(MessageDigest messageDigest) {
        AppMethodBeat.i(5083);
        messageDigest.update(getBytes2());
        AppMethodBeat.o(5083);
    }

    public final byte[] getBytes2() {
        AppMethodBeat.i(5090);
        if (cachedBytes == null) {
            // Encoded with CHARSET once and reused, so each digest update uses the same bytes.
            cachedBytes = getUrlString().getBytes(CHARSET);
        }
        byte[] bArr = cachedBytes;
        AppMethodBeat.o(5090);
        return bArr;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        boolean z = false;
        AppMethodBeat.i(5096);
        if (o instanceof UrlKey) {
            UrlKey urlKey = (UrlKey) o;
            // Compares string forms, so a key built from a URL and one built from the same text
            // are equal when their headers match.
            if (getUrlString().equals(urlKey.getUrlString()) && headers.equals(urlKey.headers)) {
                z = true;
            }
            AppMethodBeat.o(5096);
            return z;
        }
        AppMethodBeat.o(5096);
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        AppMethodBeat.i(5102);
        // 0 marks the hash as not yet computed; the result is the string's hash times 31 plus the
        // headers' hash.
        if (hash == 0) {
            hash = getUrlString().hashCode();
            hash = (hash * 31) + headers.hashCode();
        }
        int i = hash;
        AppMethodBeat.o(5102);
        return i;
    }

    public Map<String, String> getHeaders() {
        AppMethodBeat.i(5069);
        Map<String, String> params = headers.getParams();
        AppMethodBeat.o(5069);
        return params;
    }

    public String getSafeUrl() {
        AppMethodBeat.i(5058);
        String encodedUrl = getEncodedUrl();
        AppMethodBeat.o(5058);
        return encodedUrl;
    }

    public final String getEncodedUrl() {
        AppMethodBeat.i(5067);
        if (TextUtils.isEmpty(safeUrl)) {
            String str = urlString;
            if (TextUtils.isEmpty(str)) {
                Preconditions2.checkNotNull(url);
                str = url.toString();
            }
            // Uri.encode leaves the listed characters unescaped, so existing %-escapes and URL
            // delimiters survive while characters such as spaces are percent-encoded.
            safeUrl = Uri.encode(str, "@#&=*+-_.,:!?()/~'%;$");
        }
        String str2 = safeUrl;
        AppMethodBeat.o(5067);
        return str2;
    }

    public final URL getParsedUrl() throws MalformedURLException {
        AppMethodBeat.i(5054);
        if (parsedUrl == null) {
            // A malformed encoded string throws here and leaves parsedUrl null, so the next call
            // tries again.
            parsedUrl = new URL(getEncodedUrl());
        }
        URL url2 = parsedUrl;
        AppMethodBeat.o(5054);
        return url2;
    }
}
