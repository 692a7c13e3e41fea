package com.baidu;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.input.ImeSearchActivity;
import com.baidu.input.search.CSrc;

/**
 * Builds the addresses that the keyboard's searches open: a search address for words, the
 * source tag ({@link CSrc#getValue()}) added to an address, and addresses made safe to parse.
 */
public final class QueryEncoder {
    /**
     * The query parameter that carries the source tag.
     */
    public static final String SOURCE_PARAM = "csrc";

    private QueryEncoder() {
    }

    /**
     * Whether the vivo float search can take a query from the keyboard: only on a vivo ROM.
     */
    public static boolean supportsFloat(Context context) {
        return context != null && DeviceRomInfo.isVivoRom();
    }

    /** The address with its characters outside a URL's set percent-encoded. */
    public static String encode(String url) {
        if (url == null) {
            return null;
        }
        return Uri.encode(url, ":/?&=#%@+,;~!$'()*[]");
    }

    /** The search address for the words, tagged with their source. */
    public static String encode(String words, CSrc source) {
        return build(words, source);
    }

    /** The search address for the words ({@link ImeSearchActivity#SEARCH_URL}), tagged with their source. */
    public static String build(String words, CSrc source) {
        String url = ImeSearchActivity.SEARCH_URL + Uri.encode(words == null ? "" : words);
        return addSource(url, source);
    }

    /** The address with the source tag added as a query parameter; unchanged without a source. */
    public static String addSource(String url, CSrc source) {
        if (TextUtils.isEmpty(url) || source == null) {
            return url;
        }
        return Uri.parse(url).buildUpon().appendQueryParameter(SOURCE_PARAM, source.getValue()).build().toString();
    }

    /** The address trimmed, with "http://" in front when it names no scheme. */
    public static String normalizeUrl(String url) {
        if (url == null) {
            return null;
        }
        String trimmed = url.trim();
        if (trimmed.isEmpty() || trimmed.contains("://")) {
            return trimmed;
        }
        return "http://" + trimmed;
    }
}
