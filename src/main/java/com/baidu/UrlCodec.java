package com.baidu;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** URL encoding of request parameters (form encoding, UTF-8). */
public final class UrlCodec {
    private UrlCodec() {
    }

    /** The text, URL-encoded as UTF-8; the empty string for null. */
    public static String urlencode(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported.
            throw new IllegalStateException(e);
        }
    }
}
