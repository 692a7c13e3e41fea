package com.baidu;

import android.text.TextUtils;
import android.util.Patterns;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Checks on text typed into a search box: whether it is a web address, and how it goes into a
 * URL.
 */
public final class InputMethodCheck {
    private InputMethodCheck() {
    }

    /** Whether the whole text is a web address. */
    public static boolean isUrl(String text) {
        return !TextUtils.isEmpty(text) && Patterns.WEB_URL.matcher(text.trim()).matches();
    }

    /**
     * The text as a URL: a web address gets "http://" when it has no scheme; other text is
     * URL-encoded (UTF-8).
     */
    public static String encodeQuery(String text) {
        if (text == null) {
            return "";
        }
        String trimmed = text.trim();
        if (isUrl(trimmed)) {
            return trimmed.contains("://") ? trimmed : "http://" + trimmed;
        }
        try {
            return URLEncoder.encode(trimmed, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return trimmed;
        }
    }
}
